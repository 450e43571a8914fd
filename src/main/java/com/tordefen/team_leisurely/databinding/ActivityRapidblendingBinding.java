/*
 * Holds typed references to the views of the activity_rapidblending layout: a
 * CustomConstraintLayout root with a title bar, a Lottie animation view, a row with its text,
 * seven RapidBlendindView entries and a small point view. The inflate overloads inflate this
 * layout and pass its root to bind. bind looks up all twelve children by ID, casting each to its
 * declared type, and only then calls the private constructor. An instance therefore never has a
 * null field.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.view.RapidBlendindView;

/**
 * 根布局
 */
public final class ActivityRapidblendingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CustomConstraintLayout, so inflating any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Animation view; this class only holds the reference, and playback is left to the caller.
   */
  @NonNull
  public final LottieAnimationView lavNavigationMessage;

  @NonNull
  public final LinearLayout lyTeamFast;

  /**
   * 付费
   */
  @NonNull
  public final RapidBlendindView rbvCharge;

  /**
   * 详情
   */
  @NonNull
  public final RapidBlendindView rbvDetails;

  /**
   * 信息
   */
  @NonNull
  public final RapidBlendindView rbvInformation;

  /**
   * 成员
   */
  @NonNull
  public final RapidBlendindView rbvMember;

  /**
   * 快速组队
   */
  @NonNull
  public final RapidBlendindView rbvRapid;

  /**
   * 设置
   */
  @NonNull
  public final RapidBlendindView rbvSetting;

  /**
   * 申请审核
   */
  @NonNull
  public final RapidBlendindView rbvToExamine;

  /**
   * 标题
   */
  @NonNull
  public final CommTitleBar titleBack;

  @NonNull
  public final TextView tvFast;

  /**
   * Held as plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View vRapidblendPoint;

  /**
   * Parameters follow the lookup order in bind; private so that instances come only after every
   * view has been found.
   */
  private ActivityRapidblendingBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LottieAnimationView lavNavigationMessage, @NonNull LinearLayout lyTeamFast,
      @NonNull RapidBlendindView rbvCharge, @NonNull RapidBlendindView rbvDetails,
      @NonNull RapidBlendindView rbvInformation, @NonNull RapidBlendindView rbvMember,
      @NonNull RapidBlendindView rbvRapid, @NonNull RapidBlendindView rbvSetting,
      @NonNull RapidBlendindView rbvToExamine, @NonNull CommTitleBar titleBack,
      @NonNull TextView tvFast, @NonNull View vRapidblendPoint) {
    this.rootView = rootView;
    this.lavNavigationMessage = lavNavigationMessage;
    this.lyTeamFast = lyTeamFast;
    this.rbvCharge = rbvCharge;
    this.rbvDetails = rbvDetails;
    this.rbvInformation = rbvInformation;
    this.rbvMember = rbvMember;
    this.rbvRapid = rbvRapid;
    this.rbvSetting = rbvSetting;
    this.rbvToExamine = rbvToExamine;
    this.titleBack = titleBack;
    this.tvFast = tvFast;
    this.vRapidblendPoint = vRapidblendPoint;
  }

  /**
   * Returns the CustomConstraintLayout root, the view to hand to setContentView.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityRapidblendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRapidblendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false; attaching, if asked for, happens in the next step so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_rapidblending, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRapidblendingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still holding
    // the failed lookup.
    missingId: {
      id = R.id.lav_navigation_message;
      LottieAnimationView lavNavigationMessage = (LottieAnimationView) rootView.findViewById(id);
      if (lavNavigationMessage == null) {
        break missingId;
      }

      id = R.id.ly_team_fast;
      LinearLayout lyTeamFast = (LinearLayout) rootView.findViewById(id);
      if (lyTeamFast == null) {
        break missingId;
      }

      // Each of the seven RapidBlendindView lookups casts to that class, so a view of another type
      // under one of these IDs fails with ClassCastException rather than the missing-view error.
      id = R.id.rbv_charge;
      RapidBlendindView rbvCharge = (RapidBlendindView) rootView.findViewById(id);
      if (rbvCharge == null) {
        break missingId;
      }

      id = R.id.rbv_details;
      RapidBlendindView rbvDetails = (RapidBlendindView) rootView.findViewById(id);
      if (rbvDetails == null) {
        break missingId;
      }

      id = R.id.rbv_information;
      RapidBlendindView rbvInformation = (RapidBlendindView) rootView.findViewById(id);
      if (rbvInformation == null) {
        break missingId;
      }

      id = R.id.rbv_member;
      RapidBlendindView rbvMember = (RapidBlendindView) rootView.findViewById(id);
      if (rbvMember == null) {
        break missingId;
      }

      id = R.id.rbv_rapid;
      RapidBlendindView rbvRapid = (RapidBlendindView) rootView.findViewById(id);
      if (rbvRapid == null) {
        break missingId;
      }

      id = R.id.rbv_setting;
      RapidBlendindView rbvSetting = (RapidBlendindView) rootView.findViewById(id);
      if (rbvSetting == null) {
        break missingId;
      }

      id = R.id.rbv_to_examine;
      RapidBlendindView rbvToExamine = (RapidBlendindView) rootView.findViewById(id);
      if (rbvToExamine == null) {
        break missingId;
      }

      id = R.id.title_back;
      CommTitleBar titleBack = (CommTitleBar) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = (TextView) rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.v_rapidblend_point;
      // No cast is needed because the field type is View.
      View vRapidblendPoint = rootView.findViewById(id);
      if (vRapidblendPoint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityRapidblendingBinding((CustomConstraintLayout) rootView,
          lavNavigationMessage, lyTeamFast, rbvCharge, rbvDetails, rbvInformation, rbvMember,
          rbvRapid, rbvSetting, rbvToExamine, titleBack, tvFast, vRapidblendPoint);
    }
    // For example, a layout lacking rbv_setting yields a message ending in ":id/rbv_setting", the
    // full name resolved from the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
