/*
 * Binds the item_coop_detail_expand_video layout, a ConstraintLayout root around a CardView, and
 * exposes that CardView so callers can reach it directly; this class adds no children to it.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_cooperation.R;

/**
 * 拓展视频播放布局类
 */
public final class ItemCoopDetailExpandVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cv_coop_detail_expand_video_player_container, searching the root and all its
   * descendants.
   */
  @NonNull
  public final CardView cvCoopDetailExpandVideoPlayerContainer;

  private ItemCoopDetailExpandVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCoopDetailExpandVideoPlayerContainer) {
    this.rootView = rootView;
    this.cvCoopDetailExpandVideoPlayerContainer = cvCoopDetailExpandVideoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoopDetailExpandVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater produces no layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoopDetailExpandVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps control of attaching here, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.item_coop_detail_expand_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoopDetailExpandVideoBinding bind(@NonNull View rootView) {
    int id;
    // If the CardView is missing, control skips the return and falls through to the exception with
    // id still set to the CardView's id.
    missingId: {
      id = R.id.cv_coop_detail_expand_video_player_container;
      CardView cvCoopDetailExpandVideoPlayerContainer = rootView.findViewById(id);
      if (cvCoopDetailExpandVideoPlayerContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemCoopDetailExpandVideoBinding((ConstraintLayout) rootView,
          cvCoopDetailExpandVideoPlayerContainer);
    }
    // The message carries the resource name, so a missing container reads as its layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
