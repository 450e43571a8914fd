/*
 * Binds the activity_group_addition layout into seventeen typed child references under a
 * ConstraintLayout root. The inflate methods create the view tree and delegate to bind, the only
 * place an instance is built. bind looks each view up by ID in a fixed order, covering card
 * containers, a FlowLayout, images and text views. It passes them all to the private constructor
 * once every lookup has succeeded. The first absent ID stops the process and is reported by its
 * full resource name in a NullPointerException.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.FlowLayout;
import com.tordefen.team_leisurely.R;

/**
 * All seventeen view fields are public and final; they are assigned once and keep pointing at the
 * tree passed to bind.
 */
public final class ActivityGroupAdditionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it by casting its argument, so that argument must be the
   * layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with rootView but comes from a different source: the root is bind's argument,
   * while this one is looked up by R.id.cl_group_info_header.
   */
  @NonNull
  public final ConstraintLayout clGroupInfoHeader;

  @NonNull
  public final CardView cvDelegation;

  @NonNull
  public final CardView cvGroupInfoAvatar;

  @NonNull
  public final CardView cvGroupVideoContainer;

  @NonNull
  public final CardView cvWelfare;

  /**
   * bind assigns whatever view carries this ID to this type, so a view of another type under the
   * same ID fails the assignment with ClassCastException.
   */
  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final ImageView ivGroupGroupIntroduce;

  @NonNull
  public final ImageView ivGroupInfoAvatar;

  @NonNull
  public final ImageView ivGroupInfoBg;

  @NonNull
  public final ImageView ivGroupMemberNumber;

  @NonNull
  public final ImageView ivInnerGroupInfoBack;

  @NonNull
  public final ImageView ivInnerGroupInfoMore;

  @NonNull
  public final TextView tvGroupGroupIntroduce;

  @NonNull
  public final TextView tvGroupInfoGroupName;

  @NonNull
  public final TextView tvGroupInfoGroupNo;

  @NonNull
  public final TextView tvGroupMemberNumber;

  @NonNull
  public final TextView tvJumpGroup;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two arguments
   * of the same type, such as the four CardViews, would still compile but would bind the wrong
   * views.
   */
  private ActivityGroupAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupInfoHeader, @NonNull CardView cvDelegation,
      @NonNull CardView cvGroupInfoAvatar, @NonNull CardView cvGroupVideoContainer,
      @NonNull CardView cvWelfare, @NonNull FlowLayout flLabel,
      @NonNull ImageView ivGroupGroupIntroduce, @NonNull ImageView ivGroupInfoAvatar,
      @NonNull ImageView ivGroupInfoBg, @NonNull ImageView ivGroupMemberNumber,
      @NonNull ImageView ivInnerGroupInfoBack, @NonNull ImageView ivInnerGroupInfoMore,
      @NonNull TextView tvGroupGroupIntroduce, @NonNull TextView tvGroupInfoGroupName,
      @NonNull TextView tvGroupInfoGroupNo, @NonNull TextView tvGroupMemberNumber,
      @NonNull TextView tvJumpGroup) {
    this.rootView = rootView;
    this.clGroupInfoHeader = clGroupInfoHeader;
    this.cvDelegation = cvDelegation;
    this.cvGroupInfoAvatar = cvGroupInfoAvatar;
    this.cvGroupVideoContainer = cvGroupVideoContainer;
    this.cvWelfare = cvWelfare;
    this.flLabel = flLabel;
    this.ivGroupGroupIntroduce = ivGroupGroupIntroduce;
    this.ivGroupInfoAvatar = ivGroupInfoAvatar;
    this.ivGroupInfoBg = ivGroupInfoBg;
    this.ivGroupMemberNumber = ivGroupMemberNumber;
    this.ivInnerGroupInfoBack = ivInnerGroupInfoBack;
    this.ivInnerGroupInfoMore = ivInnerGroupInfoMore;
    this.tvGroupGroupIntroduce = tvGroupGroupIntroduce;
    this.tvGroupInfoGroupName = tvGroupInfoGroupName;
    this.tvGroupInfoGroupNo = tvGroupInfoGroupNo;
    this.tvGroupMemberNumber = tvGroupMemberNumber;
    this.tvJumpGroup = tvJumpGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent from which to generate layout params.
   */
  @NonNull
  public static ActivityGroupAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams without adding
    // the view. The conditional addView does the attaching, so attachToParent set to true with a
    // null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_group_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdditionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id first, so when a null result breaks out of this block, id still names
    // the view that was missing.
    missingId: {
      id = R.id.cl_group_info_header;
      ConstraintLayout clGroupInfoHeader = rootView.findViewById(id);
      if (clGroupInfoHeader == null) {
        break missingId;
      }

      id = R.id.cv_delegation;
      CardView cvDelegation = rootView.findViewById(id);
      if (cvDelegation == null) {
        break missingId;
      }

      id = R.id.cv_group_info_avatar;
      CardView cvGroupInfoAvatar = rootView.findViewById(id);
      if (cvGroupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.cv_group_video_container;
      CardView cvGroupVideoContainer = rootView.findViewById(id);
      if (cvGroupVideoContainer == null) {
        break missingId;
      }

      id = R.id.cv_welfare;
      CardView cvWelfare = rootView.findViewById(id);
      if (cvWelfare == null) {
        break missingId;
      }

      id = R.id.fl_label;
      FlowLayout flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.iv_group_group_introduce;
      ImageView ivGroupGroupIntroduce = rootView.findViewById(id);
      if (ivGroupGroupIntroduce == null) {
        break missingId;
      }

      // With iv_group_info_avatar missing, the seven lookups above succeed and the break happens
      // here with id set to R.id.iv_group_info_avatar. The nine later lookups are skipped.
      id = R.id.iv_group_info_avatar;
      ImageView ivGroupInfoAvatar = rootView.findViewById(id);
      if (ivGroupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_info_bg;
      ImageView ivGroupInfoBg = rootView.findViewById(id);
      if (ivGroupInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_group_member_number;
      ImageView ivGroupMemberNumber = rootView.findViewById(id);
      if (ivGroupMemberNumber == null) {
        break missingId;
      }

      id = R.id.iv_inner_group_info_back;
      ImageView ivInnerGroupInfoBack = rootView.findViewById(id);
      if (ivInnerGroupInfoBack == null) {
        break missingId;
      }

      id = R.id.iv_inner_group_info_more;
      ImageView ivInnerGroupInfoMore = rootView.findViewById(id);
      if (ivInnerGroupInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_group_group_introduce;
      TextView tvGroupGroupIntroduce = rootView.findViewById(id);
      if (tvGroupGroupIntroduce == null) {
        break missingId;
      }

      // This ID mixes cases, as in tv_group_info_groupName, and the layout must declare exactly
      // that name for the lookup to find the view.
      id = R.id.tv_group_info_groupName;
      TextView tvGroupInfoGroupName = rootView.findViewById(id);
      if (tvGroupInfoGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_info_groupNo;
      TextView tvGroupInfoGroupNo = rootView.findViewById(id);
      if (tvGroupInfoGroupNo == null) {
        break missingId;
      }

      id = R.id.tv_group_member_number;
      TextView tvGroupMemberNumber = rootView.findViewById(id);
      if (tvGroupMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_jump_group;
      TextView tvJumpGroup = rootView.findViewById(id);
      if (tvJumpGroup == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return views; the ConstraintLayout cast is the
      // last check and fails for a root of any other type.
      return new ActivityGroupAdditionBinding((ConstraintLayout) rootView, clGroupInfoHeader,
          cvDelegation, cvGroupInfoAvatar, cvGroupVideoContainer, cvWelfare, flLabel,
          ivGroupGroupIntroduce, ivGroupInfoAvatar, ivGroupInfoBg, ivGroupMemberNumber,
          ivInnerGroupInfoBack, ivInnerGroupInfoMore, tvGroupGroupIntroduce, tvGroupInfoGroupName,
          tvGroupInfoGroupNo, tvGroupMemberNumber, tvJumpGroup);
    }
    // For a missing avatar this yields "com.tordefen.team_leisurely:id/iv_group_info_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised from bind and therefore from both inflate methods; a partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
