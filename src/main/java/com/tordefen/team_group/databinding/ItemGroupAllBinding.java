/*
 * Inflates an item layout holding a card, an image and a text, and wraps them in a binding with
 * typed fields. Inflation and binding are split: either inflate overload inflates without
 * attaching, optionally calls addView, and then delegates to bind. bind resolves the three
 * children in a fixed order and throws on the first one it cannot find. It then casts the root to
 * ConstraintLayout.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ItemGroupAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInnerGroupAvatar;

  @NonNull
  public final ImageView ivInnerGroupAvatar;

  @NonNull
  public final TextView tvInnerGroupName;

  private ItemGroupAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvInnerGroupAvatar, @NonNull ImageView ivInnerGroupAvatar,
      @NonNull TextView tvInnerGroupName) {
    this.rootView = rootView;
    this.cvInnerGroupAvatar = cvInnerGroupAvatar;
    this.ivInnerGroupAvatar = ivInnerGroupAvatar;
    this.tvInnerGroupName = tvInnerGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload always inflates detached, so the root gets default layout params
    // until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup. Success returns from inside
    // it, so falling out always means a lookup returned null.
    missingId: {
      // findViewById searches rootView and its descendants. The card, image and text may therefore
      // sit at any depth under the root.
      id = R.id.cv_innerGroup_avatar;
      CardView cvInnerGroupAvatar = rootView.findViewById(id);
      if (cvInnerGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_innerGroup_avatar;
      ImageView ivInnerGroupAvatar = rootView.findViewById(id);
      if (ivInnerGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_innerGroup_name;
      TextView tvInnerGroupName = rootView.findViewById(id);
      if (tvInnerGroupName == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed. A wrong root type therefore
      // surfaces only when every child is present.
      return new ItemGroupAllBinding((ConstraintLayout) rootView, cvInnerGroupAvatar,
          ivInnerGroupAvatar, tvInnerGroupName);
    }
    // The name is taken from whichever id was last assigned. For example, if only
    // iv_innerGroup_avatar is absent, the card is found and the image lookup breaks, so the
    // message names that image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
