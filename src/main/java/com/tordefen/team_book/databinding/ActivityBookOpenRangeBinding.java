/*
 * Binds the seven views of the activity_book_open_range layout to final typed fields under a
 * ConstraintLayout root. The inflate methods inflate that resource and pass the root to bind. bind
 * looks each view up by ID in a fixed order and throws, naming the ID, as soon as one is missing.
 * Only when all are found does it cast the root and call the private constructor, so a built
 * instance has no null fields.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookOpenRangeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbRange;

  @NonNull
  public final CardView cvRange;

  @NonNull
  public final ImageView ivRangeBg;

  @NonNull
  public final TextView tvRangeGroup;

  @NonNull
  public final TextView tvRangeSubmit;

  @NonNull
  public final TextView tvRangeWorld;

  @NonNull
  public final View vRangeLine;

  /**
   * Private, so instances come only from bind with views it has already found.
   */
  private ActivityBookOpenRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar ctbRange, @NonNull CardView cvRange, @NonNull ImageView ivRangeBg,
      @NonNull TextView tvRangeGroup, @NonNull TextView tvRangeSubmit,
      @NonNull TextView tvRangeWorld, @NonNull View vRangeLine) {
    this.rootView = rootView;
    this.ctbRange = ctbRange;
    this.cvRange = cvRange;
    this.ivRangeBg = ivRangeBg;
    this.tvRangeGroup = tvRangeGroup;
    this.tvRangeSubmit = tvRangeSubmit;
    this.tvRangeWorld = tvRangeWorld;
    this.vRangeLine = vRangeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookOpenRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookOpenRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than the parent;
    // the parent, if any, only supplies LayoutParams until addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_open_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookOpenRangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out here, skipping the constructor with id holding that
    // view's ID.
    missingId: {
      id = R.id.ctb_range;
      CommTitleBar ctbRange = rootView.findViewById(id);
      if (ctbRange == null) {
        break missingId;
      }

      id = R.id.cv_range;
      CardView cvRange = rootView.findViewById(id);
      if (cvRange == null) {
        break missingId;
      }

      id = R.id.iv_range_bg;
      ImageView ivRangeBg = rootView.findViewById(id);
      if (ivRangeBg == null) {
        break missingId;
      }

      id = R.id.tv_range_group;
      TextView tvRangeGroup = rootView.findViewById(id);
      if (tvRangeGroup == null) {
        break missingId;
      }

      id = R.id.tv_range_submit;
      TextView tvRangeSubmit = rootView.findViewById(id);
      if (tvRangeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_range_world;
      TextView tvRangeWorld = rootView.findViewById(id);
      if (tvRangeWorld == null) {
        break missingId;
      }

      id = R.id.v_range_line;
      // Typed as plain View, so whatever widget carries v_range_line is accepted, but its absence
      // still fails.
      View vRangeLine = rootView.findViewById(id);
      if (vRangeLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityBookOpenRangeBinding((ConstraintLayout) rootView, ctbRange, cvRange,
          ivRangeBg, tvRangeGroup, tvRangeSubmit, tvRangeWorld, vRangeLine);
    }
    // For example, if cv_range is missing but ctb_range exists, id is R.id.cv_range here and its
    // full name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
