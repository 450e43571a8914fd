/*
 * Wraps an inflated layout_rapid_blendind layout, holding its root plus three identified child
 * views. inflate creates the layout and hands the root to bind, which also serves roots created
 * elsewhere. The llRapidBlending field is the root itself, taken by a cast rather than a lookup,
 * so bind searches only for the other three views and throws naming the first one it cannot find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordefen.team_leisurely.R;

/**
 * A view binding class for the view 'layout_rapid_blendind.xml'.
 */
public final class LayoutRapidBlendindBinding implements ViewBinding {
  /**
   * The same object as llRapidBlending; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root itself rather than by a lookup, so it and rootView always refer to one
   * view.
   */
  @NonNull
  public final LinearLayout llRapidBlending;

  @NonNull
  public final LottieAnimationView lottieBlending;

  @NonNull
  public final TextView tvRapidBlending;

  /**
   * Typed as plain View, so any kind of view under v_red_dot_notify satisfies the lookup.
   */
  @NonNull
  public final View vRedDotNotify;

  private LayoutRapidBlendindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRapidBlending, @NonNull LottieAnimationView lottieBlending,
      @NonNull TextView tvRapidBlending, @NonNull View vRedDotNotify) {
    this.rootView = rootView;
    this.llRapidBlending = llRapidBlending;
    this.lottieBlending = lottieBlending;
    this.tvRapidBlending = tvRapidBlending;
    this.vRedDotNotify = vRedDotNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRapidBlendindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRapidBlendindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only sets the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_rapid_blendind, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRapidBlendindBinding bind(@NonNull View rootView) {
    // id is assigned before any break below, so the error path always has a value to report.
    int id;
    missingId: {
      // The root view itself is the llRapidBlending container.
      LinearLayout llRapidBlending = (LinearLayout) rootView;

      // The root cast above happens before this lookup, so a root that is not a LinearLayout fails
      // with ClassCastException before any view is searched for.
      id = R.id.lottie_blending;
      LottieAnimationView lottieBlending = rootView.findViewById(id);
      if (lottieBlending == null) {
        break missingId;
      }

      id = R.id.tv_rapid_blending;
      TextView tvRapidBlending = rootView.findViewById(id);
      if (tvRapidBlending == null) {
        break missingId;
      }

      id = R.id.v_red_dot_notify;
      View vRedDotNotify = rootView.findViewById(id);
      if (vRedDotNotify == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llRapidBlending.
      return new LayoutRapidBlendindBinding((LinearLayout) rootView, llRapidBlending,
          lottieBlending, tvRapidBlending, vRedDotNotify);
    }
    // Names the first missing id in the order lottie_blending, tv_rapid_blending,
    // v_red_dot_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
