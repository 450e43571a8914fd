/*
 * Binds the group cover layout to typed references. inflate builds R.layout.activity_group_cover
 * and hands its root to bind. bind looks up nine child views by ID, reuses the root as
 * clGroupCover, and only then builds the immutable holder. A missing child makes bind throw a
 * NullPointerException naming the first absent ID. getRoot and clGroupCover both return the same
 * CustomConstraintLayout.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_message.R;

public final class ActivityGroupCoverBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final Button btnGroupCover;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final CustomConstraintLayout clGroupCover;

  @NonNull
  public final CommTitleBar ctbGroupCover;

  @NonNull
  public final CardView cvGroupVideoContainer;

  @NonNull
  public final ImageView ivConverImage;

  /**
   * Declared as RoundedImageView, from the makeramen library, and findViewById's generic result is
   * cast to it on assignment, so a layout element of a different class would fail with
   * ClassCastException rather than a null.
   */
  @NonNull
  public final RoundedImageView ivGroupInfoAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvGroupInfoGroupName;

  @NonNull
  public final TextView tvGroupInfoGroupNo;

  private ActivityGroupCoverBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull Button btnGroupCover, @NonNull CustomConstraintLayout clGroupCover,
      @NonNull CommTitleBar ctbGroupCover, @NonNull CardView cvGroupVideoContainer,
      @NonNull ImageView ivConverImage, @NonNull RoundedImageView ivGroupInfoAvatar,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLabel,
      @NonNull TextView tvGroupInfoGroupName, @NonNull TextView tvGroupInfoGroupNo) {
    this.rootView = rootView;
    this.btnGroupCover = btnGroupCover;
    this.clGroupCover = clGroupCover;
    this.ctbGroupCover = ctbGroupCover;
    this.cvGroupVideoContainer = cvGroupVideoContainer;
    this.ivConverImage = ivConverImage;
    this.ivGroupInfoAvatar = ivGroupInfoAvatar;
    this.llInfo = llInfo;
    this.llLabel = llLabel;
    this.tvGroupInfoGroupName = tvGroupInfoGroupName;
    this.tvGroupInfoGroupNo = tvGroupInfoGroupNo;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than the parent, while the
    // parent, if given, still supplies layout params. addView then attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCoverBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value identifies the failed lookup once a
    // break exits the block.
    int id;
    // Lookups run in field order and stop at the first null, so at most one missing ID is reported
    // per call.
    missingId: {
      id = R.id.btn_group_cover;
      Button btnGroupCover = rootView.findViewById(id);
      if (btnGroupCover == null) {
        break missingId;
      }

      // The root needs no lookup or null check, only the cast, which throws ClassCastException if
      // the layout's root is of another type.
      CustomConstraintLayout clGroupCover = (CustomConstraintLayout) rootView;

      id = R.id.ctb_group_cover;
      CommTitleBar ctbGroupCover = rootView.findViewById(id);
      if (ctbGroupCover == null) {
        break missingId;
      }

      id = R.id.cv_group_video_container;
      CardView cvGroupVideoContainer = rootView.findViewById(id);
      if (cvGroupVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_conver_image;
      ImageView ivConverImage = rootView.findViewById(id);
      if (ivConverImage == null) {
        break missingId;
      }

      id = R.id.iv_group_info_avatar;
      RoundedImageView ivGroupInfoAvatar = rootView.findViewById(id);
      if (ivGroupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      // This ID keeps its camel-case part (groupName), and the field name follows it as written.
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

      // Reached only after all nine lookups returned non-null views; the root fills both the
      // private root and clGroupCover.
      return new ActivityGroupCoverBinding((CustomConstraintLayout) rootView, btnGroupCover,
          clGroupCover, ctbGroupCover, cvGroupVideoContainer, ivConverImage, ivGroupInfoAvatar,
          llInfo, llLabel, tvGroupInfoGroupName, tvGroupInfoGroupNo);
    }
    // Converts the numeric ID left in id into its package:id/entry name, for example one ending in
    // id/ll_label when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
