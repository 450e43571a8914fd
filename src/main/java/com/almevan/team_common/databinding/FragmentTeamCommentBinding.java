/*
 * Binds the fragment_team_comment layout, whose ConstraintLayout root holds a
 * TeamCommonCommentView, a close ImageView, a RecyclerView, a SmartRefreshLayout and a title
 * TextView. Callers either inflate, which creates the layout and binds it, or call bind on an
 * existing root. bind looks up the five children in order, and the first absent one ends the
 * search with an exception naming it. The constructor is reached only with all five views present.
 */
package com.almevan.team_common.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.R;
import com.almevan.team_common.widget.TeamCommonCommentView;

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
  public final SmartRefreshLayout srlTeamComment;

  @NonNull
  public final TextView tvTeamCommentTitle;

  /**
   * Private, so every instance comes from bind with its views already checked for null.
   */
  private FragmentTeamCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamCommonCommentView commonCommentView, @NonNull ImageView ivTeamCommentClose,
      @NonNull RecyclerView rvTeamComment, @NonNull SmartRefreshLayout srlTeamComment,
      @NonNull TextView tvTeamCommentTitle) {
    this.rootView = rootView;
    this.commonCommentView = commonCommentView;
    this.ivTeamCommentClose = ivTeamCommentClose;
    this.rvTeamComment = rvTeamComment;
    this.srlTeamComment = srlTeamComment;
    this.tvTeamCommentTitle = tvTeamCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the layout root, not the
    // parent, is returned and bound. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_team_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The comment view is sought first. If it is missing, the later lookups are skipped and the
      // error names common_comment_view.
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

      // The SmartRefreshLayout comes from the scwang SmartRefreshLayout library. The lookup is
      // typed by assignment, so a view with this id of another type would cause a
      // ClassCastException.
      id = R.id.srl_team_comment;
      SmartRefreshLayout srlTeamComment = rootView.findViewById(id);
      if (srlTeamComment == null) {
        break missingId;
      }

      id = R.id.tv_team_comment_title;
      TextView tvTeamCommentTitle = rootView.findViewById(id);
      if (tvTeamCommentTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentTeamCommentBinding((ConstraintLayout) rootView, commonCommentView,
          ivTeamCommentClose, rvTeamComment, srlTeamComment, tvTeamCommentTitle);
    }
    // Example: if tv_team_comment_title is absent, the four earlier lookups have passed, id is
    // R.id.tv_team_comment_title, and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
