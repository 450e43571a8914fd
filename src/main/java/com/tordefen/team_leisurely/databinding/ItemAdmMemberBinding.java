/*
 * Binds a layout whose only required child is a rounded avatar, under a LinearLayoutCompat root.
 * inflate builds the tree from R.layout.item_adm_member, and bind fetches the avatar by ID.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemAdmMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivAdmAvatar;

  private ItemAdmMemberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivAdmAvatar) {
    this.rootView = rootView;
    this.ivAdmAvatar = ivAdmAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached; the caller adds getRoot() to a container when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the item's own root; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.item_adm_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // There is a single lookup, so a break can only leave id as R.id.iv_adm_avatar, and that is
    // the name reported.
    missingId: {
      id = R.id.iv_adm_avatar;
      RoundedImageView ivAdmAvatar = rootView.findViewById(id);
      if (ivAdmAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException here
      // instead of the missing-view error.
      return new ItemAdmMemberBinding((LinearLayoutCompat) rootView, ivAdmAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
