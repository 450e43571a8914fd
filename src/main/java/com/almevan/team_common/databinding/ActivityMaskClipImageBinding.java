/*
 * View binding for activity_mask_clip_image. It exposes the cancel and start text views and the
 * ClipViewLayout that sits under a RelativeLayout root. bind looks up the three ids in order and
 * throws on the first one that is missing, giving its resource name.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.ClipViewLayout;

public final class ActivityMaskClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelClipTv;

  @NonNull
  public final ClipViewLayout clipView;

  @NonNull
  public final TextView startClipTv;

  private ActivityMaskClipImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelClipTv, @NonNull ClipViewLayout clipView,
      @NonNull TextView startClipTv) {
    this.rootView = rootView;
    this.cancelClipTv = cancelClipTv;
    this.clipView = clipView;
    this.startClipTv = startClipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mask_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskClipImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block and falls through to the throw, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.cancel_clip_tv;
      TextView cancelClipTv = rootView.findViewById(id);
      if (cancelClipTv == null) {
        break missingId;
      }

      // The lookup is typed as ClipViewLayout, so a view with this id of another class fails with
      // a ClassCastException rather than returning null.
      id = R.id.clip_view;
      ClipViewLayout clipView = rootView.findViewById(id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.start_clip_tv;
      TextView startClipTv = rootView.findViewById(id);
      if (startClipTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; getRoot returns it with that type.
      return new ActivityMaskClipImageBinding((RelativeLayout) rootView, cancelClipTv, clipView,
          startClipTv);
    }
    // For example, if start_clip_tv is absent, the message ends with that view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
