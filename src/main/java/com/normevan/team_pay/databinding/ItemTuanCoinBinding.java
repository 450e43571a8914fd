/*
 * Binds one coin list row whose root is a LinearLayoutCompat holding two TextViews, one for the
 * coin count and one for the money amount. inflate builds the row from R.layout.item_tuan_coin and
 * hands it to bind. bind checks that both text views exist and then builds the binding, in which
 * container and the root field are the same view.
 */
package com.normevan.team_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.normevan.team_pay.R;

public final class ItemTuanCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvMoney;

  private ItemTuanCoinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull TextView tvCoinNum,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.container = container;
    this.tvCoinNum = tvCoinNum;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuanCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuanCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false, so parent only supplies layout params.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tuan_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuanCoinBinding bind(@NonNull View rootView) {
    int id;
    // If either text view is absent, the break skips the constructor, and the id last assigned
    // names the missing view in the exception thrown below. tv_coin_num is checked first, so it is
    // the one reported when both are absent.
    missingId: {
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_coin_num;
      TextView tvCoinNum = (TextView) rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemTuanCoinBinding((LinearLayoutCompat) rootView, container, tvCoinNum, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
