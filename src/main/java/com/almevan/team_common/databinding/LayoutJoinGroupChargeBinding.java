/*
 * Wraps the layout_join_group_charge layout in a binding object that exposes its root and three
 * child views as fields. The inflate overloads create the tree and delegate to bind, and bind
 * alone can wrap a tree that already exists. clGroupCharge is not a child lookup but the root
 * itself, so it and getRoot return the same ConstraintLayout.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class LayoutJoinGroupChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupCharge;

  @NonNull
  public final RoundedImageView rivChargePortrait;

  @NonNull
  public final TextView tvChargeDesc;

  @NonNull
  public final TextView tvChargeTitle;

  private LayoutJoinGroupChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupCharge, @NonNull RoundedImageView rivChargePortrait,
      @NonNull TextView tvChargeDesc, @NonNull TextView tvChargeTitle) {
    this.rootView = rootView;
    this.clGroupCharge = clGroupCharge;
    this.rivChargePortrait = rivChargePortrait;
    this.tvChargeDesc = tvChargeDesc;
    this.tvChargeTitle = tvChargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinGroupChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinGroupChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by addView below when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_join_group_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinGroupChargeBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in a fixed order, and the first null leaves its ID in id and jumps to the
    // throw. For example, a missing tv_charge_desc gives a message naming tv_charge_desc, even if
    // tv_charge_title is also absent.
    missingId: {
      // No lookup here: the root view is taken directly as clGroupCharge. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout clGroupCharge = (ConstraintLayout) rootView;

      id = R.id.riv_charge_portrait;
      RoundedImageView rivChargePortrait = rootView.findViewById(id);
      if (rivChargePortrait == null) {
        break missingId;
      }

      id = R.id.tv_charge_desc;
      TextView tvChargeDesc = rootView.findViewById(id);
      if (tvChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      TextView tvChargeTitle = rootView.findViewById(id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      return new LayoutJoinGroupChargeBinding((ConstraintLayout) rootView, clGroupCharge,
          rivChargePortrait, tvChargeDesc, tvChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
