/*
 * Gives typed access to the remark editing layout: an edit field, title bar, clear icon, two text
 * views and a plain view under a CustomConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the six ids in a fixed order and throws if any is absent, so an instance exists
 * only with every field set.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_chat.R;

public final class ActivityChatSettingRemarkBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetRemarkName;

  @NonNull
  public final CommTitleBar ctbRemark;

  @NonNull
  public final ImageView ivRemarkClear;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarkNums;

  @NonNull
  public final View vRemark;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityChatSettingRemarkBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatEditText acetRemarkName, @NonNull CommTitleBar ctbRemark,
      @NonNull ImageView ivRemarkClear, @NonNull TextView tvRemarkHint,
      @NonNull TextView tvRemarkNums, @NonNull View vRemark) {
    this.rootView = rootView;
    this.acetRemarkName = acetRemarkName;
    this.ctbRemark = ctbRemark;
    this.ivRemarkClear = ivRemarkClear;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkNums = tvRemarkNums;
    this.vRemark = vRemark;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    // Returns the same root view passed to bind, typed as the custom layout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; it is attached separately so the same
    // bind call handles both cases.
    View root = inflater.inflate(R.layout.activity_chat_setting_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingRemarkBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps past the constructor call with id still holding the
    // failed id; a layout without tv_remark_hint passes the first three checks and reports
    // tv_remark_hint, never checking tv_remark_nums or v_remark.
    missingId: {
      id = R.id.acet_remark_name;
      AppCompatEditText acetRemarkName = rootView.findViewById(id);
      if (acetRemarkName == null) {
        break missingId;
      }

      id = R.id.ctb_remark;
      CommTitleBar ctbRemark = rootView.findViewById(id);
      if (ctbRemark == null) {
        break missingId;
      }

      id = R.id.iv_remark_clear;
      ImageView ivRemarkClear = rootView.findViewById(id);
      if (ivRemarkClear == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = rootView.findViewById(id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_nums;
      TextView tvRemarkNums = rootView.findViewById(id);
      if (tvRemarkNums == null) {
        break missingId;
      }

      id = R.id.v_remark;
      View vRemark = rootView.findViewById(id);
      if (vRemark == null) {
        break missingId;
      }

      return new ActivityChatSettingRemarkBinding((CustomConstraintLayout) rootView,
          acetRemarkName, ctbRemark, ivRemarkClear, tvRemarkHint, tvRemarkNums, vRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing name, so a layout that drops or renames one of these ids
    // fails at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
