/*
 * Wraps item_friend_big, a layout consisting of a single RoundedImageView; both inflate overloads
 * inflate it and bind casts the root, storing it as both getRoot() and ivFriendAvatar.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ItemFriendBigBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    /**
     * Same object as rootView; there are no children, so the avatar is the root.
     */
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
        // attachToRoot stays false and attachment is done by addView below, which requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_friend_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendBigBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since a cast of null would pass and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is some other view type.
        RoundedImageView ivFriendAvatar = (RoundedImageView) rootView;

        return new ItemFriendBigBinding((RoundedImageView) rootView, ivFriendAvatar);
    }
}
