/*
 * Binds the item_cooperation_title_picture layout, a ConstraintLayout root with a RoundedImageView
 * and two TextViews, by resolving all three in bind and exposing them as final fields. Lookup runs
 * in field order, and the first missing view ends bind with an exception naming it.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

/**
 * 标题图片条目布局类
 */
public final class ItemCooperationTitlePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.riv_cooperation.
   */
  @NonNull
  public final RoundedImageView rivCooperation;

  /**
   * Found by R.id.tv_coop_group_name, an id name also used in the picture-video title layout.
   */
  @NonNull
  public final TextView tvCoopGroupName;

  /**
   * Found by R.id.tv_single_time, likewise shared with the picture-video title layout.
   */
  @NonNull
  public final TextView tvSingleTime;

  private ItemCooperationTitlePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCooperation, @NonNull TextView tvCoopGroupName,
      @NonNull TextView tvSingleTime) {
    this.rootView = rootView;
    this.rivCooperation = rivCooperation;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleTime = tvSingleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitlePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitlePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so bind gets the layout root itself;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cooperation_title_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitlePictureBinding bind(@NonNull View rootView) {
    int id;
    // For example, with riv_cooperation and tv_coop_group_name present but tv_single_time absent,
    // the third check breaks out and the message names tv_single_time.
    missingId: {
      id = R.id.riv_cooperation;
      RoundedImageView rivCooperation = rootView.findViewById(id);
      if (rivCooperation == null) {
        break missingId;
      }

      id = R.id.tv_coop_group_name;
      TextView tvCoopGroupName = rootView.findViewById(id);
      if (tvCoopGroupName == null) {
        break missingId;
      }

      id = R.id.tv_single_time;
      TextView tvSingleTime = rootView.findViewById(id);
      if (tvSingleTime == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new ItemCooperationTitlePictureBinding((ConstraintLayout) rootView, rivCooperation,
          tvCoopGroupName, tvSingleTime);
    }
    // Only the resource name of the one failing id is reported, even if later views would also be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
