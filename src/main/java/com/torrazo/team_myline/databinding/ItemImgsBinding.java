/*
 * Inflates the item_imgs layout, or wraps a view tree that already exists, and keeps typed
 * references to its RelativeLayout root and to the PinchImageView with id imgs. Both inflate
 * overloads end in bind, which looks up that child and throws if it is absent, so every returned
 * binding has non-null fields.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.PinchImageView;

public final class ItemImgsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView imgs;

  private ItemImgsBinding(@NonNull RelativeLayout rootView, @NonNull PinchImageView imgs) {
    this.rootView = rootView;
    this.imgs = imgs;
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
    // Passing false keeps the inflater from attaching the view while still letting parent supply
    // layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_imgs, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because a null parent reaches this addView
      // call directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgs;
      PinchImageView imgs = rootView.findViewById(id);
      if (imgs == null) {
        break missingId;
      }

      return new ItemImgsBinding((RelativeLayout) rootView, imgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
