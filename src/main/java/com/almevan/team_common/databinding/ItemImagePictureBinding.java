/*
 * Wraps the views of the item_image_picture layout: an error LinearLayout, a PhotoView picture and
 * a RoundProgressBar under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * looks up each child by id, and only when all three are found does it build the holder through
 * the private constructor, so every instance comes from bind with non-null views.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.RoundProgressBar;
import com.almevan.team_common.widget.photoview.PhotoView;

public final class ItemImagePictureBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it was given to ConstraintLayout, so getRoot
   * returns exactly that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final PhotoView pvPicture;

  @NonNull
  public final RoundProgressBar rpbImgPicture;

  private ItemImagePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llError, @NonNull PhotoView pvPicture,
      @NonNull RoundProgressBar rpbImgPicture) {
    this.rootView = rootView;
    this.llError = llError;
    this.pvPicture = pvPicture;
    this.rpbImgPicture = rpbImgPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view by hand. Passing attachToParent true with a null parent ends in a NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemImagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.pv_picture;
      PhotoView pvPicture = rootView.findViewById(id);
      if (pvPicture == null) {
        break missingId;
      }

      id = R.id.rpb_img_picture;
      RoundProgressBar rpbImgPicture = rootView.findViewById(id);
      if (rpbImgPicture == null) {
        break missingId;
      }

      return new ItemImagePictureBinding((ConstraintLayout) rootView, llError, pvPicture,
          rpbImgPicture);
    }
    // Turns the failed id into its resource name. For example, a layout lacking pv_picture gives a
    // message ending in pv_picture, and rpb_img_picture is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
