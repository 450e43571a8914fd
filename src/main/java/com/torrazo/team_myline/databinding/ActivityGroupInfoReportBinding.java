/*
 * Binds a layout rooted in a CustomConstraintLayout that holds an AppCompatEditText, a
 * CommTitleBar, a RecyclerView, a Material TextInputLayout and three TextViews. The inflate
 * overloads produce the tree, and bind collects the seven children with one findViewById each. It
 * returns a binding only if none is null and throws with the first missing ID otherwise.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;

/**
 * Each public field is final and non-null, filled once by bind; the views themselves stay in the
 * view tree under rootView.
 */
public final class ActivityGroupInfoReportBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot returns CustomConstraintLayout and callers can use
   * its own methods without casting.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetReport;

  @NonNull
  public final CommTitleBar ctbReport;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextInputLayout tilReport;

  @NonNull
  public final TextView tvReportInputName;

  @NonNull
  public final TextView tvReportPictureName;

  @NonNull
  public final TextView tvReportPictureNums;

  private ActivityGroupInfoReportBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatEditText acetReport, @NonNull CommTitleBar ctbReport,
      @NonNull RecyclerView rvReport, @NonNull TextInputLayout tilReport,
      @NonNull TextView tvReportInputName, @NonNull TextView tvReportPictureName,
      @NonNull TextView tvReportPictureNums) {
    this.rootView = rootView;
    this.acetReport = acetReport;
    this.ctbReport = ctbReport;
    this.rvReport = rvReport;
    this.tilReport = tilReport;
    this.tvReportInputName = tvReportInputName;
    this.tvReportPictureName = tvReportPictureName;
    this.tvReportPictureNums = tvReportPictureNums;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* values from XML are not applied; the three-argument
    // form takes a parent that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; inflate returns the root itself
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_group_info_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoReportBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and lands on the throw; the block cannot
    // end normally because it closes with a return.
    missingId: {
      id = R.id.acet_report;
      AppCompatEditText acetReport = (AppCompatEditText) rootView.findViewById(id);
      if (acetReport == null) {
        break missingId;
      }

      id = R.id.ctb_report;
      CommTitleBar ctbReport = (CommTitleBar) rootView.findViewById(id);
      if (ctbReport == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) rootView.findViewById(id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.til_report;
      // TextInputLayout is the Material Components class; a view of another type under this ID
      // makes the cast throw ClassCastException.
      TextInputLayout tilReport = (TextInputLayout) rootView.findViewById(id);
      if (tilReport == null) {
        break missingId;
      }

      id = R.id.tv_report_input_name;
      TextView tvReportInputName = (TextView) rootView.findViewById(id);
      if (tvReportInputName == null) {
        break missingId;
      }

      id = R.id.tv_report_picture_name;
      TextView tvReportPictureName = (TextView) rootView.findViewById(id);
      if (tvReportPictureName == null) {
        break missingId;
      }

      id = R.id.tv_report_picture_nums;
      TextView tvReportPictureNums = (TextView) rootView.findViewById(id);
      if (tvReportPictureNums == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomConstraintLayout or a subclass of it.
      return new ActivityGroupInfoReportBinding((CustomConstraintLayout) rootView, acetReport,
          ctbReport, rvReport, tilReport, tvReportInputName, tvReportPictureName,
          tvReportPictureNums);
    }
    // For example, if tv_report_picture_nums is the only view absent, the six earlier checks pass
    // and the message ends with the resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
