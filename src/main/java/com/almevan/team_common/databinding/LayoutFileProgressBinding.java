/*
 * Binds the file progress layout: an error image view, a RoundProgressBar and the root row, which
 * is also exposed as llProgress. inflate builds the view and passes it to bind, which finds the
 * two looked-up children and wraps them together with the root.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.RoundProgressBar;

public final class LayoutFileProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileError;

  /**
   * Same instance as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RoundProgressBar rpbFile;

  private LayoutFileProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileError,
      @NonNull LinearLayout llProgress, @NonNull RoundProgressBar rpbFile) {
    this.rootView = rootView;
    this.ivFileError = ivFileError;
    this.llProgress = llProgress;
    this.rpbFile = rpbFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent, matching the LinearLayout
    // cast in bind.
    View root = inflater.inflate(R.layout.layout_file_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_file_error;
      ImageView ivFileError = rootView.findViewById(id);
      if (ivFileError == null) {
        break missingId;
      }

      // No lookup happens here, so it cannot break, and id keeps R.id.iv_file_error until the next
      // step.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.rpb_file;
      // The view with this id must be a RoundProgressBar; the assignment casts it, so another view
      // class throws ClassCastException.
      RoundProgressBar rpbFile = rootView.findViewById(id);
      if (rpbFile == null) {
        break missingId;
      }

      return new LayoutFileProgressBinding((LinearLayout) rootView, ivFileError, llProgress,
          rpbFile);
    }
    // For example, a root with iv_file_error but no rpb_file reports a name of the form
    // package:id/rpb_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
