/*
 * Binds the item_leisurely_list layout: a ConstraintLayout root that holds one FrameLayout,
 * flLeisurelyItemContainer. inflate builds the tree and passes the root to bind, which needs that
 * single child to exist. Callers then reach the container through the field and the root through
 * getRoot.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class ItemLeisurelyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLeisurelyItemContainer;

  private ItemLeisurelyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLeisurelyItemContainer) {
    this.rootView = rootView;
    this.flLeisurelyItemContainer = flLeisurelyItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeisurelyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeisurelyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_leisurely_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeisurelyListBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so a failure here always reports fl_leisurely_item_container.
    missingId: {
      id = R.id.fl_leisurely_item_container;
      FrameLayout flLeisurelyItemContainer = rootView.findViewById(id);
      if (flLeisurelyItemContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemLeisurelyListBinding((ConstraintLayout) rootView, flLeisurelyItemContainer);
    }
    // Builds the exception message from the resource name of the missing ID rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
