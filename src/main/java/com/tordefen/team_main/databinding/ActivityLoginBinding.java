/*
 * Binds the login layout. inflate creates the tree under a RelativeLayout root, and bind resolves
 * thirteen child views by ID in a fixed order and stores them in final fields. The first lookup
 * that returns null stops the sequence, and an exception naming that view's resource is thrown. A
 * binding that is returned therefore has every field set.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_main.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLoginAgreement;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout readUserPrivacyLinear;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final TextView tvCountdownVerificationcode;

  @NonNull
  public final TextView tvHintnumber;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginSend;

  @NonNull
  public final TextView tvModifyPhone;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLoginAgreement,
      @NonNull EditText etLoginPhone, @NonNull ImageView ivCancel, @NonNull ImageView ivClearPhone,
      @NonNull LinearLayout ll, @NonNull LinearLayout llModify,
      @NonNull LinearLayout readUserPrivacyLinear, @NonNull RecyclerView rvInfoList,
      @NonNull TextView tvCountdownVerificationcode, @NonNull TextView tvHintnumber,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginSend,
      @NonNull TextView tvModifyPhone) {
    this.rootView = rootView;
    this.cbLoginAgreement = cbLoginAgreement;
    this.etLoginPhone = etLoginPhone;
    this.ivCancel = ivCancel;
    this.ivClearPhone = ivClearPhone;
    this.ll = ll;
    this.llModify = llModify;
    this.readUserPrivacyLinear = readUserPrivacyLinear;
    this.rvInfoList = rvInfoList;
    this.tvCountdownVerificationcode = tvCountdownVerificationcode;
    this.tvHintnumber = tvHintnumber;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginSend = tvLoginSend;
    this.tvModifyPhone = tvModifyPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is always the layout root; it is
    // added to parent only when the caller asks.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it still holds the ID that was not found. For
    // example, if tv_login_send is absent, the message names that view and not one checked
    // earlier.
    int id;
    // Lookups run in the order below, and any null result ends the block early without building a
    // binding.
    missingId: {
      id = R.id.cb_login_agreement;
      CheckBox cbLoginAgreement = (CheckBox) rootView.findViewById(id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = (EditText) rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = (ImageView) rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so how deeply a view is nested
      // does not affect these lookups.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = (LinearLayout) rootView.findViewById(id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.read_user_privacy_linear;
      LinearLayout readUserPrivacyLinear = (LinearLayout) rootView.findViewById(id);
      if (readUserPrivacyLinear == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      RecyclerView rvInfoList = (RecyclerView) rootView.findViewById(id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.tv_countdown_verificationcode;
      TextView tvCountdownVerificationcode = (TextView) rootView.findViewById(id);
      if (tvCountdownVerificationcode == null) {
        break missingId;
      }

      id = R.id.tv_hintnumber;
      TextView tvHintnumber = (TextView) rootView.findViewById(id);
      if (tvHintnumber == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = (TextView) rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_send;
      TextView tvLoginSend = (TextView) rootView.findViewById(id);
      if (tvLoginSend == null) {
        break missingId;
      }

      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = (TextView) rootView.findViewById(id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; binding a view of another type
      // fails here with ClassCastException, not with the missing-ID error.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbLoginAgreement, etLoginPhone,
          ivCancel, ivClearPhone, ll, llModify, readUserPrivacyLinear, rvInfoList,
          tvCountdownVerificationcode, tvHintnumber, tvLoginAgreement, tvLoginSend,
          tvModifyPhone);
    }
    // Reached only after a break; id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
