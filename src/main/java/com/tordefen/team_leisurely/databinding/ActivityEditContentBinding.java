/*
 * Binds the activity_edit_content layout, whose root is a RelativeLayout, into fourteen typed view
 * references. Both inflate methods inflate the layout and pass the result to bind; bind can also
 * be called directly on a root inflated elsewhere. bind checks each child by ID in field order and
 * builds the instance through the private constructor only when all are present. Otherwise it
 * throws with the name of the first ID it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEditContentBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to RelativeLayout; getRoot returns this same instance, typed
   * as the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backEditContent;

  @NonNull
  public final ConstraintLayout cyLocal;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLocalClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecording;

  /**
   * Like every other field it is non-null, because bind only constructs the binding after every
   * lookup has succeeded.
   */
  @NonNull
  public final LottieAnimationView ltView;

  @NonNull
  public final LinearLayout lyRecording;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEditRelease;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, with bind as its only caller. It only stores the arguments, so no view is touched or
   * configured at construction.
   */
  private ActivityEditContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backEditContent, @NonNull ConstraintLayout cyLocal,
      @NonNull EditText editComment, @NonNull ImageView ivLabel, @NonNull ImageView ivLocalClose,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecording,
      @NonNull LottieAnimationView ltView, @NonNull LinearLayout lyRecording,
      @NonNull RelativeLayout lyTitle, @NonNull ScrollView scrollView, @NonNull TextView tvDuration,
      @NonNull TextView tvEditRelease, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.backEditContent = backEditContent;
    this.cyLocal = cyLocal;
    this.editComment = editComment;
    this.ivLabel = ivLabel;
    this.ivLocalClose = ivLocalClose;
    this.ivPlay = ivPlay;
    this.ivRecording = ivRecording;
    this.ltView = ltView;
    this.lyRecording = lyRecording;
    this.lyTitle = lyTitle;
    this.scrollView = scrollView;
    this.tvDuration = tvDuration;
    this.tvEditRelease = tvEditRelease;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // On the first null result, control breaks out of this block and skips the constructor. id
    // keeps the ID that failed because it is set before each lookup.
    missingId: {
      id = R.id.back_edit_content;
      ImageView backEditContent = rootView.findViewById(id);
      if (backEditContent == null) {
        break missingId;
      }

      id = R.id.cy_local;
      ConstraintLayout cyLocal = rootView.findViewById(id);
      if (cyLocal == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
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

      id = R.id.iv_recording;
      ImageView ivRecording = rootView.findViewById(id);
      if (ivRecording == null) {
        break missingId;
      }

      // If lt_view is absent, the seven earlier lookups pass and the break fires here with id set
      // to R.id.lt_view. ly_recording through tv_number are then never looked up.
      id = R.id.lt_view;
      LottieAnimationView ltView = rootView.findViewById(id);
      if (ltView == null) {
        break missingId;
      }

      id = R.id.ly_recording;
      LinearLayout lyRecording = rootView.findViewById(id);
      if (lyRecording == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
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

      // Only reached when every lookup returned non-null; the cast requires the passed root to be
      // a RelativeLayout.
      return new ActivityEditContentBinding((RelativeLayout) rootView, backEditContent, cyLocal,
          editComment, ivLabel, ivLocalClose, ivPlay, ivRecording, ltView, lyRecording, lyTitle,
          scrollView, tvDuration, tvEditRelease, tvNumber);
    }
    // The reported name is the full resource name, e.g.
    // "com.tordefen.team_leisurely:id/lt_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate methods also throw it for a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
