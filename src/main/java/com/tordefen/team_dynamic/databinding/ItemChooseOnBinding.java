/*
 * Binds the item_choose_on layout, whose root is a single RoundedImageView with no children. bind
 * only casts the root and exposes it twice, as rootView and rivItemChooseOn.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_dynamic.R;

public final class ItemChooseOnBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView rivItemChooseOn;

  private ItemChooseOnBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView rivItemChooseOn) {
    this.rootView = rootView;
    this.rivItemChooseOn = rivItemChooseOn;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseOnBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the only failures are a null root,
    // reported here, or a root of another type, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedImageView rivItemChooseOn = (RoundedImageView) rootView;

    // Both fields refer to the same view object.
    return new ItemChooseOnBinding((RoundedImageView) rootView, rivItemChooseOn);
  }
}
