/*
 * Gives typed access to the children of the layout_dynamic_record layout, whose root is a
 * ConstraintLayout. Every path ends in bind. inflate builds the tree without attaching it, adds it
 * to the parent if asked, and then bind resolves each child by id. The binding is constructed only
 * after all eight lookups succeed. The fields are final and set only by the private constructor,
 * so a binding always refers to the views of the tree it was made from.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.widget.RoundProgressBar;
import com.tordefen.team_dynamic.R;

public final class LayoutDynamicRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDynamicRecord;

  @NonNull
  public final ImageView ivDynamicRecord;

  @NonNull
  public final LottieAnimationView lavVoiceAnim;

  @NonNull
  public final LinearLayout llDynamicRecordDelete;

  @NonNull
  public final LinearLayout llDynamicRecordSubmit;

  /**
   * A RoundProgressBar from the team_common widget package. findViewById infers the local's type,
   * so if a view of another class has the id rpb_denamic_record, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundProgressBar rpbDenamicRecord;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  private LayoutDynamicRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDynamicRecord, @NonNull ImageView ivDynamicRecord,
      @NonNull LottieAnimationView lavVoiceAnim, @NonNull LinearLayout llDynamicRecordDelete,
      @NonNull LinearLayout llDynamicRecordSubmit,
      @NonNull RoundProgressBar rpbDenamicRecord, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.flDynamicRecord = flDynamicRecord;
    this.ivDynamicRecord = ivDynamicRecord;
    this.lavVoiceAnim = lavVoiceAnim;
    this.llDynamicRecordDelete = llDynamicRecordDelete;
    this.llDynamicRecordSubmit = llDynamicRecordSubmit;
    this.rpbDenamicRecord = rpbDenamicRecord;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is always the layout root.
    // Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dynamic_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicRecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups follow field order. For example, if fl_dynamic_record and iv_dynamic_record are
    // found but lav_voice_anim is not, the break leaves id at lav_voice_anim, and that name goes
    // into the exception.
    missingId: {
      id = R.id.fl_dynamic_record;
      FrameLayout flDynamicRecord = rootView.findViewById(id);
      if (flDynamicRecord == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_record;
      ImageView ivDynamicRecord = rootView.findViewById(id);
      if (ivDynamicRecord == null) {
        break missingId;
      }

      id = R.id.lav_voice_anim;
      LottieAnimationView lavVoiceAnim = rootView.findViewById(id);
      if (lavVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_record_delete;
      LinearLayout llDynamicRecordDelete = rootView.findViewById(id);
      if (llDynamicRecordDelete == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_record_submit;
      LinearLayout llDynamicRecordSubmit = rootView.findViewById(id);
      if (llDynamicRecordSubmit == null) {
        break missingId;
      }

      id = R.id.rpb_denamic_record;
      RoundProgressBar rpbDenamicRecord = rootView.findViewById(id);
      if (rpbDenamicRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Each local here has passed its null check, so the @NonNull fields hold real views. Only
      // the root cast can still fail, with ClassCastException.
      return new LayoutDynamicRecordBinding((ConstraintLayout) rootView, flDynamicRecord,
          ivDynamicRecord, lavVoiceAnim, llDynamicRecordDelete, llDynamicRecordSubmit,
          rpbDenamicRecord, tvRecordName, tvRecordTime);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
