/*
 * Binds the item_team_comment_land layout, which has the same five views and ids as the portrait
 * comment row: avatar, content, praise count, time and nickname, under a ConstraintLayout. Callers
 * get an instance through inflate or bind. bind looks the views up in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemTeamCommentLandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * to that type.
   */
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

  private ItemTeamCommentLandBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attaching.
   */
  @NonNull
  public static ItemTeamCommentLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCommentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the layout's own root rather
    // than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_team_comment_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCommentLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A view that is found under an id but belongs to another class fails with ClassCastException
    // at the assignment, not with the missing-view message.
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

      id = R.id.tv_item_comment_user_nickName;
      TextView tvItemCommentUserNickName = rootView.findViewById(id);
      if (tvItemCommentUserNickName == null) {
        break missingId;
      }

      // Because the checks and ids match ItemTeamCommentBinding, the same root view would bind
      // with either class; only the inflated layout differs.
      return new ItemTeamCommentLandBinding((ConstraintLayout) rootView, ivItemCommentUserAvatar,
          tvItemCommentContent, tvItemCommentPraiseNum, tvItemCommentTime,
          tvItemCommentUserNickName);
    }
    // For example, a layout missing only the nickname text passes four lookups and reports
    // tv_item_comment_user_nickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
