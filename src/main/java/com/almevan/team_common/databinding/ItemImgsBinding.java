/*
 * Holds the single PinchImageView of the item_imgs layout together with its RelativeLayout root.
 * The inflate overloads pass the inflated view to bind, which requires piv_view to be present and
 * then casts the root, so a root of any other type fails with ClassCastException.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.PinchImageView;

public final class ItemImgsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView pivView;

  private ItemImgsBinding(@NonNull RelativeLayout rootView, @NonNull PinchImageView pivView) {
    this.rootView = rootView;
    this.pivView = pivView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. Adding happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.piv_view;
      PinchImageView pivView = rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      return new ItemImgsBinding((RelativeLayout) rootView, pivView);
    }
    // Reached only when piv_view is absent, so the exception always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
