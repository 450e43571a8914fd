/*
 * Binds the fragment_video layout: a LinearLayout, a RoundProgressBar and a TeamCommonVideoPlayer
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * resolves the three children in order and throws, naming the id, at the first one missing. The
 * resulting binding exposes them as final fields.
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
import com.almevan.team_common.widget.videoplayer.TeamCommonVideoPlayer;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RoundProgressBar rpbImgVideo;

  @NonNull
  public final TeamCommonVideoPlayer sglsvVideo;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llError,
      @NonNull RoundProgressBar rpbImgVideo, @NonNull TeamCommonVideoPlayer sglsvVideo) {
    this.rootView = rootView;
    this.llError = llError;
    this.rpbImgVideo = rpbImgVideo;
    this.sglsvVideo = sglsvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned whether or not a parent is given.
    // Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rpb_img_video;
      RoundProgressBar rpbImgVideo = rootView.findViewById(id);
      if (rpbImgVideo == null) {
        break missingId;
      }

      // The last lookup is typed as TeamCommonVideoPlayer, so a view with this id of another class
      // causes a ClassCastException instead of a null result.
      id = R.id.sglsv_video;
      TeamCommonVideoPlayer sglsvVideo = rootView.findViewById(id);
      if (sglsvVideo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentVideoBinding((ConstraintLayout) rootView, llError, rpbImgVideo, sglsvVideo);
    }
    // Example: if rpb_img_video is absent, ll_error was found, id is R.id.rpb_img_video, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
