/*
 * Binds the world-book fragment layout to typed fields: a ConstraintLayout root holding a search
 * card, a RecyclerView and a SmartRefreshLayout. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and builds the holder
 * through the private constructor, so every instance has all three fields set.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_book.R;

public final class FragmentWorldBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvWorldBookSearch;

  @NonNull
  public final RecyclerView rvWorldBook;

  @NonNull
  public final SmartRefreshLayout srlWorldBook;

  /**
   * Private, so bind is the only path to an instance, and it gets there only after each lookup has
   * succeeded.
   */
  private FragmentWorldBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvWorldBookSearch, @NonNull RecyclerView rvWorldBook,
      @NonNull SmartRefreshLayout srlWorldBook) {
    this.rootView = rootView;
    this.cvWorldBookSearch = cvWorldBookSearch;
    this.rvWorldBook = rvWorldBook;
    this.srlWorldBook = srlWorldBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater still uses parent to
    // build the root's layout parameters and returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_world_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cv_world_book_search;
      CardView cvWorldBookSearch = rootView.findViewById(id);
      if (cvWorldBookSearch == null) {
        break missingId;
      }

      id = R.id.rv_world_book;
      RecyclerView rvWorldBook = rootView.findViewById(id);
      if (rvWorldBook == null) {
        break missingId;
      }

      id = R.id.srl_world_book;
      SmartRefreshLayout srlWorldBook = rootView.findViewById(id);
      if (srlWorldBook == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWorldBookBinding((ConstraintLayout) rootView, cvWorldBookSearch,
          rvWorldBook, srlWorldBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
