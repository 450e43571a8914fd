/*
 * Gives typed access to the close icon, rounded group avatar and three text views of the
 * activity_apply_add_group_dialog layout, whose root must be a ConstraintLayout. The one-argument
 * inflate delegates with no parent, the three-argument one inflates and optionally attaches, and
 * both end in bind, which resolves the five children in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ActivityApplyAddGroupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogApplyAddGroupClose;

  @NonNull
  public final RoundedImageView ivDialogGroupAvatar;

  @NonNull
  public final TextView tvDialogApplyAddGroup;

  @NonNull
  public final TextView tvDialogGroupName;

  @NonNull
  public final TextView tvDialogGroupNo;

  private ActivityApplyAddGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogApplyAddGroupClose,
      @NonNull RoundedImageView ivDialogGroupAvatar,
      @NonNull TextView tvDialogApplyAddGroup, @NonNull TextView tvDialogGroupName,
      @NonNull TextView tvDialogGroupNo) {
    this.rootView = rootView;
    this.ivDialogApplyAddGroupClose = ivDialogApplyAddGroupClose;
    this.ivDialogGroupAvatar = ivDialogGroupAvatar;
    this.tvDialogApplyAddGroup = tvDialogApplyAddGroup;
    this.tvDialogGroupName = tvDialogGroupName;
    this.tvDialogGroupNo = tvDialogGroupNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params, and
    // false keeps the null parent from being used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_add_group_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddGroupDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; for example, if tv_dialog_group_name is missing, the close icon,
    // avatar and apply text are found, id then holds tv_dialog_group_name's id, and the break
    // skips the constructor.
    missingId: {
      id = R.id.iv_dialog_apply_add_group_close;
      ImageView ivDialogApplyAddGroupClose = rootView.findViewById(id);
      if (ivDialogApplyAddGroupClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_group_avatar;
      RoundedImageView ivDialogGroupAvatar = rootView.findViewById(id);
      if (ivDialogGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_add_group;
      TextView tvDialogApplyAddGroup = rootView.findViewById(id);
      if (tvDialogApplyAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_dialog_group_name;
      TextView tvDialogGroupName = rootView.findViewById(id);
      if (tvDialogGroupName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_group_no;
      TextView tvDialogGroupNo = rootView.findViewById(id);
      if (tvDialogGroupNo == null) {
        break missingId;
      }

      return new ActivityApplyAddGroupDialogBinding((ConstraintLayout) rootView,
          ivDialogApplyAddGroupClose, ivDialogGroupAvatar, tvDialogApplyAddGroup,
          tvDialogGroupName, tvDialogGroupNo);
    }
    // getResourceName turns the int id into a package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
