/*
 * Gives typed access to the views of the activity_group_charge layout, which has a
 * LinearLayoutCompat root and five required children. Both inflate overloads end in bind, and bind
 * can also take a root that was inflated elsewhere. bind looks up every child by ID and builds the
 * holder only when all of them are found, so no field of a returned instance is null.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityGroupChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final AppCompatEditText etGroupPrice;

  @NonNull
  public final TextView tvChargeError;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final View vChargeLine;

  private ActivityGroupChargeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull AppCompatEditText etGroupPrice,
      @NonNull TextView tvChargeError, @NonNull TextView tvPayTitle, @NonNull View vChargeLine) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etGroupPrice = etGroupPrice;
    this.tvChargeError = tvChargeError;
    this.tvPayTitle = tvPayTitle;
    this.vChargeLine = vChargeLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, because an attaching inflate returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_group_charge, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_group_price;
      AppCompatEditText etGroupPrice = (AppCompatEditText) rootView.findViewById(id);
      if (etGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_charge_error;
      TextView tvChargeError = (TextView) rootView.findViewById(id);
      if (tvChargeError == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = (TextView) rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.v_charge_line;
      View vChargeLine = rootView.findViewById(id);
      if (vChargeLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new ActivityGroupChargeBinding((LinearLayoutCompat) rootView, commonTitleBar,
          etGroupPrice, tvChargeError, tvPayTitle, vChargeLine);
    }
    // Example: if common_title_bar is found but et_group_price is not, id still holds the
    // et_group_price ID, so the message carries that resource name. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
