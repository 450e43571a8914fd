/*
 * Wraps the activity_balance layout, a LinearLayout root holding a pay button, a title bar, a coin
 * icon and three text views, in final typed fields. inflate builds the tree and defers to bind,
 * which fetches the six children by id one after another and either returns a fully populated
 * binding or throws for the first absent view.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btPay;

  @NonNull
  public final CommTitleBar ctPayTitle;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvPayHistory;

  private ActivityBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btPay, @NonNull CommTitleBar ctPayTitle,
      @NonNull ImageView ivCoin, @NonNull TextView textView, @NonNull TextView tvCoinNum,
      @NonNull TextView tvPayHistory) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.ctPayTitle = ctPayTitle;
    this.ivCoin = ivCoin;
    this.textView = textView;
    this.tvCoinNum = tvCoinNum;
    this.tvPayHistory = tvPayHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root and not parent; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every field is required: one null result from findViewById jumps past the return to the
    // exception path below.
    missingId: {
      id = R.id.bt_pay;
      AppCompatButton btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.ct_pay_title;
      CommTitleBar ctPayTitle = rootView.findViewById(id);
      if (ctPayTitle == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_history;
      TextView tvPayHistory = rootView.findViewById(id);
      if (tvPayHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element in activity_balance would make
      // this throw ClassCastException before the binding exists.
      return new ActivityBalanceBinding((LinearLayout) rootView, btPay, ctPayTitle, ivCoin,
          textView, tvCoinNum, tvPayHistory);
    }
    // For example, if only tv_pay_history is missing, the first five lookups pass and id still
    // holds tv_pay_history's id here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
