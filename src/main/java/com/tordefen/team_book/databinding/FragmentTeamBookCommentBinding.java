/*
 * Wraps the fragment_team_book_comment layout: a ConstraintLayout root with a shared comment input
 * view, a close icon, a title, and a RecyclerView inside a SmartRefreshLayout. Either inflate
 * overload builds the tree and passes it to bind, which looks up the five children by id in a
 * fixed order. If one is absent, bind throws with that view's resource name; otherwise it returns
 * a binding holding all five references plus the root.
 */
package com.tordefen.team_book.databinding;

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
import com.almevan.team_common.widget.TeamCommonCommentView;
import com.tordefen.team_book.R;

public final class FragmentTeamBookCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The comment view class comes from the shared common module, so the lookup is typed to that
   * class and a different element under common_comment_view would not match.
   */
  @NonNull
  public final TeamCommonCommentView commonCommentView;

  @NonNull
  public final ImageView ivTeamBookCommentClose;

  @NonNull
  public final RecyclerView rvTeamBookComment;

  @NonNull
  public final SmartRefreshLayout srlTeamBookComment;

  @NonNull
  public final TextView tvTeamBookCommentTitle;

  private FragmentTeamBookCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamCommonCommentView commonCommentView,
      @NonNull ImageView ivTeamBookCommentClose, @NonNull RecyclerView rvTeamBookComment,
      @NonNull SmartRefreshLayout srlTeamBookComment, @NonNull TextView tvTeamBookCommentTitle) {
    this.rootView = rootView;
    this.commonCommentView = commonCommentView;
    this.ivTeamBookCommentClose = ivTeamBookCommentClose;
    this.rvTeamBookComment = rvTeamBookComment;
    this.srlTeamBookComment = srlTeamBookComment;
    this.tvTeamBookCommentTitle = tvTeamBookCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to the parent only when requested, so bind
    // receives the layout root; a null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.fragment_team_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBookCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The comment view is checked first, so its id is the one reported whenever it is missing,
      // even if later views are absent too.
      id = R.id.common_comment_view;
      TeamCommonCommentView commonCommentView = rootView.findViewById(id);
      if (commonCommentView == null) {
        break missingId;
      }

      id = R.id.iv_team_book_comment_close;
      ImageView ivTeamBookCommentClose = rootView.findViewById(id);
      if (ivTeamBookCommentClose == null) {
        break missingId;
      }

      id = R.id.rv_team_book_comment;
      RecyclerView rvTeamBookComment = rootView.findViewById(id);
      if (rvTeamBookComment == null) {
        break missingId;
      }

      id = R.id.srl_team_book_comment;
      SmartRefreshLayout srlTeamBookComment = rootView.findViewById(id);
      if (srlTeamBookComment == null) {
        break missingId;
      }

      id = R.id.tv_team_book_comment_title;
      TextView tvTeamBookCommentTitle = rootView.findViewById(id);
      if (tvTeamBookCommentTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null; the root cast throws ClassCastException
      // if the outermost element is not a ConstraintLayout.
      return new FragmentTeamBookCommentBinding((ConstraintLayout) rootView, commonCommentView,
          ivTeamBookCommentClose, rvTeamBookComment, srlTeamBookComment, tvTeamBookCommentTitle);
    }
    // E.g. a layout without the title yields a message ending in ":id/tv_team_book_comment_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
