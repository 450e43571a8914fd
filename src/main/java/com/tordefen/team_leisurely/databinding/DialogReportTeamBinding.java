/*
 * Binds the dialog_report_team layout, which has a LinearLayout root and three LinearLayout rows:
 * cancel, report and share. Callers create it with inflate, or use bind on a tree they already
 * have. bind returns a binding only when all three rows are found, and otherwise throws with the
 * resource name of the first one missing.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class DialogReportTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCancel;

  @NonNull
  public final LinearLayout lyReport;

  @NonNull
  public final LinearLayout lyShare;

  /**
   * Private: bind is the only caller, which keeps the non-null promise on every field.
   */
  private DialogReportTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyCancel,
      @NonNull LinearLayout lyReport, @NonNull LinearLayout lyShare) {
    this.rootView = rootView;
    this.lyCancel = lyCancel;
    this.lyReport = lyReport;
    this.lyShare = lyShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is controlled by the flag
    // and done with addView.
    View root = inflater.inflate(R.layout.dialog_report_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTeamBinding bind(@NonNull View rootView) {
    int id;
    // If the root itself carried one of these ids, findViewById would return the root, because the
    // search includes the view it starts from.
    missingId: {
      id = R.id.ly_cancel;
      LinearLayout lyCancel = rootView.findViewById(id);
      if (lyCancel == null) {
        break missingId;
      }

      // The id is reassigned before each lookup, so the break below reports ly_report, not the
      // previous id.
      id = R.id.ly_report;
      LinearLayout lyReport = rootView.findViewById(id);
      if (lyReport == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a non-LinearLayout root throws ClassCastException
      // at this point.
      return new DialogReportTeamBinding((LinearLayout) rootView, lyCancel, lyReport, lyShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
