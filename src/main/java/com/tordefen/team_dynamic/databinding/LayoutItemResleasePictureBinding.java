/*
 * Gives typed access to the three image views of the layout_item_reslease_picture layout, whose
 * root is a ConstraintLayout. inflate builds the tree and hands it to bind. bind resolves each
 * image view by id in turn and returns a binding only when all are present; otherwise it throws an
 * exception naming the first one missing.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;

public final class LayoutItemResleasePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemReportAdd;

  @NonNull
  public final ImageView ivItemReportPicture;

  @NonNull
  public final ImageView ivItemReportRemove;

  private LayoutItemResleasePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemReportAdd, @NonNull ImageView ivItemReportPicture,
      @NonNull ImageView ivItemReportRemove) {
    this.rootView = rootView;
    this.ivItemReportAdd = ivItemReportAdd;
    this.ivItemReportPicture = ivItemReportPicture;
    this.ivItemReportRemove = ivItemReportRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemResleasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemResleasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always handled by addView, so the returned view is the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_reslease_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemResleasePictureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checks run in field order. If iv_item_report_add is present but iv_item_report_picture is
    // missing, id still holds iv_item_report_picture when the break leaves the block.
    missingId: {
      id = R.id.iv_item_report_add;
      ImageView ivItemReportAdd = rootView.findViewById(id);
      if (ivItemReportAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_report_picture;
      ImageView ivItemReportPicture = rootView.findViewById(id);
      if (ivItemReportPicture == null) {
        break missingId;
      }

      id = R.id.iv_item_report_remove;
      ImageView ivItemReportRemove = rootView.findViewById(id);
      if (ivItemReportRemove == null) {
        break missingId;
      }

      // All three views are non-null here. The root cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new LayoutItemResleasePictureBinding((ConstraintLayout) rootView, ivItemReportAdd,
          ivItemReportPicture, ivItemReportRemove);
    }
    // Converts the last id tried into its resource name so the message names the exact view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
