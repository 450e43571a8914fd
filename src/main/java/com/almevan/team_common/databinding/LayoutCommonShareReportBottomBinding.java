/*
 * Wraps the inflated bottom layout that holds share, report, no-interesting and cancel text views,
 * giving callers typed fields in place of repeated id lookups. Callers either use an inflate
 * overload, which inflates the layout and then hands its root to bind, or call bind directly on a
 * view already inflated from the same layout. bind resolves every child before the private
 * constructor runs, so a built object never holds a null field.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutCommonShareReportBottomBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; getRoot returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonPopCancel;

  @NonNull
  public final TextView tvCommonPopNoInteresting;

  @NonNull
  public final TextView tvCommonPopReport;

  @NonNull
  public final TextView tvCommonPopShare;

  private LayoutCommonShareReportBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonPopCancel, @NonNull TextView tvCommonPopNoInteresting,
      @NonNull TextView tvCommonPopReport, @NonNull TextView tvCommonPopShare) {
    this.rootView = rootView;
    this.tvCommonPopCancel = tvCommonPopCancel;
    this.tvCommonPopNoInteresting = tvCommonPopNoInteresting;
    this.tvCommonPopReport = tvCommonPopReport;
    this.tvCommonPopShare = tvCommonPopShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonShareReportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonShareReportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent but still returns the layout's own top view, which bind casts; attachToRoot true
    // would return the parent instead, and attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_common_share_report_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonShareReportBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_common_pop_cancel;
      TextView tvCommonPopCancel = rootView.findViewById(id);
      if (tvCommonPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_pop_no_interesting;
      TextView tvCommonPopNoInteresting = rootView.findViewById(id);
      if (tvCommonPopNoInteresting == null) {
        break missingId;
      }

      id = R.id.tv_common_pop_report;
      TextView tvCommonPopReport = rootView.findViewById(id);
      if (tvCommonPopReport == null) {
        break missingId;
      }

      id = R.id.tv_common_pop_share;
      TextView tvCommonPopShare = rootView.findViewById(id);
      if (tvCommonPopShare == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a view of another type makes this cast throw
      // ClassCastException rather than the NullPointerException below.
      return new LayoutCommonShareReportBottomBinding((LinearLayout) rootView, tvCommonPopCancel,
          tvCommonPopNoInteresting, tvCommonPopReport, tvCommonPopShare);
    }
    // id still holds the last id assigned before the break, so the message names the first child
    // missing in lookup order; for example, if the cancel and no-interesting views resolve but
    // tv_common_pop_report does not, the text ends with a name of the form
    // package:id/tv_common_pop_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
