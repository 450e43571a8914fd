/*
 * Binds the activity_report_success layout, whose root is a CustomConstraintLayout, to final
 * fields for a title bar, two images and two text views. inflate produces the view tree and passes
 * it to bind. bind resolves each id under that root and only then builds the object through the
 * private constructor. If any id is not found, bind throws and no binding is returned, so callers
 * never see a half-filled instance.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;

public final class ActivityReportSuccessBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbReportSuccess;

  @NonNull
  public final ImageView ivReportSuccess;

  @NonNull
  public final ImageView ivReportSuccessBg;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportSuccess;

  private ActivityReportSuccessBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbReportSuccess, @NonNull ImageView ivReportSuccess,
      @NonNull ImageView ivReportSuccessBg, @NonNull TextView tvReportDesc,
      @NonNull TextView tvReportSuccess) {
    this.rootView = rootView;
    this.ctbReportSuccess = ctbReportSuccess;
    this.ivReportSuccess = ivReportSuccess;
    this.ivReportSuccessBg = ivReportSuccessBg;
    this.tvReportDesc = tvReportDesc;
    this.tvReportSuccess = tvReportSuccess;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes the method return the layout root in
    // both cases. Layout parameters are still taken from the parent when one is given.
    View root = inflater.inflate(R.layout.activity_report_success, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      // Lookup order matches field order: with both image views absent, the error names
      // iv_report_success, not iv_report_success_bg.
      id = R.id.ctb_report_success;
      CommTitleBar ctbReportSuccess = rootView.findViewById(id);
      if (ctbReportSuccess == null) {
        break missingId;
      }

      id = R.id.iv_report_success;
      ImageView ivReportSuccess = rootView.findViewById(id);
      if (ivReportSuccess == null) {
        break missingId;
      }

      id = R.id.iv_report_success_bg;
      ImageView ivReportSuccessBg = rootView.findViewById(id);
      if (ivReportSuccessBg == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = rootView.findViewById(id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_success;
      TextView tvReportSuccess = rootView.findViewById(id);
      if (tvReportSuccess == null) {
        break missingId;
      }

      // Fails with a ClassCastException instead of the missing-view error if the layout root is of
      // another type.
      return new ActivityReportSuccessBinding((CustomConstraintLayout) rootView, ctbReportSuccess,
          ivReportSuccess, ivReportSuccessBg, tvReportDesc, tvReportSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
