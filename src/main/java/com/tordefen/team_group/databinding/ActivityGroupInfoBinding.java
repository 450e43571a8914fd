/*
 * Holds typed references to the eighteen required views of the activity_group_info layout: two
 * ConstraintLayout sections, a CardView, a RoundedImageView, a LinearLayoutCompat, and a number of
 * ImageViews and TextViews. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each view by id in a fixed order and throws on the first absent one, so a returned
 * instance never holds a null field. getRoot exposes the root ConstraintLayout.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_group.R;

public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupInfoHeader;

  @NonNull
  public final ConstraintLayout clGroupInfoLabel;

  @NonNull
  public final CardView cvGroupVideoContainer;

  @NonNull
  public final ImageView ivGroupGroupIntroduce;

  @NonNull
  public final RoundedImageView ivGroupInfoAvatar;

  @NonNull
  public final ImageView ivGroupInfoBg;

  @NonNull
  public final ImageView ivGroupMemberNumber;

  @NonNull
  public final ImageView ivGroupMoreLabel;

  @NonNull
  public final ImageView ivInnerGroupInfoBack;

  @NonNull
  public final ImageView ivInnerGroupInfoMore;

  @NonNull
  public final LinearLayoutCompat llGroupInfoLabelContainer;

  @NonNull
  public final TextView tvGroupGroupIntroduce;

  @NonNull
  public final TextView tvGroupInfoGroupName;

  @NonNull
  public final TextView tvGroupInfoGroupNo;

  @NonNull
  public final TextView tvGroupLabelHolder;

  @NonNull
  public final TextView tvGroupMemberNumber;

  @NonNull
  public final TextView tvMemberNeedKnow;

  @NonNull
  public final TextView tvMemberWeal;

  /**
   * Private, so instances come only from bind. The parameters run in the same order as the fields,
   * and because many share a type, swapping two arguments would still compile but wire the wrong
   * view to a field.
   */
  private ActivityGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupInfoHeader, @NonNull ConstraintLayout clGroupInfoLabel,
      @NonNull CardView cvGroupVideoContainer, @NonNull ImageView ivGroupGroupIntroduce,
      @NonNull RoundedImageView ivGroupInfoAvatar, @NonNull ImageView ivGroupInfoBg,
      @NonNull ImageView ivGroupMemberNumber, @NonNull ImageView ivGroupMoreLabel,
      @NonNull ImageView ivInnerGroupInfoBack, @NonNull ImageView ivInnerGroupInfoMore,
      @NonNull LinearLayoutCompat llGroupInfoLabelContainer,
      @NonNull TextView tvGroupGroupIntroduce, @NonNull TextView tvGroupInfoGroupName,
      @NonNull TextView tvGroupInfoGroupNo, @NonNull TextView tvGroupLabelHolder,
      @NonNull TextView tvGroupMemberNumber, @NonNull TextView tvMemberNeedKnow,
      @NonNull TextView tvMemberWeal) {
    this.rootView = rootView;
    this.clGroupInfoHeader = clGroupInfoHeader;
    this.clGroupInfoLabel = clGroupInfoLabel;
    this.cvGroupVideoContainer = cvGroupVideoContainer;
    this.ivGroupGroupIntroduce = ivGroupGroupIntroduce;
    this.ivGroupInfoAvatar = ivGroupInfoAvatar;
    this.ivGroupInfoBg = ivGroupInfoBg;
    this.ivGroupMemberNumber = ivGroupMemberNumber;
    this.ivGroupMoreLabel = ivGroupMoreLabel;
    this.ivInnerGroupInfoBack = ivInnerGroupInfoBack;
    this.ivInnerGroupInfoMore = ivInnerGroupInfoMore;
    this.llGroupInfoLabelContainer = llGroupInfoLabelContainer;
    this.tvGroupGroupIntroduce = tvGroupGroupIntroduce;
    this.tvGroupInfoGroupName = tvGroupInfoGroupName;
    this.tvGroupInfoGroupNo = tvGroupInfoGroupNo;
    this.tvGroupLabelHolder = tvGroupLabelHolder;
    this.tvGroupMemberNumber = tvGroupMemberNumber;
    this.tvMemberNeedKnow = tvMemberNeedKnow;
    this.tvMemberWeal = tvMemberWeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params for the root;
    // attaching, when wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    // parent is marked Nullable, but with attachToParent true a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so when a check fails and breaks out, id still holds the
    // absent view's id for the error below. Lookups run in field order and stop at the first miss.
    // For example, if only tv_member_weal is absent, the seventeen earlier lookups pass, id
    // becomes R.id.tv_member_weal and the exception names that one view.
    missingId: {
      id = R.id.cl_group_info_header;
      ConstraintLayout clGroupInfoHeader = rootView.findViewById(id);
      if (clGroupInfoHeader == null) {
        break missingId;
      }

      id = R.id.cl_group_info_label;
      ConstraintLayout clGroupInfoLabel = rootView.findViewById(id);
      if (clGroupInfoLabel == null) {
        break missingId;
      }

      id = R.id.cv_group_video_container;
      // The declared type of each local sets the cast applied to findViewById's generic result. A
      // view with this id that is not a CardView fails here with ClassCastException rather than
      // with the missing-id error.
      CardView cvGroupVideoContainer = rootView.findViewById(id);
      if (cvGroupVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_group_introduce;
      ImageView ivGroupGroupIntroduce = rootView.findViewById(id);
      if (ivGroupGroupIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_group_info_avatar;
      // The same rule holds for the avatar: the view must be a RoundedImageView or a subclass of
      // it, not just any ImageView.
      RoundedImageView ivGroupInfoAvatar = rootView.findViewById(id);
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

      id = R.id.iv_group_more_label;
      ImageView ivGroupMoreLabel = rootView.findViewById(id);
      if (ivGroupMoreLabel == null) {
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

      id = R.id.ll_group_info_label_container;
      // The label container must likewise be a LinearLayoutCompat; a plain LinearLayout fails the
      // cast.
      LinearLayoutCompat llGroupInfoLabelContainer = rootView.findViewById(id);
      if (llGroupInfoLabelContainer == null) {
        break missingId;
      }

      id = R.id.tv_group_group_introduce;
      TextView tvGroupGroupIntroduce = rootView.findViewById(id);
      if (tvGroupGroupIntroduce == null) {
        break missingId;
      }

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

      id = R.id.tv_group_label_holder;
      TextView tvGroupLabelHolder = rootView.findViewById(id);
      if (tvGroupLabelHolder == null) {
        break missingId;
      }

      id = R.id.tv_group_member_number;
      TextView tvGroupMemberNumber = rootView.findViewById(id);
      if (tvGroupMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_need_know;
      TextView tvMemberNeedKnow = rootView.findViewById(id);
      if (tvMemberNeedKnow == null) {
        break missingId;
      }

      id = R.id.tv_member_weal;
      TextView tvMemberWeal = rootView.findViewById(id);
      if (tvMemberWeal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast of rootView to
      // ConstraintLayout can still throw ClassCastException if the layout's root is another type.
      return new ActivityGroupInfoBinding((ConstraintLayout) rootView, clGroupInfoHeader,
          clGroupInfoLabel, cvGroupVideoContainer, ivGroupGroupIntroduce, ivGroupInfoAvatar,
          ivGroupInfoBg, ivGroupMemberNumber, ivGroupMoreLabel, ivInnerGroupInfoBack,
          ivInnerGroupInfoMore, llGroupInfoLabelContainer, tvGroupGroupIntroduce,
          tvGroupInfoGroupName, tvGroupInfoGroupNo, tvGroupLabelHolder, tvGroupMemberNumber,
          tvMemberNeedKnow, tvMemberWeal);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
