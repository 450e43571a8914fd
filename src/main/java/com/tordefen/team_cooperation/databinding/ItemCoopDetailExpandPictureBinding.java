/*
 * Binds the item_coop_detail_expand_picture layout, a LinearLayout root holding one
 * RoundedImageView, by funnelling both inflate overloads into bind, which looks the image up once
 * and keeps it in a final field.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

/**
 * 展开布局管理类
 */
public final class ItemCoopDetailExpandPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind, which has already checked the lookup, so it is never null once an
   * instance exists.
   */
  @NonNull
  public final RoundedImageView ivCoopDetailExpand;

  private ItemCoopDetailExpandPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCoopDetailExpand) {
    this.rootView = rootView;
    this.ivCoopDetailExpand = ivCoopDetailExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoopDetailExpandPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoopDetailExpandPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from parent
    // without attaching, and the optional addView below keeps them; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coop_detail_expand_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoopDetailExpandPictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the resource id that
    // was not found.
    missingId: {
      id = R.id.iv_coop_detail_expand;
      RoundedImageView ivCoopDetailExpand = rootView.findViewById(id);
      if (ivCoopDetailExpand == null) {
        break missingId;
      }

      return new ItemCoopDetailExpandPictureBinding((LinearLayout) rootView, ivCoopDetailExpand);
    }
    // Converts the numeric id to its resource name so the exception text names the missing view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
