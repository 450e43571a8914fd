/*
 * Gives typed access to the views of the activity_book_content layout: an edit field, a title bar,
 * a count text and the root ConstraintLayout. The inflate overloads build the tree and pass its
 * root to bind. bind looks up each view by id and throws with the resource name of the first view
 * it cannot find.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetBookContent;

  @NonNull
  public final ConstraintLayout clBookContent;

  @NonNull
  public final CommTitleBar ctbContent;

  @NonNull
  public final TextView tvCount;

  private ActivityBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetBookContent, @NonNull ConstraintLayout clBookContent,
      @NonNull CommTitleBar ctbContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.acetBookContent = acetBookContent;
    this.clBookContent = clBookContent;
    this.ctbContent = ctbContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and passing parent only supplies layout
    // parameters for the root. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the id currently being looked up, so after a break it identifies the absent view
    // for the message below.
    missingId: {
      id = R.id.acet_book_content;
      AppCompatEditText acetBookContent = rootView.findViewById(id);
      if (acetBookContent == null) {
        break missingId;
      }

      // clBookContent is the root itself rather than a lookup, so it needs no id check and is the
      // same object getRoot returns. A root of another type fails this cast with
      // ClassCastException before ctb_content and tv_count are searched.
      ConstraintLayout clBookContent = (ConstraintLayout) rootView;

      id = R.id.ctb_content;
      CommTitleBar ctbContent = rootView.findViewById(id);
      if (ctbContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityBookContentBinding((ConstraintLayout) rootView, acetBookContent,
          clBookContent, ctbContent, tvCount);
    }
    // id holds the id whose lookup returned null; a missing tv_count, for example, yields a
    // message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
