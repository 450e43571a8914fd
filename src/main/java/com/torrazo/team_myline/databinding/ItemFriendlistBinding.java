/*
 * Holds references to the three child views of the item_friendlist layout, whose root is a
 * ConstraintLayout: an avatar, a name label and a divider. Both inflate overloads create the tree
 * and delegate to bind. bind finds each id once and builds the holder, or throws with the name of
 * the first id that is absent.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemFriendlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView eivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDividerItemFriendList;

  private ItemFriendlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView eivAvatar, @NonNull TextView tvName,
      @NonNull View vDividerItemFriendList) {
    this.rootView = rootView;
    this.eivAvatar = eivAvatar;
    this.tvName = tvName;
    this.vDividerItemFriendList = vDividerItemFriendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, with attaching left to the explicit addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_friendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Lookups run avatar, then name, then divider. For example, if tv_name is missing, id holds
    // R.id.tv_name at the break and the divider is never searched.
    missingId: {
      id = R.id.eiv_avatar;
      RoundedImageView eivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (eivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider_item_friend_list;
      // The divider is taken as a plain View with no cast, so any view type with this id is
      // accepted.
      View vDividerItemFriendList = rootView.findViewById(id);
      if (vDividerItemFriendList == null) {
        break missingId;
      }

      return new ItemFriendlistBinding((ConstraintLayout) rootView, eivAvatar, tvName,
          vDividerItemFriendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
