/*
 * Wraps the fragment_team_book layout, a ConstraintLayout root holding an ImageView, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads build the tree and call bind, which
 * checks the three children in order and throws with the first missing id's name. Otherwise it
 * returns a binding whose fields are never null.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_book.R;

public final class FragmentTeamBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the image view found under iv_team_book_release.
   */
  @NonNull
  public final ImageView ivTeamBookRelease;

  @NonNull
  public final RecyclerView rvTeamBook;

  @NonNull
  public final SmartRefreshLayout srlTeamBook;

  private FragmentTeamBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamBookRelease, @NonNull RecyclerView rvTeamBook,
      @NonNull SmartRefreshLayout srlTeamBook) {
    this.rootView = rootView;
    this.ivTeamBookRelease = ivTeamBookRelease;
    this.rvTeamBook = rvTeamBook;
    this.srlTeamBook = srlTeamBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only on request; a true flag with a null parent
    // throws at addView after inflation.
    View root = inflater.inflate(R.layout.fragment_team_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The image view is looked up first, so its id is reported whenever it is missing,
      // regardless of the other two.
      id = R.id.iv_team_book_release;
      ImageView ivTeamBookRelease = rootView.findViewById(id);
      if (ivTeamBookRelease == null) {
        break missingId;
      }

      id = R.id.rv_team_book;
      RecyclerView rvTeamBook = rootView.findViewById(id);
      if (rvTeamBook == null) {
        break missingId;
      }

      id = R.id.srl_team_book;
      SmartRefreshLayout srlTeamBook = rootView.findViewById(id);
      if (srlTeamBook == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all three
      // children found.
      return new FragmentTeamBookBinding((ConstraintLayout) rootView, ivTeamBookRelease, rvTeamBook,
          srlTeamBook);
    }
    // E.g. a layout lacking the list yields a message ending in ":id/rv_team_book".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
