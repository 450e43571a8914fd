/*
 * Wraps a layout whose root is itself the rounded avatar image, so bind does no child lookup and
 * the holder's only field is the root view again.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class ItemFriendBigBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final RoundedImageView ivItemFriendAvatar;

  private ItemFriendBigBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivItemFriendAvatar) {
    this.rootView = rootView;
    this.ivItemFriendAvatar = ivItemFriendAvatar;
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
    View root = inflater.inflate(R.layout.item_friend_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBigBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored; the
    // check rejects it with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RoundedImageView, or this cast throws ClassCastException.
    RoundedImageView ivItemFriendAvatar = (RoundedImageView) rootView;

    return new ItemFriendBigBinding((RoundedImageView) rootView, ivItemFriendAvatar);
  }
}
