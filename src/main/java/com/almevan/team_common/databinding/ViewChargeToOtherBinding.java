/*
 * Holds references to the views of a charge panel laid out in a ConstraintLayout: a header image,
 * a tips text with a background image, a coin list, a balance title and value, a selected amount,
 * a charge button and a divider. inflate builds the tree and passes it to bind, which finds each
 * child by ID in a fixed order and hands them to the private constructor. getRoot returns the
 * top-level view.
 */
package com.almevan.team_common.databinding;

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

import com.almevan.team_common.R;

public final class ViewChargeToOtherBinding implements ViewBinding {
  /**
   * Assigned only after all nine child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChargeHeader;

  @NonNull
  public final ImageView ivChargeTipsBg;

  @NonNull
  public final RecyclerView rvChargeCoin;

  @NonNull
  public final TextView tvChargeAccountBalanceTitle;

  @NonNull
  public final TextView tvChargeAccountBalanceValue;

  @NonNull
  public final TextView tvChargeBtn;

  @NonNull
  public final TextView tvChargeSelectAmount;

  @NonNull
  public final TextView tvChargeTips;

  /**
   * Typed as a plain View, so callers get no subclass methods through it.
   */
  @NonNull
  public final View viewChargeDivider;

  private ViewChargeToOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChargeHeader, @NonNull ImageView ivChargeTipsBg,
      @NonNull RecyclerView rvChargeCoin, @NonNull TextView tvChargeAccountBalanceTitle,
      @NonNull TextView tvChargeAccountBalanceValue, @NonNull TextView tvChargeBtn,
      @NonNull TextView tvChargeSelectAmount, @NonNull TextView tvChargeTips,
      @NonNull View viewChargeDivider) {
    this.rootView = rootView;
    this.ivChargeHeader = ivChargeHeader;
    this.ivChargeTipsBg = ivChargeTipsBg;
    this.rvChargeCoin = rvChargeCoin;
    this.tvChargeAccountBalanceTitle = tvChargeAccountBalanceTitle;
    this.tvChargeAccountBalanceValue = tvChargeAccountBalanceValue;
    this.tvChargeBtn = tvChargeBtn;
    this.tvChargeSelectAmount = tvChargeSelectAmount;
    this.tvChargeTips = tvChargeTips;
    this.viewChargeDivider = viewChargeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ViewChargeToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargeToOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout's own root rather
    // than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.view_charge_to_other, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargeToOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A null lookup breaks out with id holding the ID just tried. Only a full pass through every
    // lookup reaches the return at the end of the block.
    missingId: {
      // Lookups run in this order, so if both iv_charge_header and tv_charge_btn are missing, only
      // iv_charge_header is reported.
      id = R.id.iv_charge_header;
      ImageView ivChargeHeader = rootView.findViewById(id);
      if (ivChargeHeader == null) {
        break missingId;
      }

      id = R.id.iv_charge_tips_bg;
      ImageView ivChargeTipsBg = rootView.findViewById(id);
      if (ivChargeTipsBg == null) {
        break missingId;
      }

      id = R.id.rv_charge_coin;
      // The assignment types the result as RecyclerView, so a view of another class under this ID
      // fails with ClassCastException.
      RecyclerView rvChargeCoin = rootView.findViewById(id);
      if (rvChargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_charge_account_balance_title;
      TextView tvChargeAccountBalanceTitle = rootView.findViewById(id);
      if (tvChargeAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_charge_account_balance_value;
      TextView tvChargeAccountBalanceValue = rootView.findViewById(id);
      if (tvChargeAccountBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_charge_btn;
      TextView tvChargeBtn = rootView.findViewById(id);
      if (tvChargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_charge_select_amount;
      TextView tvChargeSelectAmount = rootView.findViewById(id);
      if (tvChargeSelectAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_tips;
      TextView tvChargeTips = rootView.findViewById(id);
      if (tvChargeTips == null) {
        break missingId;
      }

      id = R.id.view_charge_divider;
      View viewChargeDivider = rootView.findViewById(id);
      if (viewChargeDivider == null) {
        break missingId;
      }

      // This root cast runs only after every child is found. A root that is not a ConstraintLayout
      // passes all nine lookups and then fails with ClassCastException.
      return new ViewChargeToOtherBinding((ConstraintLayout) rootView, ivChargeHeader, ivChargeTipsBg,
          rvChargeCoin, tvChargeAccountBalanceTitle, tvChargeAccountBalanceValue, tvChargeBtn,
          tvChargeSelectAmount, tvChargeTips, viewChargeDivider);
    }
    // Reached only through a break, and turns the last tried ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
