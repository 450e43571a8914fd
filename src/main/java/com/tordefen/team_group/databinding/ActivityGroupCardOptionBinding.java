/*
 * Holds typed references to the views of the activity_group_card_option layout: a top Banner, two
 * ImageViews, a RecyclerView and a title TextView. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each required view by id and throws if one is absent, so
 * any instance it returns has every field set.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.tordefen.team_group.R;

public final class ActivityGroupCardOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivInnerGroupBack;

  @NonNull
  public final RecyclerView rvGroupCardOption;

  @NonNull
  public final TextView tvInnerGroupTitle;

  /**
   * Private, so bind is the only way to create an instance, and its null checks always run first.
   */
  private ActivityGroupCardOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerTop, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivInnerGroupBack, @NonNull RecyclerView rvGroupCardOption,
      @NonNull TextView tvInnerGroupTitle) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.ivBottomBg = ivBottomBg;
    this.ivInnerGroupBack = ivInnerGroupBack;
    this.rvGroupCardOption = rvGroupCardOption;
    this.tvInnerGroupTitle = tvInnerGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false lets the parent supply layout params without attaching the root;
   * addView attaches it afterwards. With attachToParent true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityGroupCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_card_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCardOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. For
    // example, if iv_bottom_bg is absent, the banner lookup passes, id becomes R.id.iv_bottom_bg
    // and control jumps to the exception below.
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_innerGroup_back;
      ImageView ivInnerGroupBack = rootView.findViewById(id);
      if (ivInnerGroupBack == null) {
        break missingId;
      }

      id = R.id.rv_group_card_option;
      RecyclerView rvGroupCardOption = rootView.findViewById(id);
      if (rvGroupCardOption == null) {
        break missingId;
      }

      id = R.id.tv_inner_group_title;
      TextView tvInnerGroupTitle = rootView.findViewById(id);
      if (tvInnerGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every lookup succeeded.
      return new ActivityGroupCardOptionBinding((ConstraintLayout) rootView, bannerTop, ivBottomBg,
          ivInnerGroupBack, rvGroupCardOption, tvInnerGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
