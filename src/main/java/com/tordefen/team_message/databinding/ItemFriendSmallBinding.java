/*
 * Wraps item_friend_small, whose whole layout is one RoundedImageView; inflate creates it and bind
 * casts that root, storing it both as getRoot() and as ivFriendAvatar.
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

public final class ItemFriendSmallBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    /**
     * Refers to the root itself, since bind gives both fields the same cast view.
     */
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
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it; a true attachToParent then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_friend_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendSmallBinding bind(@NonNull View rootView) {
        // Needed because casting null raises nothing; a null view stops here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        RoundedImageView ivFriendAvatar = (RoundedImageView) rootView;

        return new ItemFriendSmallBinding((RoundedImageView) rootView, ivFriendAvatar);
    }
}
