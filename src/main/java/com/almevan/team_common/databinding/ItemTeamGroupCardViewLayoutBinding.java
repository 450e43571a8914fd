/*
 * Binds the item_team_group_card_view_layout layout: a FrameLayout root that holds a Lottie
 * animation view and a text view. The inflate overloads hand the view to bind. bind must find
 * lav_item_group_card_anim and then tv_item_group_card_text before it calls the private
 * constructor.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.R;

public final class ItemTeamGroupCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavItemGroupCardAnim;

  @NonNull
  public final TextView tvItemGroupCardText;

  private ItemTeamGroupCardViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavItemGroupCardAnim,
      @NonNull TextView tvItemGroupCardText) {
    this.rootView = rootView;
    this.lavItemGroupCardAnim = lavItemGroupCardAnim;
    this.tvItemGroupCardText = tvItemGroupCardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamGroupCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamGroupCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params. The root is attached only by the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_group_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamGroupCardViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the animation view is missing, the text view is never searched and the exception names
    // lav_item_group_card_anim.
    missingId: {
      id = R.id.lav_item_group_card_anim;
      LottieAnimationView lavItemGroupCardAnim = rootView.findViewById(id);
      if (lavItemGroupCardAnim == null) {
        break missingId;
      }

      id = R.id.tv_item_group_card_text;
      TextView tvItemGroupCardText = rootView.findViewById(id);
      if (tvItemGroupCardText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, even
      // when both children exist.
      return new ItemTeamGroupCardViewLayoutBinding((FrameLayout) rootView, lavItemGroupCardAnim,
          tvItemGroupCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
