/*
 * Binds the item_cooperation layout, a ConstraintLayout root holding one LinearLayout, and returns
 * both as fields so callers reach the inner container without looking it up again.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_cooperation.R;

/**
 * 大列表布局管理类
 */
public final class ItemCooperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The inner LinearLayout found by R.id.ll_item_cooperation; holding it in a final field avoids a
   * lookup on each use.
   */
  @NonNull
  public final LinearLayout llItemCooperation;

  private ItemCooperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemCooperation) {
    this.rootView = rootView;
    this.llItemCooperation = llItemCooperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free to be added
    // elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; attachToParent true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break when the one lookup fails, with id pointing at
    // ll_item_cooperation.
    missingId: {
      id = R.id.ll_item_cooperation;
      LinearLayout llItemCooperation = rootView.findViewById(id);
      if (llItemCooperation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemCooperationBinding((ConstraintLayout) rootView, llItemCooperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
