/*
 * Provides typed access to layout_base_title: two ImageViews, a LinearLayout, two TextViews and a
 * plain View, all under a ConstraintLayout root. inflate produces the tree and hands it to bind.
 * bind searches for iv_base_back, iv_base_right, ll_base_right, tv_base_right, tv_base_title and
 * v_base_line in that order. A binding is returned only when all six are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.torrazo.team_myline.databinding;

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

import com.torrazo.team_myline.R;

public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Typed as View because bind retrieves it without requiring a more specific class.
   */
  @NonNull
  public final View vBaseLine;

  private LayoutBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBaseBack, @NonNull ImageView ivBaseRight,
      @NonNull LinearLayout llBaseRight, @NonNull TextView tvBaseRight,
      @NonNull TextView tvBaseTitle, @NonNull View vBaseLine) {
    this.rootView = rootView;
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

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_title, parent, false);
    // Attaching is done here rather than by the inflater, so the same root view is returned
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block lands on the failure code below; a normal pass always returns from
    // inside it.
    missingId: {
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
      // findViewById on rootView also matches rootView itself, so an id placed on the root would
      // satisfy this check.
      View vBaseLine = rootView.findViewById(id);
      if (vBaseLine == null) {
        break missingId;
      }

      return new LayoutBaseTitleBinding((ConstraintLayout) rootView, ivBaseBack, ivBaseRight,
          llBaseRight, tvBaseRight, tvBaseTitle, vBaseLine);
    }
    // If, say, ll_base_right is absent, id equals R.id.ll_base_right at this point, and the thrown
    // message contains its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
