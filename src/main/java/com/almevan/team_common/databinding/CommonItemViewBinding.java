/*
 * Gives typed access to the views of the common_item_view layout, so callers need no lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * child by id, stops at the first one that is absent, and otherwise hands all of them to the
 * private constructor. The fields are final and set once, so an instance keeps pointing at the
 * views that existed when bind ran.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class CommonItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idRightArrow;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTip;

  @NonNull
  public final RelativeLayout rl;

  private CommonItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idRightArrow,
      @NonNull TextView itemDescription, @NonNull View itemDivider, @NonNull ImageView itemIcon,
      @NonNull TextView itemTip, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.idRightArrow = idRightArrow;
    this.itemDescription = itemDescription;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.itemTip = itemTip;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. attachToRoot
    // stays false so the call returns the layout root, not the parent, which is the view bind
    // needs. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.common_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.id_right_arrow;
      ImageView idRightArrow = rootView.findViewById(id);
      if (idRightArrow == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = rootView.findViewById(id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_tip;
      TextView itemTip = rootView.findViewById(id);
      if (itemTip == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // The cast means a root that is not a RelativeLayout throws ClassCastException.
      return new CommonItemViewBinding((RelativeLayout) rootView, idRightArrow, itemDescription,
          itemDivider, itemIcon, itemTip, rl);
    }
    // Example: if item_description is absent, the arrow lookup has passed, id is
    // R.id.item_description, and the message ends in its package:id/item_description name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
