/*
 * Gives typed access to the layout_pop_release_child layout: a ConstraintLayout root holding a
 * FrameLayout, an ImageView and two TextViews. Both inflate methods lead to bind, which finds each
 * child by id, stops at the first one missing, and otherwise builds the binding with every field
 * non-null. The binding keeps no state beyond these final view references.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;

public final class LayoutPopReleaseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPop;

  @NonNull
  public final ImageView ivPopSelect;

  @NonNull
  public final TextView tvPopChildDesc;

  @NonNull
  public final TextView tvPopChildTile;

  private LayoutPopReleaseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPop, @NonNull ImageView ivPopSelect,
      @NonNull TextView tvPopChildDesc, @NonNull TextView tvPopChildTile) {
    this.rootView = rootView;
    this.flPop = flPop;
    this.ivPopSelect = ivPopSelect;
    this.tvPopChildDesc = tvPopChildDesc;
    this.tvPopChildTile = tvPopChildTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopReleaseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopReleaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the layout root. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_release_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopReleaseChildBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order. For example, if fl_pop and iv_pop_select are found but
    // tv_pop_child_desc is not, the exception names tv_pop_child_desc, and tv_pop_child_tile is
    // never checked.
    missingId: {
      id = R.id.fl_pop;
      FrameLayout flPop = rootView.findViewById(id);
      if (flPop == null) {
        break missingId;
      }

      id = R.id.iv_pop_select;
      ImageView ivPopSelect = rootView.findViewById(id);
      if (ivPopSelect == null) {
        break missingId;
      }

      id = R.id.tv_pop_child_desc;
      TextView tvPopChildDesc = rootView.findViewById(id);
      if (tvPopChildDesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_child_tile;
      TextView tvPopChildTile = rootView.findViewById(id);
      if (tvPopChildTile == null) {
        break missingId;
      }

      // This line is reached only after all four checks pass. If the view passed in is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new LayoutPopReleaseChildBinding((ConstraintLayout) rootView, flPop, ivPopSelect,
          tvPopChildDesc, tvPopChildTile);
    }
    // Maps the numeric id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
