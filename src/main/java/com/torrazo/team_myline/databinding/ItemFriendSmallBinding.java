/*
 * Wraps the item_friend_small layout, whose root is a single RoundedImageView, in the same shape
 * as ItemFriendBigBinding. ivFriendAvatar and getRoot are the same object. Both inflate overloads
 * create the view and hand it to bind, which checks for null and casts.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemFriendSmallBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivFriendAvatar;

  private ItemFriendSmallBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivFriendAvatar) {
    this.rootView = rootView;
    this.ivFriendAvatar = ivFriendAvatar;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation so the parent only shapes layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The avatar is the root itself, so there is no child lookup, and a root that is not a
    // RoundedImageView fails this cast.
    RoundedImageView ivFriendAvatar = (RoundedImageView) rootView;

    return new ItemFriendSmallBinding((RoundedImageView) rootView, ivFriendAvatar);
  }
}
