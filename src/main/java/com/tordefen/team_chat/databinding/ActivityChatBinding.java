/*
 * A view binding for the chat screen layout. Its root is itself the FrameLayout used as the
 * fragment container, so getRoot and flChat return the same view.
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

/**
 * Typed handle to R.layout.activity_chat. The root FrameLayout is the fragment container fl_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flChat;

    private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flChat) {
        this.rootView = rootView;
        this.flChat = flChat;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params. When
        // attaching is requested, addView does it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a FrameLayout; any other root type fails this cast with a
        // ClassCastException.
        FrameLayout flChat = (FrameLayout) rootView;
        return new ActivityChatBinding((FrameLayout) rootView, flChat);
    }
}
