/*
 * Gives typed access to the four views of the activity_book_dir layout. The inflate overloads
 * inflate that layout and pass its root to bind, which finds each view by ID in order and throws
 * with the resource name of the first one missing. Only a complete set reaches the private
 * constructor, so every field on an instance is non-null.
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
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commTitleBar;

  @NonNull
  public final ImageView ivTeamBookRelease;

  @NonNull
  public final RecyclerView rvBookDir;

  @NonNull
  public final SmartRefreshLayout srlBookDir;

  /**
   * Reachable only from bind, after every lookup below has succeeded.
   */
  private ActivityBookDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commTitleBar, @NonNull ImageView ivTeamBookRelease,
      @NonNull RecyclerView rvBookDir, @NonNull SmartRefreshLayout srlBookDir) {
    this.rootView = rootView;
    this.commTitleBar = commTitleBar;
    this.ivTeamBookRelease = ivTeamBookRelease;
    this.rvBookDir = rvBookDir;
    this.srlBookDir = srlBookDir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always this layout's root and
    // can be bound; attaching is done just below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_team_book_release;
      ImageView ivTeamBookRelease = rootView.findViewById(id);
      if (ivTeamBookRelease == null) {
        break missingId;
      }

      id = R.id.rv_book_dir;
      RecyclerView rvBookDir = rootView.findViewById(id);
      if (rvBookDir == null) {
        break missingId;
      }

      id = R.id.srl_book_dir;
      SmartRefreshLayout srlBookDir = rootView.findViewById(id);
      if (srlBookDir == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityBookDirBinding((ConstraintLayout) rootView, commTitleBar,
          ivTeamBookRelease, rvBookDir, srlBookDir);
    }
    // For example, with no srl_book_dir in the tree, id was last set to R.id.srl_book_dir and that
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
