/*
 * Binds one comment row from item_team_comment under a ConstraintLayout root: a rounded avatar
 * plus text views for the content, praise count, time and nickname. inflate delegates to bind,
 * which checks the five ids in declaration order and stops at the first missing one. The
 * constructor is private, so a holder only exists once all five views were found.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class ItemTeamCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemCommentUserAvatar;

  @NonNull
  public final TextView tvItemCommentContent;

  @NonNull
  public final TextView tvItemCommentPraiseNum;

  @NonNull
  public final TextView tvItemCommentTime;

  @NonNull
  public final TextView tvItemCommentUserNickName;

  private ItemTeamCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemCommentUserAvatar, @NonNull TextView tvItemCommentContent,
      @NonNull TextView tvItemCommentPraiseNum, @NonNull TextView tvItemCommentTime,
      @NonNull TextView tvItemCommentUserNickName) {
    this.rootView = rootView;
    this.ivItemCommentUserAvatar = ivItemCommentUserAvatar;
    this.tvItemCommentContent = tvItemCommentContent;
    this.tvItemCommentPraiseNum = tvItemCommentPraiseNum;
    this.tvItemCommentTime = tvItemCommentTime;
    this.tvItemCommentUserNickName = tvItemCommentUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   * With false, the parent only informs the root's layout params.
   */
  @NonNull
  public static ItemTeamCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The landscape comment binding uses the same five ids and checks them in the same order.
    missingId: {
      id = R.id.iv_item_comment_user_avatar;
      RoundedImageView ivItemCommentUserAvatar = rootView.findViewById(id);
      if (ivItemCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_content;
      TextView tvItemCommentContent = rootView.findViewById(id);
      if (tvItemCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_praise_num;
      TextView tvItemCommentPraiseNum = rootView.findViewById(id);
      if (tvItemCommentPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_time;
      TextView tvItemCommentTime = rootView.findViewById(id);
      if (tvItemCommentTime == null) {
        break missingId;
      }

      // The id tv_item_comment_user_nickName is mixed case, and this R.id reference must match the
      // layout exactly.
      id = R.id.tv_item_comment_user_nickName;
      TextView tvItemCommentUserNickName = rootView.findViewById(id);
      if (tvItemCommentUserNickName == null) {
        break missingId;
      }

      // From here on all five references are final and non-null, so callers can use them without
      // null checks.
      return new ItemTeamCommentBinding((ConstraintLayout) rootView, ivItemCommentUserAvatar,
          tvItemCommentContent, tvItemCommentPraiseNum, tvItemCommentTime,
          tvItemCommentUserNickName);
    }
    // For example, a row lacking tv_item_comment_time reports that name: avatar, content and
    // praise count were found first, and the nickname lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
