/*
 * Gives typed access to the views of the activity_search_book layout. That layout holds an
 * included search bar, a result list and a SmartRefreshLayout. inflate builds the tree and calls
 * bind. bind checks the three ids in order, wraps the included search bar's root in its own
 * binding, and throws on the first id it cannot find.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.tordefen.team_book.R;

public final class ActivitySearchBookBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included search bar; its views are reached through this
   * object.
   */
  public final IncludeSearchViewLayoutBinding clBookSearchAndCancel;

  public final RecyclerView rvBookSearchResult;

  /**
   * Direct reference to the SmartRefreshLayout found under srl_book_search.
   */
  public final SmartRefreshLayout srlBookSearch;

  private ActivitySearchBookBinding(ConstraintLayout rootView,
      IncludeSearchViewLayoutBinding clBookSearchAndCancel, RecyclerView rvBookSearchResult,
      SmartRefreshLayout srlBookSearch) {
    this.rootView = rootView;
    this.clBookSearchAndCancel = clBookSearchAndCancel;
    this.rvBookSearchResult = rvBookSearchResult;
    this.srlBookSearch = srlBookSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects. The
    // optional attach follows.
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBookBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_book_search_and_cancel;
      View clBookSearchAndCancel = rootView.findViewById(id);
      if (clBookSearchAndCancel == null) {
        break missingId;
      }
      // Builds the child binding from the root of the included layout; the lookups for its inner
      // views happen inside that bind call.
      IncludeSearchViewLayoutBinding binding_clBookSearchAndCancel = IncludeSearchViewLayoutBinding.bind(clBookSearchAndCancel);

      id = R.id.rv_book_search_result;
      RecyclerView rvBookSearchResult = rootView.findViewById(id);
      if (rvBookSearchResult == null) {
        break missingId;
      }

      id = R.id.srl_book_search;
      SmartRefreshLayout srlBookSearch = rootView.findViewById(id);
      if (srlBookSearch == null) {
        break missingId;
      }

      // Reached only after all three ids resolved. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySearchBookBinding((ConstraintLayout) rootView,
          binding_clBookSearchAndCancel, rvBookSearchResult, srlBookSearch);
    }
    // Turns the failed id into its package:id/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
