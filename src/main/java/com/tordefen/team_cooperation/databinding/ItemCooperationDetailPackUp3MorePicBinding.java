/*
 * Binds the item_cooperation_detail_pack_up_3_more_pic layout, a CardView root holding an
 * ImageView, a RoundedImageView and a TextView. bind checks them in order, ImageView, picture,
 * then TextView, and the first absent one stops the search and is named in the thrown exception.
 * Inflating never attaches through the inflater, so the optional addView is the only place the
 * root joins a parent.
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
public final class ItemCooperationDetailPackUp3MorePicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares the iv_coop_pack_up_video_type id name with the one- and two-picture layouts.
   */
  @NonNull
  public final ImageView ivCoopPackUpVideoType;

  @NonNull
  public final RoundedImageView rivCoopPackUp3Pic;

  /**
   * Found by R.id.tv_coop_more_mask, not the tv_coop_pack_up_more_mask id of the one-picture
   * layout, so code handling both must use each binding's own field.
   */
  @NonNull
  public final TextView tvCoopMoreMask;

  private ItemCooperationDetailPackUp3MorePicBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCoopPackUpVideoType, @NonNull RoundedImageView rivCoopPackUp3Pic,
      @NonNull TextView tvCoopMoreMask) {
    this.rootView = rootView;
    this.ivCoopPackUpVideoType = ivCoopPackUpVideoType;
    this.rivCoopPackUp3Pic = rivCoopPackUp3Pic;
    this.tvCoopMoreMask = tvCoopMoreMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationDetailPackUp3MorePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationDetailPackUp3MorePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.item_cooperation_detail_pack_up_3_more_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationDetailPackUp3MorePicBinding bind(@NonNull View rootView) {
    int id;
    // For example, if all three views are present, the return runs and the code after the block is
    // never reached; if only the TextView is missing, id is tv_coop_more_mask at the throw.
    missingId: {
      id = R.id.iv_coop_pack_up_video_type;
      ImageView ivCoopPackUpVideoType = rootView.findViewById(id);
      if (ivCoopPackUpVideoType == null) {
        break missingId;
      }

      id = R.id.riv_coop_pack_up_3_pic;
      RoundedImageView rivCoopPackUp3Pic = rootView.findViewById(id);
      if (rivCoopPackUp3Pic == null) {
        break missingId;
      }

      id = R.id.tv_coop_more_mask;
      TextView tvCoopMoreMask = rootView.findViewById(id);
      if (tvCoopMoreMask == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast after all lookups have passed.
      return new ItemCooperationDetailPackUp3MorePicBinding((CardView) rootView,
          ivCoopPackUpVideoType, rivCoopPackUp3Pic, tvCoopMoreMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
