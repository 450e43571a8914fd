/*
 * Binds the voice layout: close and play image views, a Lottie animation view, a time text view
 * and the root ConstraintLayout, which is also exposed as dvvDynamic. Inflation flows through the
 * three-argument inflate into bind, which resolves the four looked-up children in order and only
 * then calls the private constructor, so all fields are set together.
 */
package com.almevan.team_common.databinding;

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
import com.almevan.team_common.R;

public final class LayoutDynamicVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root cast, so changes made
   * through either reference affect one view.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_dynamic_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicVoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Runs before id is first assigned; this compiles because every break that leads to reading
      // id comes after an assignment. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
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

      id = R.id.lav_voice_anim;
      // findViewById is generic, so the result is cast to LottieAnimationView by this assignment;
      // a view with this id of another class throws ClassCastException instead of breaking.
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
    // If the play icon is found but lav_voice_anim is not, id holds R.id.lav_voice_anim and the
    // message names it; later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
