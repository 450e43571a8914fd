/*
 * Wraps the item_friend_big layout, whose root is a single RoundedImageView. ivFriendAvatar and
 * getRoot therefore refer to the same object. Both inflate overloads create the view and pass it
 * to bind, which checks for null and casts.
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

public final class ItemFriendBigBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivFriendAvatar;

  private ItemFriendBigBinding(@NonNull RoundedImageView rootView,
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
  public static ItemFriendBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off lets the parent supply layout params. When attachToParent is
    // true, the explicit addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // There is no findViewById here, because the avatar is the root itself. A root of any other
    // type fails this cast.
    RoundedImageView ivFriendAvatar = (RoundedImageView) rootView;

    return new ItemFriendBigBinding((RoundedImageView) rootView, ivFriendAvatar);
  }
}
