/*
 * Binds the activity_time_blending layout to sixteen typed view references plus its RelativeLayout
 * root. inflate turns the layout resource into a view tree and passes its root to bind. bind looks
 * up each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. Callers create the binding once, usually from an activity's inflater, and then use the
 * public final fields in place of repeated findViewById calls. getRoot returns the top view to set
 * as content. A layout without one of these IDs makes bind throw a NullPointerException naming the
 * first ID it failed to find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordefen.team_leisurely.R;

public final class ActivityTimeBlendingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same view that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTimeBlending;

  @NonNull
  public final CheckBox cxWatch;

  @NonNull
  public final ConstraintLayout cyLocal;

  @NonNull
  public final EditText edTimeContent;

  @NonNull
  public final ImageView ivLocalClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivWatchRecording;

  @NonNull
  public final LottieAnimationView ltView;

  @NonNull
  public final LinearLayout lyTimeSelect;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final LinearLayout lyWatchRecording;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEditRelease;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectTime;

  private ActivityTimeBlendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTimeBlending, @NonNull CheckBox cxWatch,
      @NonNull ConstraintLayout cyLocal, @NonNull EditText edTimeContent,
      @NonNull ImageView ivLocalClose, @NonNull ImageView ivPlay, @NonNull ImageView ivWatchRecording,
      @NonNull LottieAnimationView ltView, @NonNull LinearLayout lyTimeSelect,
      @NonNull RelativeLayout lyTitle, @NonNull LinearLayout lyWatchRecording,
      @NonNull ScrollView scrollView, @NonNull TextView tvDuration, @NonNull TextView tvEditRelease,
      @NonNull TextView tvNumber, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.backTimeBlending = backTimeBlending;
    this.cxWatch = cxWatch;
    this.cyLocal = cyLocal;
    this.edTimeContent = edTimeContent;
    this.ivLocalClose = ivLocalClose;
    this.ivPlay = ivPlay;
    this.ivWatchRecording = ivWatchRecording;
    this.ltView = ltView;
    this.lyTimeSelect = lyTimeSelect;
    this.lyTitle = lyTitle;
    this.lyWatchRecording = lyWatchRecording;
    this.scrollView = scrollView;
    this.tvDuration = tvDuration;
    this.tvEditRelease = tvEditRelease;
    this.tvNumber = tvNumber;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBlendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; layout params on the XML's top element are
    // then not created, because LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBlendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, then added by hand when requested. The returned
    // binding therefore always wraps the layout root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_time_blending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBlendingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left through break it still holds
    // the ID that was not found. Because the block exits at the first null, only the first missing
    // view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.back_time_blending;
      // findViewById searches the whole subtree under rootView, not only its direct children, so
      // the required views may be nested at any depth.
      ImageView backTimeBlending = rootView.findViewById(id);
      if (backTimeBlending == null) {
        break missingId;
      }

      id = R.id.cx_watch;
      CheckBox cxWatch = rootView.findViewById(id);
      if (cxWatch == null) {
        break missingId;
      }

      id = R.id.cy_local;
      ConstraintLayout cyLocal = rootView.findViewById(id);
      if (cyLocal == null) {
        break missingId;
      }

      id = R.id.ed_time_content;
      EditText edTimeContent = rootView.findViewById(id);
      if (edTimeContent == null) {
        break missingId;
      }

      id = R.id.iv_local_close;
      ImageView ivLocalClose = rootView.findViewById(id);
      if (ivLocalClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_watch_recording;
      ImageView ivWatchRecording = rootView.findViewById(id);
      if (ivWatchRecording == null) {
        break missingId;
      }

      id = R.id.lt_view;
      LottieAnimationView ltView = rootView.findViewById(id);
      if (ltView == null) {
        break missingId;
      }

      id = R.id.ly_time_select;
      LinearLayout lyTimeSelect = rootView.findViewById(id);
      if (lyTimeSelect == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.ly_watch_recording;
      LinearLayout lyWatchRecording = rootView.findViewById(id);
      if (lyWatchRecording == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit_release;
      TextView tvEditRelease = rootView.findViewById(id);
      if (tvEditRelease == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityTimeBlendingBinding((RelativeLayout) rootView, backTimeBlending, cxWatch,
          cyLocal, edTimeContent, ivLocalClose, ivPlay, ivWatchRecording, ltView, lyTimeSelect,
          lyTitle, lyWatchRecording, scrollView, tvDuration, tvEditRelease, tvNumber,
          tvSelectTime);
    }
    // getResourceName returns the name as package:type/entry. For example, a missing tv_duration
    // yields a message ending in that package's :id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
