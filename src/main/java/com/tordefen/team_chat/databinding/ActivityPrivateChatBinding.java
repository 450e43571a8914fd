/*
 * Wraps the activity_private_chat layout, whose FrameLayout root is itself the only exposed view,
 * flPrivateChat.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class ActivityPrivateChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flPrivateChat;

    private ActivityPrivateChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPrivateChat) {
        this.rootView = rootView;
        this.flPrivateChat = flPrivateChat;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
        // Casting null would succeed and a null root would be stored silently, so this check turns
        // it into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because flPrivateChat and rootView are the same FrameLayout. A root
        // of another type fails here with a ClassCastException.
        FrameLayout flPrivateChat = (FrameLayout) rootView;

        return new ActivityPrivateChatBinding((FrameLayout) rootView, flPrivateChat);
    }
}
