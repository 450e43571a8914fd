/*
 * Binds two mask views that are inflated straight into a caller's container rather than under a
 * root of their own. inflate adds the layout's content to the parent and then binds against that
 * parent. As a result getRoot returns the caller's ViewGroup, and both masks are found among its
 * descendants.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class MergeLeftRightMaskLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View leftMask;

  @NonNull
  public final View rightMask;

  private MergeLeftRightMaskLayoutBinding(@NonNull View rootView, @NonNull View leftMask,
      @NonNull View rightMask) {
    this.rootView = rootView;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLeftRightMaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content has nowhere else to go, so a null one is rejected
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_left_right_mask_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLeftRightMaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.left_mask;
      View leftMask = rootView.findViewById(id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      View rightMask = rootView.findViewById(id);
      if (rightMask == null) {
        break missingId;
      }

      // rootView is not cast here, so bind works with any View that contains both ids.
      return new MergeLeftRightMaskLayoutBinding(rootView, leftMask, rightMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
