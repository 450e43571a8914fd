/*
 * Binds the item_release_picture layout under a ConstraintLayout root: a progress container with
 * its round progress bar, a delete icon, an error icon with error text, and the release image.
 * Callers either inflate or bind, and both routes end in bind. bind requires all six ids and
 * otherwise throws a NullPointerException naming the first one that is missing.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.RoundProgressBar;

public final class ItemReleasePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the root; bind finds it by the id cl_progress, not by
   * the root's type.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivErrorRelease;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final RoundProgressBar rpbRelease;

  @NonNull
  public final TextView tvErrorRelease;

  private ItemReleasePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView ivDel,
      @NonNull ImageView ivErrorRelease, @NonNull ImageView ivRelease,
      @NonNull RoundProgressBar rpbRelease, @NonNull TextView tvErrorRelease) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivDel = ivDel;
    this.ivErrorRelease = ivErrorRelease;
    this.ivRelease = ivRelease;
    this.rpbRelease = rpbRelease;
    this.tvErrorRelease = tvErrorRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView runs after inflating. The inflater itself never
   * attaches, so the view cannot be added to the parent twice.
   */
  @NonNull
  public static ItemReleasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_release_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleasePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before its check, so after a break id holds the missing one. For
    // example, with cl_progress and iv_del present but iv_error_release absent, the message names
    // iv_error_release.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_error_release;
      ImageView ivErrorRelease = rootView.findViewById(id);
      if (ivErrorRelease == null) {
        break missingId;
      }

      id = R.id.iv_release;
      ImageView ivRelease = rootView.findViewById(id);
      if (ivRelease == null) {
        break missingId;
      }

      id = R.id.rpb_release;
      RoundProgressBar rpbRelease = rootView.findViewById(id);
      if (rpbRelease == null) {
        break missingId;
      }

      id = R.id.tv_error_release;
      TextView tvErrorRelease = rootView.findViewById(id);
      if (tvErrorRelease == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup succeeded.
      return new ItemReleasePictureBinding((ConstraintLayout) rootView, clProgress, ivDel,
          ivErrorRelease, ivRelease, rpbRelease, tvErrorRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
