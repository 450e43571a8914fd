/*
 * Gives typed access to the four child views of the item_member layout, under a LinearLayoutCompat
 * root. An inflate overload builds the tree from that layout and calls bind with its root. bind
 * looks up the avatar and then three text views, and either returns a full binding or throws for
 * the first absent ID.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivMemberAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemMemberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivMemberAvatar, @NonNull TextView tvDelete,
      @NonNull TextView tvMemberName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvDelete = tvDelete;
    this.tvMemberName = tvMemberName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with no parent and no attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs. Attaching
    // is done separately, and only when attachToParent is true, which also requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is iv_member_avatar, tv_delete, tv_member_name, tv_type. For example, if both
   * tv_delete and tv_type are absent, id still holds tv_delete when the block is left, so
   * tv_delete is the one reported.
   */
  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_member_avatar;
      RoundedImageView ivMemberAvatar = rootView.findViewById(id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new ItemMemberBinding((LinearLayoutCompat) rootView, ivMemberAvatar, tvDelete,
          tvMemberName, tvType);
    }
    // Produces the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
