/*
 * Gives typed access to the views of the activity_hot_world_book layout, including a nested
 * binding for an included search layout. inflate creates the tree and always passes its root to
 * bind. bind resolves four ids in order and throws on the first one that is absent. For the
 * included layout, bind builds a child binding from the found view, so the search widgets are
 * reached through that object rather than through fields here.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.tordefen.team_book.R;

public final class ActivityHotWorldBookBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its own fields hold the views inside the included search layout.
   */
  public final IncludeSearchViewLayoutBinding clHotBookSearchAndCancel;

  /**
   * A ConstraintLayout helper; a visibility change on it applies to every view it references.
   */
  public final Group ctsHotTopicGroup;

  public final RecyclerView rvHotBook;

  public final TextView tvHotBookTitle;

  private ActivityHotWorldBookBinding(ConstraintLayout rootView,
      IncludeSearchViewLayoutBinding clHotBookSearchAndCancel, Group ctsHotTopicGroup,
      RecyclerView rvHotBook, TextView tvHotBookTitle) {
    this.rootView = rootView;
    this.clHotBookSearchAndCancel = clHotBookSearchAndCancel;
    this.ctsHotTopicGroup = ctsHotTopicGroup;
    this.rvHotBook = rvHotBook;
    this.tvHotBookTitle = tvHotBookTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHotWorldBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHotWorldBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and not the
    // parent. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_hot_world_book, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHotWorldBookBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_hot_book_search_and_cancel;
      View clHotBookSearchAndCancel = rootView.findViewById(id);
      if (clHotBookSearchAndCancel == null) {
        break missingId;
      }
      // The found view is the root of the included layout. IncludeSearchViewLayoutBinding.bind
      // does its own lookups inside it, and this binding stores the result in place of the raw
      // view.
      IncludeSearchViewLayoutBinding binding_clHotBookSearchAndCancel = IncludeSearchViewLayoutBinding.bind(clHotBookSearchAndCancel);

      id = R.id.cts_hot_topic_group;
      Group ctsHotTopicGroup = rootView.findViewById(id);
      if (ctsHotTopicGroup == null) {
        break missingId;
      }

      id = R.id.rv_hot_book;
      RecyclerView rvHotBook = rootView.findViewById(id);
      if (rvHotBook == null) {
        break missingId;
      }

      id = R.id.tv_hot_book_title;
      TextView tvHotBookTitle = rootView.findViewById(id);
      if (tvHotBookTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHotWorldBookBinding((ConstraintLayout) rootView,
          binding_clHotBookSearchAndCancel, ctsHotTopicGroup, rvHotBook, tvHotBookTitle);
    }
    // Converts the id that failed into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
