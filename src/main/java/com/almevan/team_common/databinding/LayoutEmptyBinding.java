/*
 * Binds the empty-state layout, whose FrameLayout root has a ConstraintLayout, picture and arrow
 * image views, a description text and a submit row with its own text among its descendants. The
 * inflate overloads inflate the layout and defer to bind, which looks up all six children by id
 * and stops at the first missing one; only a complete set reaches the private constructor. Unlike
 * bindings whose root doubles as a field, every field here except rootView comes from a lookup.
 */
package com.almevan.team_common.databinding;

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

import com.almevan.team_common.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmptyArrow;

  @NonNull
  public final ImageView ivEmptyPicture;

  @NonNull
  public final LinearLayout llEmptySubmit;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptySubmit;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clEmpty,
      @NonNull ImageView ivEmptyArrow, @NonNull ImageView ivEmptyPicture,
      @NonNull LinearLayout llEmptySubmit, @NonNull TextView tvEmptyDesc,
      @NonNull TextView tvEmptySubmit) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivEmptyArrow = ivEmptyArrow;
    this.ivEmptyPicture = ivEmptyPicture;
    this.llEmptySubmit = llEmptySubmit;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptySubmit = tvEmptySubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, so bind gets the FrameLayout
    // it casts.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order from cl_empty to tv_empty_submit, which decides which id an
      // error names when several are absent.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty_arrow;
      ImageView ivEmptyArrow = rootView.findViewById(id);
      if (ivEmptyArrow == null) {
        break missingId;
      }

      id = R.id.iv_empty_picture;
      ImageView ivEmptyPicture = rootView.findViewById(id);
      if (ivEmptyPicture == null) {
        break missingId;
      }

      id = R.id.ll_empty_submit;
      // The result type is inferred from the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of breaking to the error.
      LinearLayout llEmptySubmit = rootView.findViewById(id);
      if (llEmptySubmit == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_submit;
      TextView tvEmptySubmit = rootView.findViewById(id);
      if (tvEmptySubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException after all six
      // lookups succeed.
      return new LayoutEmptyBinding((FrameLayout) rootView, clEmpty, ivEmptyArrow, ivEmptyPicture,
          llEmptySubmit, tvEmptyDesc, tvEmptySubmit);
    }
    // If both iv_empty_picture and tv_empty_desc are missing, the break happens at
    // iv_empty_picture, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
