/*
 * Gives typed access to the four child views of the fragment_team_comment layout and to its
 * ConstraintLayout root. The inflate overloads create the layout and then hand the root to bind,
 * while a view that is already inflated can go straight to bind. bind looks up each view by ID in
 * a fixed order and builds the binding only if all four are present; otherwise it throws, naming
 * the first ID it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.TeamCommonCommentView;
import com.tordefen.team_leisurely.R;

public final class FragmentTeamCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeamCommonCommentView commonCommentView;

  @NonNull
  public final ImageView ivTeamCommentClose;

  @NonNull
  public final RecyclerView rvTeamComment;

  @NonNull
  public final TextView tvTeamCommentTitle;

  private FragmentTeamCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamCommonCommentView commonCommentView, @NonNull ImageView ivTeamCommentClose,
      @NonNull RecyclerView rvTeamComment, @NonNull TextView tvTeamCommentTitle) {
    this.rootView = rootView;
    this.commonCommentView = commonCommentView;
    this.ivTeamCommentClose = ivTeamCommentClose;
    this.rvTeamComment = rvTeamComment;
    this.tvTeamCommentTitle = tvTeamCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to resolve
    // against and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; attaching happens
    // next only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves id holding the ID that failed and breaks out of this block to the
    // error code below.
    missingId: {
      id = R.id.common_comment_view;
      TeamCommonCommentView commonCommentView = rootView.findViewById(id);
      if (commonCommentView == null) {
        break missingId;
      }

      id = R.id.iv_team_comment_close;
      ImageView ivTeamCommentClose = rootView.findViewById(id);
      if (ivTeamCommentClose == null) {
        break missingId;
      }

      id = R.id.rv_team_comment;
      RecyclerView rvTeamComment = rootView.findViewById(id);
      if (rvTeamComment == null) {
        break missingId;
      }

      id = R.id.tv_team_comment_title;
      TextView tvTeamCommentTitle = rootView.findViewById(id);
      if (tvTeamCommentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTeamCommentBinding((ConstraintLayout) rootView, commonCommentView,
          ivTeamCommentClose, rvTeamComment, tvTeamCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
