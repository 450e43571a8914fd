/*
 * Binds the six children of the item_picture layout: a progress CardView, an error icon, add and
 * remove icons, a rounded picture and a round progress bar, all under a ConstraintLayout root.
 * inflate delegates to bind, which checks the ids in a fixed order and stops at the first absent
 * one. An instance therefore only exists when all six views were found.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.widget.RoundProgressBar;

public final class ItemPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivItemReportAdd;

  @NonNull
  public final RoundedImageView ivItemReportPicture;

  @NonNull
  public final ImageView ivItemReportRemove;

  @NonNull
  public final RoundProgressBar rpbPicture;

  private ItemPictureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvProgress,
      @NonNull ImageView ivError, @NonNull ImageView ivItemReportAdd,
      @NonNull RoundedImageView ivItemReportPicture, @NonNull ImageView ivItemReportRemove,
      @NonNull RoundProgressBar rpbPicture) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.ivError = ivError;
    this.ivItemReportAdd = ivItemReportAdd;
    this.ivItemReportPicture = ivItemReportPicture;
    this.ivItemReportRemove = ivItemReportRemove;
    this.rpbPicture = rpbPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
   * stays detached.
   */
  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so the root's layout params fit it, but the inflater never
    // attaches; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searches in the order cv_progress, iv_error, iv_item_report_add, iv_item_report_picture,
    // iv_item_report_remove, rpb_picture. For example, if the first two are found and
    // iv_item_report_add is absent, id holds iv_item_report_add when the block is left, and the
    // last three are never searched.
    missingId: {
      id = R.id.cv_progress;
      CardView cvProgress = rootView.findViewById(id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_item_report_add;
      ImageView ivItemReportAdd = rootView.findViewById(id);
      if (ivItemReportAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_report_picture;
      RoundedImageView ivItemReportPicture = rootView.findViewById(id);
      if (ivItemReportPicture == null) {
        break missingId;
      }

      id = R.id.iv_item_report_remove;
      ImageView ivItemReportRemove = rootView.findViewById(id);
      if (ivItemReportRemove == null) {
        break missingId;
      }

      id = R.id.rpb_picture;
      RoundProgressBar rpbPicture = rootView.findViewById(id);
      if (rpbPicture == null) {
        break missingId;
      }

      return new ItemPictureBinding((ConstraintLayout) rootView, cvProgress, ivError, ivItemReportAdd,
          ivItemReportPicture, ivItemReportRemove, rpbPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
