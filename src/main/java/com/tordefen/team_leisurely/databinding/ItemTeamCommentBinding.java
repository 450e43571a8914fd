/*
 * Gives typed access to the avatar, content, praise count, time and nickname views of the
 * item_team_comment layout, which has a ConstraintLayout root. Either inflate overload creates the
 * layout, attaches it only on request, and passes the root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind checks all five IDs in a fixed order and either
 * returns the full binding or throws for the first ID not found.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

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
      @NonNull RoundedImageView ivItemCommentUserAvatar,
      @NonNull TextView tvItemCommentContent, @NonNull TextView tvItemCommentPraiseNum,
      @NonNull TextView tvItemCommentTime, @NonNull TextView tvItemCommentUserNickName) {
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
   * With attachToParent true the parent is required, since addView is called on it; with false it
   * may be null.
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
    int id;
    missingId: {
      // Lookup order decides which ID the error names: if both the avatar and the content view are
      // missing, only the avatar's ID is reported.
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

      // The nickname ID is spelled with a capital N, and the layout must declare it exactly that
      // way for the lookup to succeed.
      id = R.id.tv_item_comment_user_nickName;
      TextView tvItemCommentUserNickName = rootView.findViewById(id);
      if (tvItemCommentUserNickName == null) {
        break missingId;
      }

      return new ItemTeamCommentBinding((ConstraintLayout) rootView, ivItemCommentUserAvatar,
          tvItemCommentContent, tvItemCommentPraiseNum, tvItemCommentTime,
          tvItemCommentUserNickName);
    }
    // getResourceName expands the numeric ID into its full package:type/name form, so the message
    // is Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
