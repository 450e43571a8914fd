/*
 * Binds a LinearLayoutCompat layout with three option TextViews: cancel, report and share. The
 * inflate overloads create the view tree detached, attach it to parent on request, and pass the
 * root to bind. bind looks up the three options in that order and throws NullPointerException
 * naming the first absent one. It then returns a binding with all three fields set.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ViewGroupInfoBottomOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCancelOption;

  @NonNull
  public final TextView tvReportOption;

  @NonNull
  public final TextView tvShareOption;

  private ViewGroupInfoBottomOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCancelOption, @NonNull TextView tvReportOption,
      @NonNull TextView tvShareOption) {
    this.rootView = rootView;
    this.tvCancelOption = tvCancelOption;
    this.tvReportOption = tvReportOption;
    this.tvShareOption = tvShareOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupInfoBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupInfoBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but stays detached here. The following branch adds it
    // only when attachToParent is true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.view_group_info_bottom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupInfoBottomOptionBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited by break for any null lookup, and id still holds the id that failed at
    // that point.
    missingId: {
      id = R.id.tv_cancel_option;
      TextView tvCancelOption = rootView.findViewById(id);
      if (tvCancelOption == null) {
        break missingId;
      }

      // This runs only after the cancel option was found. A layout lacking both cancel and report
      // therefore reports cancel.
      id = R.id.tv_report_option;
      TextView tvReportOption = rootView.findViewById(id);
      if (tvReportOption == null) {
        break missingId;
      }

      // If only the share option is absent, id ends as R.id.tv_share_option and the message names
      // that resource.
      id = R.id.tv_share_option;
      TextView tvShareOption = rootView.findViewById(id);
      if (tvShareOption == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes last. A root of another type fails with
      // ClassCastException even when all three options exist.
      return new ViewGroupInfoBottomOptionBinding((LinearLayoutCompat) rootView, tvCancelOption,
          tvReportOption, tvShareOption);
    }
    // The resource name is resolved only on the failure path, turning the numeric id into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
