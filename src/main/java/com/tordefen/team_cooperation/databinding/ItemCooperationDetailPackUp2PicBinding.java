/*
 * Binds the item_cooperation_detail_pack_up_2_pic layout, a FrameLayout root holding an ImageView
 * and a RoundedImageView, looking both up once in bind and throwing if either is absent.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

/**
 * 打包布局管理类
 */
public final class ItemCooperationDetailPackUp2PicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses R.id.iv_coop_pack_up_video_type, the same id name as the one-picture and three-or-more
   * layouts, so each binding finds its own copy within its own root.
   */
  @NonNull
  public final ImageView ivCoopPackUpVideoType;

  /**
   * Found by R.id.riv_coop_pack_up_2_pic.
   */
  @NonNull
  public final RoundedImageView rivCoopPackUp2Pic;

  private ItemCooperationDetailPackUp2PicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCoopPackUpVideoType, @NonNull RoundedImageView rivCoopPackUp2Pic) {
    this.rootView = rootView;
    this.ivCoopPackUpVideoType = ivCoopPackUpVideoType;
    this.rivCoopPackUp2Pic = rivCoopPackUp2Pic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationDetailPackUp2PicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationDetailPackUp2PicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; addView below attaches only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cooperation_detail_pack_up_2_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationDetailPackUp2PicBinding bind(@NonNull View rootView) {
    int id;
    // The ImageView is checked first; if it is missing, id names it and the picture lookup is
    // skipped.
    missingId: {
      id = R.id.iv_coop_pack_up_video_type;
      ImageView ivCoopPackUpVideoType = rootView.findViewById(id);
      if (ivCoopPackUpVideoType == null) {
        break missingId;
      }

      // Reached only after the ImageView lookup succeeds; a failure here leaves id as
      // riv_coop_pack_up_2_pic.
      id = R.id.riv_coop_pack_up_2_pic;
      RoundedImageView rivCoopPackUp2Pic = rootView.findViewById(id);
      if (rivCoopPackUp2Pic == null) {
        break missingId;
      }

      // Unlike the other pack-up bindings the root is cast to FrameLayout, so passing a CardView
      // root here throws.
      return new ItemCooperationDetailPackUp2PicBinding((FrameLayout) rootView,
          ivCoopPackUpVideoType, rivCoopPackUp2Pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
