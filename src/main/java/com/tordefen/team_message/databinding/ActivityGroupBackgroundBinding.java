/*
 * Binds the group background layout to typed references. inflate builds
 * R.layout.activity_group_background and passes its root to bind, which finds eight child views by
 * ID and wraps them with the root in an immutable holder. The root, a CustomConstraintLayout, is
 * reachable both through getRoot and through the clGroupBgRoot field. Any missing child makes bind
 * throw a NullPointerException naming the first absent ID in lookup order.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_message.R;

public final class ActivityGroupBackgroundBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final Button btnGroupBanner;

  @NonNull
  public final Button btnGroupBg;

  /**
   * The same object as rootView; bind assigns the root here rather than searching the tree for it.
   */
  @NonNull
  public final CustomConstraintLayout clGroupBgRoot;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupBgBack;

  @NonNull
  public final LinearLayout llGroupBg;

  private ActivityGroupBackgroundBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull Button btnGroupBanner, @NonNull Button btnGroupBg,
      @NonNull CustomConstraintLayout clGroupBgRoot, @NonNull ImageView ivBackgroundImage,
      @NonNull ImageView ivBannerBg, @NonNull ImageView ivBannerImage, @NonNull ImageView ivBg,
      @NonNull ImageView ivGroupBgBack, @NonNull LinearLayout llGroupBg) {
    this.rootView = rootView;
    this.btnGroupBanner = btnGroupBanner;
    this.btnGroupBg = btnGroupBg;
    this.clGroupBgRoot = clGroupBgRoot;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBannerBg = ivBannerBg;
    this.ivBannerImage = ivBannerImage;
    this.ivBg = ivBg;
    this.ivGroupBgBack = ivGroupBgBack;
    this.llGroupBg = llGroupBg;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned and handed to
    // bind; the explicit addView does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBackgroundBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the failed lookup in the error
    // message.
    int id;
    missingId: {
      id = R.id.btn_group_banner;
      Button btnGroupBanner = rootView.findViewById(id);
      if (btnGroupBanner == null) {
        break missingId;
      }

      id = R.id.btn_group_bg;
      Button btnGroupBg = rootView.findViewById(id);
      if (btnGroupBg == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the layout root has another type, before any of the remaining
      // lookups run.
      CustomConstraintLayout clGroupBgRoot = (CustomConstraintLayout) rootView;

      id = R.id.iv_background_image;
      ImageView ivBackgroundImage = rootView.findViewById(id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = rootView.findViewById(id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = rootView.findViewById(id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_group_bg_back;
      ImageView ivGroupBgBack = rootView.findViewById(id);
      if (ivGroupBgBack == null) {
        break missingId;
      }

      id = R.id.ll_group_bg;
      LinearLayout llGroupBg = rootView.findViewById(id);
      if (llGroupBg == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clGroupBgRoot, so both
      // refer to one view.
      return new ActivityGroupBackgroundBinding((CustomConstraintLayout) rootView, btnGroupBanner,
          btnGroupBg, clGroupBgRoot, ivBackgroundImage, ivBannerBg, ivBannerImage, ivBg,
          ivGroupBgBack, llGroupBg);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
