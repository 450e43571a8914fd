/*
 * Binds the item_cooperation_detail_pack_up_1_pic layout, a CardView root holding an ImageView, a
 * RoundedImageView and a TextView. bind looks the three up in a fixed order and stops at the first
 * one that is absent, so the error always names the earliest missing view. The inflate overloads
 * only inflate and optionally attach before handing the root to bind.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

/**
 * 打包布局管理类
 */
public final class ItemCooperationDetailPackUp1PicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by R.id.iv_coop_pack_up_video_type, an id name also used in the other pack-up layouts.
   */
  @NonNull
  public final ImageView ivCoopPackUpVideoType;

  @NonNull
  public final RoundedImageView rivCoopPackUp1Pic;

  /**
   * Found by R.id.tv_coop_pack_up_more_mask, which differs from the mask id used in the
   * three-or-more layout.
   */
  @NonNull
  public final TextView tvCoopPackUpMoreMask;

  private ItemCooperationDetailPackUp1PicBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCoopPackUpVideoType, @NonNull RoundedImageView rivCoopPackUp1Pic,
      @NonNull TextView tvCoopPackUpMoreMask) {
    this.rootView = rootView;
    this.ivCoopPackUpVideoType = ivCoopPackUpVideoType;
    this.rivCoopPackUp1Pic = rivCoopPackUp1Pic;
    this.tvCoopPackUpMoreMask = tvCoopPackUpMoreMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationDetailPackUp1PicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationDetailPackUp1PicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.item_cooperation_detail_pack_up_1_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationDetailPackUp1PicBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the ImageView is found but riv_coop_pack_up_1_pic is not, the break leaves
    // id set to that second id and the TextView is never looked up.
    missingId: {
      id = R.id.iv_coop_pack_up_video_type;
      ImageView ivCoopPackUpVideoType = rootView.findViewById(id);
      if (ivCoopPackUpVideoType == null) {
        break missingId;
      }

      id = R.id.riv_coop_pack_up_1_pic;
      RoundedImageView rivCoopPackUp1Pic = rootView.findViewById(id);
      if (rivCoopPackUp1Pic == null) {
        break missingId;
      }

      id = R.id.tv_coop_pack_up_more_mask;
      TextView tvCoopPackUpMoreMask = rootView.findViewById(id);
      if (tvCoopPackUpMoreMask == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here.
      return new ItemCooperationDetailPackUp1PicBinding((CardView) rootView, ivCoopPackUpVideoType,
          rivCoopPackUp1Pic, tvCoopPackUpMoreMask);
    }
    // The resource name of the last id tried is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
