/*
 * Gives typed access to the layout_dynamic_voice layout. The ConstraintLayout root is also exposed
 * as dvvDynamic, and bind looks up the other four children by id, stopping at the first one that
 * is missing. inflate always goes through bind, so both entry points enforce the same checks.
 * Callers get the root either through getRoot or through dvvDynamic.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordefen.team_dynamic.R;

public final class LayoutDynamicVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root that getRoot returns; bind takes it from the view passed in,
   * without an id lookup.
   */
  @NonNull
  public final ConstraintLayout dvvDynamic;

  @NonNull
  public final ImageView ivVoiceClose;

  @NonNull
  public final ImageView ivVoicePlayer;

  @NonNull
  public final LottieAnimationView lavVoiceAnim;

  @NonNull
  public final TextView tvVoiceTime;

  private LayoutDynamicVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dvvDynamic, @NonNull ImageView ivVoiceClose,
      @NonNull ImageView ivVoicePlayer, @NonNull LottieAnimationView lavVoiceAnim,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.dvvDynamic = dvvDynamic;
    this.ivVoiceClose = ivVoiceClose;
    this.ivVoicePlayer = ivVoicePlayer;
    this.lavVoiceAnim = lavVoiceAnim;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent-specific layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dynamic_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicVoiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout dvvDynamic = (ConstraintLayout) rootView;

      id = R.id.iv_voice_close;
      ImageView ivVoiceClose = rootView.findViewById(id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_player;
      ImageView ivVoicePlayer = rootView.findViewById(id);
      if (ivVoicePlayer == null) {
        break missingId;
      }

      // findViewById searches only inside rootView's subtree, so this id is resolved within this
      // layout alone.
      id = R.id.lav_voice_anim;
      LottieAnimationView lavVoiceAnim = rootView.findViewById(id);
      if (lavVoiceAnim == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new LayoutDynamicVoiceBinding((ConstraintLayout) rootView, dvvDynamic, ivVoiceClose,
          ivVoicePlayer, lavVoiceAnim, tvVoiceTime);
    }
    // Only a break reaches this line. id then holds the first missing child, whose resource name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
