/*
 * Binds the same five views as ItemTeamCommentBinding, under the same IDs and field names, but
 * inflates item_team_comment_land instead, so code that fills one binding's fields can be written
 * the same way for the other, though the two classes share no common type beyond ViewBinding. The
 * root must be a ConstraintLayout; inflate calls bind, and bind returns a binding only when every
 * ID resolves, else it throws for the first missing one.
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

public final class ItemTeamCommentLandBinding implements ViewBinding {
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
  public static ItemTeamCommentLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCommentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from ItemTeamCommentBinding's inflate; because
    // bind uses the same IDs, item_team_comment_land must declare all five of them.
    View root = inflater.inflate(R.layout.item_team_comment_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCommentLandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still set to the
    // failing ID, which avoids a separate check after each lookup.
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

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null, matching the NonNull annotations.
      return new ItemTeamCommentLandBinding((ConstraintLayout) rootView, ivItemCommentUserAvatar,
          tvItemCommentContent, tvItemCommentPraiseNum, tvItemCommentTime,
          tvItemCommentUserNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
