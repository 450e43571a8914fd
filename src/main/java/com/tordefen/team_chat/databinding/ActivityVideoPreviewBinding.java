/*
 * Binds the activity_video_preview layout. inflate creates the tree, and bind looks up ctbVideo,
 * flVideo and sglsvVideo by ID beneath a CustomConstraintLayout root and stores them in final
 * fields. A missing view stops binding with a NullPointerException that names its ID, so a
 * returned binding always has all three references set.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_chat.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbVideo;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Holds the StandardGSYVideoPlayer found under sglsv_video. The binding only stores the
   * reference and does no playback setup itself.
   */
  @NonNull
  public final StandardGSYVideoPlayer sglsvVideo;

  private ActivityVideoPreviewBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbVideo, @NonNull FrameLayout flVideo,
      @NonNull StandardGSYVideoPlayer sglsvVideo) {
    this.rootView = rootView;
    this.ctbVideo = ctbVideo;
    this.flVideo = flVideo;
    this.sglsvVideo = sglsvVideo;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root stays detached but still gets layout parameters derived
   * from parent, if one is given. With true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ctb_video;
      CommTitleBar ctbVideo = rootView.findViewById(id);
      if (ctbVideo == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.sglsv_video;
      StandardGSYVideoPlayer sglsvVideo = rootView.findViewById(id);
      if (sglsvVideo == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a CustomConstraintLayout. It runs only
      // after all three lookups have succeeded.
      return new ActivityVideoPreviewBinding((CustomConstraintLayout) rootView, ctbVideo, flVideo,
          sglsvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
