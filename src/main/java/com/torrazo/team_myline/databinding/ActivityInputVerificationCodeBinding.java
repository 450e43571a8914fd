/*
 * Gives typed, final references to the views of the activity_input_verification_code layout: a
 * title bar, the code input and three text views. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance comes from a successful lookup of
 * all five ids. bind can also be used alone on a view tree inflated elsewhere. Fields are set
 * once, so a binding keeps pointing at the tree it was made from.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityInputVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvHintSeconds;

  @NonNull
  public final TextView tvPhone;

  private ActivityInputVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull EditText etVerificationCode,
      @NonNull TextView tvAuth, @NonNull TextView tvHintSeconds, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etVerificationCode = etVerificationCode;
    this.tvAuth = tvAuth;
    this.tvHintSeconds = tvHintSeconds;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching
    // stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_input_verification_code, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      // Ids are checked in field order, so if tv_auth and tv_phone are both absent the message
      // names tv_auth.
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_hint_seconds;
      TextView tvHintSeconds = rootView.findViewById(id);
      if (tvHintSeconds == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the layout root.
      return new ActivityInputVerificationCodeBinding((LinearLayout) rootView, commonTitleBar,
          etVerificationCode, tvAuth, tvHintSeconds, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
