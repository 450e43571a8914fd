/*
 * Holds references to the three child views of the item_group_lable layout, a delete image and two
 * labels, under a LinearLayout root. Both inflate overloads create the tree and delegate to bind.
 * bind looks up each id once and builds the holder, or throws with the name of the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class ItemGroupLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvLabelDel;

  @NonNull
  public final TextView tvLabelName;

  private ItemGroupLableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvLabelDel, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvLabelDel = tvLabelDel;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. A true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupLableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The ids in this layout are camelCase, so they match the field names exactly. For example, if
    // tvLabelDel is absent, ivDel is found, id holds R.id.tvLabelDel at the break, and tvLabelName
    // is skipped.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvLabelDel;
      TextView tvLabelDel = (TextView) rootView.findViewById(id);
      if (tvLabelDel == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = (TextView) rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // This line is reached only when all three views exist, and the root must be a LinearLayout
      // or the cast throws.
      return new ItemGroupLableBinding((LinearLayout) rootView, ivDel, tvLabelDel, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
