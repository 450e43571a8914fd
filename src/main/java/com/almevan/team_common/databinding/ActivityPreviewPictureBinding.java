/*
 * View binding for activity_preview_picture. The root FrameLayout is itself flPreviewPicture, the
 * container that PreviewPictureActivity fills by replacing R.id.fl_preview_picture with its
 * fragment.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreviewPicture;

  private ActivityPreviewPictureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreviewPicture) {
    this.rootView = rootView;
    this.flPreviewPicture = flPreviewPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound, so getRoot() and flPreviewPicture are the same FrameLayout.
    FrameLayout flPreviewPicture = (FrameLayout) rootView;

    return new ActivityPreviewPictureBinding((FrameLayout) rootView, flPreviewPicture);
  }
}
