/*
 * Wraps the inflated base-title layout so callers get typed references instead of repeated
 * lookups. The root is a ConstraintLayout holding back and right icons, a right-hand container and
 * text, a title and a plain line view. Both inflate overloads funnel into bind, which resolves
 * every child by id once and passes them to the private constructor. A missing child aborts
 * construction with a NullPointerException naming that id.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind casts rootView itself rather than searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout clBaseTitle;

  @NonNull
  public final ImageView ivBaseBack;

  @NonNull
  public final ImageView ivBaseRight;

  @NonNull
  public final LinearLayout llBaseRight;

  @NonNull
  public final TextView tvBaseRight;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final View vBaseLine;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private LayoutBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseTitle, @NonNull ImageView ivBaseBack,
      @NonNull ImageView ivBaseRight, @NonNull LinearLayout llBaseRight,
      @NonNull TextView tvBaseRight, @NonNull TextView tvBaseTitle, @NonNull View vBaseLine) {
    this.rootView = rootView;
    this.clBaseTitle = clBaseTitle;
    this.ivBaseBack = ivBaseBack;
    this.ivBaseRight = ivBaseRight;
    this.llBaseRight = llBaseRight;
    this.tvBaseRight = tvBaseRight;
    this.tvBaseTitle = tvBaseTitle;
    this.vBaseLine = vBaseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater but never lets it attach, so the returned view is always the
   * layout's own root, which bind then casts. With attachToParent true the parent must be
   * non-null, and the root is added by hand afterward.
   */
  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a ConstraintLayout.
      ConstraintLayout clBaseTitle = (ConstraintLayout) rootView;

      id = R.id.iv_base_back;
      ImageView ivBaseBack = rootView.findViewById(id);
      if (ivBaseBack == null) {
        break missingId;
      }

      id = R.id.iv_base_right;
      ImageView ivBaseRight = rootView.findViewById(id);
      if (ivBaseRight == null) {
        break missingId;
      }

      id = R.id.ll_base_right;
      LinearLayout llBaseRight = rootView.findViewById(id);
      if (llBaseRight == null) {
        break missingId;
      }

      id = R.id.tv_base_right;
      TextView tvBaseRight = rootView.findViewById(id);
      if (tvBaseRight == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.v_base_line;
      View vBaseLine = rootView.findViewById(id);
      if (vBaseLine == null) {
        break missingId;
      }

      return new LayoutBaseTitleBinding((ConstraintLayout) rootView, clBaseTitle, ivBaseBack,
          ivBaseRight, llBaseRight, tvBaseRight, tvBaseTitle, vBaseLine);
    }
    // Turns the numeric id left by the failed check into its resource name for the exception text.
    // For example, when only iv_base_right is absent, the name ends in id/iv_base_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
