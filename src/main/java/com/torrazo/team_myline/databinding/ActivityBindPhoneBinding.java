/*
 * Wraps the activity_bind_phone layout, exposing the title bar, the etPhone and etVerificationCode
 * edit fields, the lls container and the tvGetcode and tvSure text views. inflate inflates the
 * layout and passes it to bind. bind resolves the six children in a fixed order and returns an
 * instance only if all of them exist; the first missing one raises an exception carrying its
 * resource name. The root is a RelativeLayout rather than a LinearLayout.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be of that type or a
   * ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout lls;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvSure;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout lls, @NonNull TextView tvGetcode,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.lls = lls;
    this.tvGetcode = tvGetcode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so the parent's layout parameters still
    // apply. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is common_title_bar, et_phone, et_verification_code, lls, tv_getcode, tv_sure;
    // if both et_phone and tv_sure are missing, only et_phone is reported.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.lls;
      LinearLayout lls = rootView.findViewById(id);
      if (lls == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = rootView.findViewById(id);
      if (tvGetcode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((RelativeLayout) rootView, commonTitleBar, etPhone,
          etVerificationCode, lls, tvGetcode, tvSure);
    }
    // id is left at the failing lookup, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
