/*
 * Exposes the views of item_search_friendlist: a ConstraintLayout root, a RoundedImageView and
 * four TextViews. inflate creates the tree from the layout resource and passes it to bind. bind
 * can also be used on its own when the tree was inflated some other way. Lookups run in a fixed
 * order, and the first absent id ends the process with a NullPointerException that names it.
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

public final class ItemSearchFriendlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView eivItemSearchFriendAvatar;

  @NonNull
  public final TextView tvItemSearchFriendAdd;

  @NonNull
  public final TextView tvItemSearchFriendNickname;

  @NonNull
  public final TextView tvItemSearchFriendRemark;

  @NonNull
  public final TextView tvItemSearchFriendState;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ItemSearchFriendlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView eivItemSearchFriendAvatar,
      @NonNull TextView tvItemSearchFriendAdd, @NonNull TextView tvItemSearchFriendNickname,
      @NonNull TextView tvItemSearchFriendRemark, @NonNull TextView tvItemSearchFriendState) {
    this.rootView = rootView;
    this.eivItemSearchFriendAvatar = eivItemSearchFriendAvatar;
    this.tvItemSearchFriendAdd = tvItemSearchFriendAdd;
    this.tvItemSearchFriendNickname = tvItemSearchFriendNickname;
    this.tvItemSearchFriendRemark = tvItemSearchFriendRemark;
    this.tvItemSearchFriendState = tvItemSearchFriendState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only as a source of layout parameters; its own attach flag
    // stays false.
    View root = inflater.inflate(R.layout.item_search_friendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFriendlistBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups writes id first, so after a break the variable identifies the view
    // that was not found.
    missingId: {
      id = R.id.eiv_item_search_friend_avatar;
      RoundedImageView eivItemSearchFriendAvatar = rootView.findViewById(id);
      if (eivItemSearchFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_search_friend_add;
      TextView tvItemSearchFriendAdd = rootView.findViewById(id);
      if (tvItemSearchFriendAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_search_friend_nickname;
      TextView tvItemSearchFriendNickname = rootView.findViewById(id);
      if (tvItemSearchFriendNickname == null) {
        break missingId;
      }

      id = R.id.tv_item_search_friend_remark;
      TextView tvItemSearchFriendRemark = rootView.findViewById(id);
      if (tvItemSearchFriendRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_search_friend_state;
      TextView tvItemSearchFriendState = rootView.findViewById(id);
      if (tvItemSearchFriendState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ItemSearchFriendlistBinding((ConstraintLayout) rootView, eivItemSearchFriendAvatar,
          tvItemSearchFriendAdd, tvItemSearchFriendNickname, tvItemSearchFriendRemark,
          tvItemSearchFriendState);
    }
    // Example: a tree with every view except tv_item_search_friend_state gets past four checks,
    // and the message names R.id.tv_item_search_friend_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
