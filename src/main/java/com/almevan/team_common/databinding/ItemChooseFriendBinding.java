/*
 * Gives typed access to the views of a friend-selection list item: a selection image, a rounded
 * avatar and a name. bind takes the root itself as clItemFriend and looks up the other three by
 * id, so the holder exposes the root both through getRoot and through that field.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class ItemChooseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is never searched for, so it is always present when bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout clItemFriend;

  @NonNull
  public final AppCompatImageView ivChooseFriend;

  @NonNull
  public final RoundedImageView ivFriendAvatar;

  @NonNull
  public final TextView tvFriendName;

  private ItemChooseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFriend, @NonNull AppCompatImageView ivChooseFriend,
      @NonNull RoundedImageView ivFriendAvatar, @NonNull TextView tvFriendName) {
    this.rootView = rootView;
    this.clItemFriend = clItemFriend;
    this.ivChooseFriend = ivChooseFriend;
    this.ivFriendAvatar = ivFriendAvatar;
    this.tvFriendName = tvFriendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached to keep the parent's layout parameters; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is taken directly, this line can only fail when the root is not a
      // ConstraintLayout, and then it throws ClassCastException rather than the missing-id
      // exception.
      ConstraintLayout clItemFriend = (ConstraintLayout) rootView;

      id = R.id.iv_choose_friend;
      AppCompatImageView ivChooseFriend = (AppCompatImageView) rootView.findViewById(id);
      if (ivChooseFriend == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      RoundedImageView ivFriendAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = (TextView) rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      return new ItemChooseFriendBinding((ConstraintLayout) rootView, clItemFriend, ivChooseFriend,
          ivFriendAvatar, tvFriendName);
    }
    // id holds the last lookup tried. For example, if iv_choose_friend and iv_friend_avatar are
    // found but tv_friend_name is not, the message names tv_friend_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
