/*
 * Binds the dialog_local_recording layout to typed references: a CircleTextProgressbar, two
 * ImageViews, a Lottie animation view, five LinearLayouts and three TextViews. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up each child by ID,
 * except lyAll, which it takes from the root itself, and builds the binding only when every lookup
 * succeeds. As a result, lyAll and getRoot refer to the same LinearLayout. A missing child makes
 * bind throw a NullPointerException naming the ID that was not found.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.view.CircleTextProgressbar;

public final class DialogLocalRecordingBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout; also stored in lyAll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextProgressbar circleCenter;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LottieAnimationView lvPlayApply;

  /**
   * Same object as rootView, so changes made through lyAll, such as visibility or padding, apply
   * to the whole dialog layout.
   */
  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final LinearLayout lyLocalPlay;

  @NonNull
  public final LinearLayout lyLocalRecording;

  @NonNull
  public final LinearLayout lyPlaying;

  @NonNull
  public final LinearLayout lyRecording;

  @NonNull
  public final TextView tvPlayType;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private DialogLocalRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextProgressbar circleCenter, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivDelete, @NonNull LottieAnimationView lvPlayApply,
      @NonNull LinearLayout lyAll, @NonNull LinearLayout lyLocalPlay,
      @NonNull LinearLayout lyLocalRecording, @NonNull LinearLayout lyPlaying,
      @NonNull LinearLayout lyRecording, @NonNull TextView tvPlayType, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleCenter = circleCenter;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.lvPlayApply = lvPlayApply;
    this.lyAll = lyAll;
    this.lyLocalPlay = lyLocalPlay;
    this.lyLocalRecording = lyLocalRecording;
    this.lyPlaying = lyPlaying;
    this.lyRecording = lyRecording;
    this.tvPlayType = tvPlayType;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller supplies a container, for instance a
    // dialog's content view, through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand when asked, so attachToParent
    // true needs a non-null parent and the binding wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_local_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalRecordingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed ID. The lyAll step
    // sets no ID, so a failure after it still reports the ID of the lookup that actually failed.
    missingId: {
      id = R.id.circle_center;
      CircleTextProgressbar circleCenter = rootView.findViewById(id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lv_play_apply;
      LottieAnimationView lvPlayApply = rootView.findViewById(id);
      if (lvPlayApply == null) {
        break missingId;
      }

      // ly_all is the root view itself
      LinearLayout lyAll = (LinearLayout) rootView;

      id = R.id.ly_local_play;
      LinearLayout lyLocalPlay = rootView.findViewById(id);
      if (lyLocalPlay == null) {
        break missingId;
      }

      id = R.id.ly_local_recording;
      LinearLayout lyLocalRecording = rootView.findViewById(id);
      if (lyLocalRecording == null) {
        break missingId;
      }

      id = R.id.ly_playing;
      LinearLayout lyPlaying = rootView.findViewById(id);
      if (lyPlaying == null) {
        break missingId;
      }

      id = R.id.ly_recording;
      LinearLayout lyRecording = rootView.findViewById(id);
      if (lyRecording == null) {
        break missingId;
      }

      id = R.id.tv_play_type;
      TextView tvPlayType = rootView.findViewById(id);
      if (tvPlayType == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView and lyAll are passed as the same
      // reference.
      return new DialogLocalRecordingBinding((LinearLayout) rootView, circleCenter, ivConfirm,
          ivDelete, lvPlayApply, lyAll, lyLocalPlay, lyLocalRecording, lyPlaying, lyRecording,
          tvPlayType, tvText, tvTime);
    }
    // getResourceName yields a package:type/entry name. For example, a missing tv_time gives a
    // message ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
