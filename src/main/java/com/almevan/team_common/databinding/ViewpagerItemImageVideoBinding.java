/*
 * Binds the viewpager_item_image_video layout, rooted at a ConstraintLayout, to a FrameLayout
 * field and a PhotoView field. inflate creates the tree and bind checks both ids in turn. bind
 * returns the binding only when both are found; otherwise it throws with the name of the first
 * absent id.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.photoview.PhotoView;

public final class ViewpagerItemImageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flControl;

  /**
   * Typed as the PhotoView widget, so the view under pv_picture must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView pvPicture;

  private ViewpagerItemImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flControl, @NonNull PhotoView pvPicture) {
    this.rootView = rootView;
    this.flControl = flControl;
    this.pvPicture = pvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_item_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemImageVideoBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, which is the failing one when the block is left by a
    // break. If fl_control is absent, pv_picture is never searched.
    int id;
    missingId: {
      id = R.id.fl_control;
      FrameLayout flControl = rootView.findViewById(id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.pv_picture;
      PhotoView pvPicture = rootView.findViewById(id);
      if (pvPicture == null) {
        break missingId;
      }

      return new ViewpagerItemImageVideoBinding((ConstraintLayout) rootView, flControl, pvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
