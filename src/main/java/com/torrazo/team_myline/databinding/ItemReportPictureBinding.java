/*
 * Binds the item_report_picture layout: a ConstraintLayout root that holds a CardView, three
 * ImageViews, a RoundedImageView and a RoundProgressBar. Callers get an instance through inflate,
 * which builds the tree and optionally adds it to a parent, or through bind on an existing tree.
 * bind resolves the six children in declaration order and fails at the first missing id, so every
 * public field of a returned binding refers to a real view.
 */
package com.torrazo.team_myline.databinding;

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
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.RoundProgressBar;

public final class ItemReportPictureBinding implements ViewBinding {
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

  private ItemReportPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProgress, @NonNull ImageView ivError,
      @NonNull ImageView ivItemReportAdd, @NonNull RoundedImageView ivItemReportPicture,
      @NonNull ImageView ivItemReportRemove, @NonNull RoundProgressBar rpbPicture) {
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

  @NonNull
  public static ItemReportPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout parameters from, so the
    // root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_picture, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPictureBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id set to the lookup that failed.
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

      // Last lookup; reaching the return below means all six children were found.
      id = R.id.rpb_picture;
      RoundProgressBar rpbPicture = rootView.findViewById(id);
      if (rpbPicture == null) {
        break missingId;
      }

      return new ItemReportPictureBinding((ConstraintLayout) rootView, cvProgress, ivError,
          ivItemReportAdd, ivItemReportPicture, ivItemReportRemove, rpbPicture);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
