/*
 * Maps the chat setting layout onto nine typed child fields plus its root. inflate creates the
 * tree from the layout resource, adds it to a parent only when asked, and always finishes in bind;
 * bind checks each of the nine ids in turn and only constructs the holder once all are found. The
 * result exposes the views directly, with no further lookups or state of its own.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.ChatSettingChildView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.OffChildView;
import com.tordefen.team_chat.R;

/**
 * Every public field is final and proven non-null by bind, so a caller can use them without null
 * checks.
 */
public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatSettingHeader;

  @NonNull
  public final ChatSettingChildView cscvSettingDelete;

  @NonNull
  public final ChatSettingChildView cscvSettingRemark;

  @NonNull
  public final ChatSettingChildView cscvSettingReport;

  @NonNull
  public final CommTitleBar ctbHatSetting;

  @NonNull
  public final RoundedImageView ivChatSettingHeader;

  @NonNull
  public final OffChildView ocvSetting;

  @NonNull
  public final TextView tvChatSettingName;

  @NonNull
  public final View vChatSettingDisturbLine;

  private ActivityChatSettingBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ConstraintLayout clChatSettingHeader,
      @NonNull ChatSettingChildView cscvSettingDelete,
      @NonNull ChatSettingChildView cscvSettingRemark,
      @NonNull ChatSettingChildView cscvSettingReport, @NonNull CommTitleBar ctbHatSetting,
      @NonNull RoundedImageView ivChatSettingHeader, @NonNull OffChildView ocvSetting,
      @NonNull TextView tvChatSettingName, @NonNull View vChatSettingDisturbLine) {
    this.rootView = rootView;
    this.clChatSettingHeader = clChatSettingHeader;
    this.cscvSettingDelete = cscvSettingDelete;
    this.cscvSettingRemark = cscvSettingRemark;
    this.cscvSettingReport = cscvSettingReport;
    this.ctbHatSetting = ctbHatSetting;
    this.ivChatSettingHeader = ivChatSettingHeader;
    this.ocvSetting = ocvSetting;
    this.tvChatSettingName = tvChatSettingName;
    this.vChatSettingDisturbLine = vChatSettingDisturbLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, which yields a root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets the inflater size the root from that
    // container's layout params without adding it; the explicit addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so whichever check fails leaves that id for the error
    // report; the order here decides which id is named when several are absent, for example a
    // layout lacking both ocv_setting and tv_chat_setting_name reports ocv_setting because it is
    // tried first.
    missingId: {
      id = R.id.cl_chat_setting_header;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      ConstraintLayout clChatSettingHeader = rootView.findViewById(id);
      if (clChatSettingHeader == null) {
        break missingId;
      }

      id = R.id.cscv_setting_delete;
      ChatSettingChildView cscvSettingDelete = rootView.findViewById(id);
      if (cscvSettingDelete == null) {
        break missingId;
      }

      id = R.id.cscv_setting_remark;
      ChatSettingChildView cscvSettingRemark = rootView.findViewById(id);
      if (cscvSettingRemark == null) {
        break missingId;
      }

      id = R.id.cscv_setting_report;
      ChatSettingChildView cscvSettingReport = rootView.findViewById(id);
      if (cscvSettingReport == null) {
        break missingId;
      }

      id = R.id.ctb_hat_setting;
      CommTitleBar ctbHatSetting = rootView.findViewById(id);
      if (ctbHatSetting == null) {
        break missingId;
      }

      id = R.id.iv_chat_setting_header;
      RoundedImageView ivChatSettingHeader = rootView.findViewById(id);
      if (ivChatSettingHeader == null) {
        break missingId;
      }

      id = R.id.ocv_setting;
      OffChildView ocvSetting = rootView.findViewById(id);
      if (ocvSetting == null) {
        break missingId;
      }

      id = R.id.tv_chat_setting_name;
      TextView tvChatSettingName = rootView.findViewById(id);
      if (tvChatSettingName == null) {
        break missingId;
      }

      id = R.id.v_chat_setting_disturb_line;
      View vChatSettingDisturbLine = rootView.findViewById(id);
      if (vChatSettingDisturbLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a CustomConstraintLayout or
      // the cast throws.
      return new ActivityChatSettingBinding((CustomConstraintLayout) rootView,
          clChatSettingHeader, cscvSettingDelete, cscvSettingRemark, cscvSettingReport,
          ctbHatSetting, ivChatSettingHeader, ocvSetting, tvChatSettingName,
          vChatSettingDisturbLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
