/*
 * Maps the video replacement layout, rooted at a CustomConstraintLayout, onto four typed fields: a
 * CommTitleBar, a FrameLayout, a ProgressBar and a TextView. Inflation always goes through bind.
 * bind searches the root for each id in turn and either returns a complete instance or throws
 * NullPointerException naming the first absent id.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_message.R;

public final class ActivityGroupReplaceVideoBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbReplaceVideo;

  /**
   * The FrameLayout found under fl_replace_video; this binding only exposes it and adds no
   * children to it.
   */
  @NonNull
  public final FrameLayout flReplaceVideo;

  @NonNull
  public final ProgressBar pbReplace;

  @NonNull
  public final TextView tvReplaceVideo;

  private ActivityGroupReplaceVideoBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbReplaceVideo, @NonNull FrameLayout flReplaceVideo,
      @NonNull ProgressBar pbReplace, @NonNull TextView tvReplaceVideo) {
    this.rootView = rootView;
    this.ctbReplaceVideo = ctbReplaceVideo;
    this.flReplaceVideo = flReplaceVideo;
    this.pbReplace = pbReplace;
    this.tvReplaceVideo = tvReplaceVideo;
  }

  /**
   * Typed as CustomConstraintLayout, the same class that bind casts the root to.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupReplaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupReplaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for its layout params but is never attached by the
    // inflater; attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_replace_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupReplaceVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Checked in the order ctb_replace_video, fl_replace_video, pb_replace, tv_replace_video; if
    // two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.ctb_replace_video;
      CommTitleBar ctbReplaceVideo = rootView.findViewById(id);
      if (ctbReplaceVideo == null) {
        break missingId;
      }

      id = R.id.fl_replace_video;
      FrameLayout flReplaceVideo = rootView.findViewById(id);
      if (flReplaceVideo == null) {
        break missingId;
      }

      id = R.id.pb_replace;
      ProgressBar pbReplace = rootView.findViewById(id);
      if (pbReplace == null) {
        break missingId;
      }

      id = R.id.tv_replace_video;
      TextView tvReplaceVideo = rootView.findViewById(id);
      if (tvReplaceVideo == null) {
        break missingId;
      }

      // A root that is not a CustomConstraintLayout fails this cast with ClassCastException, once
      // the four lookups have passed.
      return new ActivityGroupReplaceVideoBinding((CustomConstraintLayout) rootView, ctbReplaceVideo,
          flReplaceVideo, pbReplace, tvReplaceVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
