/*
 * Binds the pay screen layout to typed view references. Either inflate method builds the view tree
 * from R.layout.activity_pay and passes its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, which stores them in final fields; getRoot
 * returns the root. A missing child makes bind throw instead of returning a partly filled binding,
 * so an instance that exists has every field set.
 */
package com.normevan.team_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normevan.team_pay.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btPay;

  /**
   * The same object as the root view: bind fills it by casting the root itself rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final RadioButton rbAlPay;

  @NonNull
  public final RadioButton rbWxPay;

  @NonNull
  public final RadioGroup rgPayMode;

  @NonNull
  public final RecyclerView rvCoinList;

  @NonNull
  public final TextView tvBalanceInfo;

  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btPay,
      @NonNull ConstraintLayout clPay, @NonNull LinearLayoutCompat llPay,
      @NonNull TextView payTitle, @NonNull RadioButton rbAlPay, @NonNull RadioButton rbWxPay,
      @NonNull RadioGroup rgPayMode, @NonNull RecyclerView rvCoinList,
      @NonNull TextView tvBalanceInfo) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.clPay = clPay;
    this.llPay = llPay;
    this.payTitle = payTitle;
    this.rbAlPay = rbAlPay;
    this.rbWxPay = rbWxPay;
    this.rgPayMode = rgPayMode;
    this.rvCoinList = rvCoinList;
    this.tvBalanceInfo = tvBalanceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added afterwards. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found. The code after the block turns that id into its resource
    // name for the exception message. Lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.bt_pay;
      AppCompatButton btPay = (AppCompatButton) rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails on this cast with a
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout clPay = (ConstraintLayout) rootView;

      id = R.id.ll_pay;
      LinearLayoutCompat llPay = (LinearLayoutCompat) rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = (TextView) rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.rb_al_pay;
      RadioButton rbAlPay = (RadioButton) rootView.findViewById(id);
      if (rbAlPay == null) {
        break missingId;
      }

      id = R.id.rb_wx_pay;
      RadioButton rbWxPay = (RadioButton) rootView.findViewById(id);
      if (rbWxPay == null) {
        break missingId;
      }

      id = R.id.rg_pay_mode;
      RadioGroup rgPayMode = (RadioGroup) rootView.findViewById(id);
      if (rgPayMode == null) {
        break missingId;
      }

      id = R.id.rv_coin_list;
      RecyclerView rvCoinList = (RecyclerView) rootView.findViewById(id);
      if (rvCoinList == null) {
        break missingId;
      }

      id = R.id.tv_balance_info;
      TextView tvBalanceInfo = (TextView) rootView.findViewById(id);
      if (tvBalanceInfo == null) {
        break missingId;
      }

      return new ActivityPayBinding((ConstraintLayout) rootView, btPay, clPay, llPay, payTitle,
          rbAlPay, rbWxPay, rgPayMode, rvCoinList, tvBalanceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
