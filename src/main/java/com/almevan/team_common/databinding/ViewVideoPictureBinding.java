/*
 * Binds the view_video_picture layout, whose root is a CardView, to typed fields for its progress
 * container, image views, round progress bar and text mask. inflate builds the tree and passes it
 * to bind, which looks up each child id in a fixed order. bind either returns a fully populated
 * object or throws, naming the first id it could not find. Callers then reach the children through
 * the final fields, which stay tied to that one tree.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.RoundProgressBar;

public final class ViewVideoPictureBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to it; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clProgressVideo;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivErrorReleaseVideo;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView rivCooperationPic;

  /**
   * The view with id rpb_release_video must be a RoundProgressBar, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBar rpbReleaseVideo;

  @NonNull
  public final TextView tvContentMoreMask;

  private ViewVideoPictureBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clProgressVideo, @NonNull ImageView ivDel,
      @NonNull ImageView ivErrorReleaseVideo, @NonNull ImageView ivVideoIcon,
      @NonNull ImageView rivCooperationPic, @NonNull RoundProgressBar rpbReleaseVideo,
      @NonNull TextView tvContentMoreMask) {
    this.rootView = rootView;
    this.clProgressVideo = clProgressVideo;
    this.ivDel = ivDel;
    this.ivErrorReleaseVideo = ivErrorReleaseVideo;
    this.ivVideoIcon = ivVideoIcon;
    this.rivCooperationPic = rivCooperationPic;
    this.rpbReleaseVideo = rpbReleaseVideo;
    this.tvContentMoreMask = tvContentMoreMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; parent must be
   * non-null in that case.
   */
  @NonNull
  public static ViewVideoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks to the code after the block, so
    // only the first absent id is reported. For example, if iv_del is absent, the message names
    // iv_del even when later ids are also absent.
    missingId: {
      id = R.id.cl_progress_video;
      ConstraintLayout clProgressVideo = rootView.findViewById(id);
      if (clProgressVideo == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_error_release_video;
      ImageView ivErrorReleaseVideo = rootView.findViewById(id);
      if (ivErrorReleaseVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.riv_cooperation_pic;
      ImageView rivCooperationPic = rootView.findViewById(id);
      if (rivCooperationPic == null) {
        break missingId;
      }

      id = R.id.rpb_release_video;
      RoundProgressBar rpbReleaseVideo = rootView.findViewById(id);
      if (rpbReleaseVideo == null) {
        break missingId;
      }

      id = R.id.tv_content_more_mask;
      TextView tvContentMoreMask = rootView.findViewById(id);
      if (tvContentMoreMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the root to be a CardView.
      return new ViewVideoPictureBinding((CardView) rootView, clProgressVideo, ivDel,
          ivErrorReleaseVideo, ivVideoIcon, rivCooperationPic, rpbReleaseVideo, tvContentMoreMask);
    }
    // Resolves the recorded id to its resource name so the exception text is readable rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
