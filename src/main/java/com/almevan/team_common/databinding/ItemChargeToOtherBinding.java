/*
 * Gives typed access to the views of a list item showing a coin icon and an amount inside a frame.
 * inflate builds the view tree, and bind finds the frame, the rounded icon and the amount text by
 * id in that order, failing on the first that is absent. It then wraps them with the
 * ConstraintLayout root.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class ItemChargeToOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChargeGroupCoinLayout;

  /**
   * Typed as the RoundedImageView from the makeramen library, so bind's cast needs that class or a
   * subclass in the layout.
   */
  @NonNull
  public final RoundedImageView ivItemChargeGroupCoinIcon;

  @NonNull
  public final TextView tvItemChargeGroupCoinAmount;

  private ItemChargeToOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChargeGroupCoinLayout,
      @NonNull RoundedImageView ivItemChargeGroupCoinIcon,
      @NonNull TextView tvItemChargeGroupCoinAmount) {
    this.rootView = rootView;
    this.flChargeGroupCoinLayout = flChargeGroupCoinLayout;
    this.ivItemChargeGroupCoinIcon = ivItemChargeGroupCoinIcon;
    this.tvItemChargeGroupCoinAmount = tvItemChargeGroupCoinAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeToOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView, so passing true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_charge_to_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeToOtherBinding bind(@NonNull View rootView) {
    int id;
    // This is the failure exit for all three lookups. id is updated before each findViewById, so
    // the message after the block names the one that returned null.
    missingId: {
      id = R.id.fl_charge_group_coin_layout;
      FrameLayout flChargeGroupCoinLayout = (FrameLayout) rootView.findViewById(id);
      if (flChargeGroupCoinLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_charge_group_coin_icon;
      RoundedImageView ivItemChargeGroupCoinIcon = (RoundedImageView) rootView.findViewById(id);
      if (ivItemChargeGroupCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_charge_group_coin_amount;
      TextView tvItemChargeGroupCoinAmount = (TextView) rootView.findViewById(id);
      if (tvItemChargeGroupCoinAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a ConstraintLayout root
      // element.
      return new ItemChargeToOtherBinding((ConstraintLayout) rootView, flChargeGroupCoinLayout,
          ivItemChargeGroupCoinIcon, tvItemChargeGroupCoinAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
