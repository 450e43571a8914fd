/*
 * Wraps the item_release_video layout, whose ConstraintLayout root must contain a VideoPictureView
 * with the id vpv_release. Both inflate overloads end in bind, which is the only path to the
 * private constructor.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.VideoPictureView;

public final class ItemReleaseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPictureView vpvRelease;

  private ItemReleaseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPictureView vpvRelease) {
    this.rootView = rootView;
    this.vpvRelease = vpvRelease;
  }

  /**
   * Returns the view given to bind, so it is the inflated layout's own top view and never the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params, but attaches only through the addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_release_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and its descendants; a single miss breaks out with id still
    // set to vpv_release.
    missingId: {
      id = R.id.vpv_release;
      VideoPictureView vpvRelease = rootView.findViewById(id);
      if (vpvRelease == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new ItemReleaseVideoBinding((ConstraintLayout) rootView, vpvRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
