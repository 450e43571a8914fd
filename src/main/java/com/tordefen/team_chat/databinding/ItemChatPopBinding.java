/*
 * Binds the item_chat_pop layout, whose LinearLayout root contains a single required TextView.
 * inflate builds the tree and passes its root to bind. With only one child to find, bind needs no
 * labeled block: it throws right after the one lookup if the view is absent.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

/**
 *  Chat popup item binding
 */
public final class ItemChatPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemChatPop;

    private ItemChatPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemChatPop) {
        this.rootView = rootView;
        this.tvItemChatPop = tvItemChatPop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root that bind expects, not
        // parent.
        View root = inflater.inflate(R.layout.item_chat_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatPopBinding bind(@NonNull View rootView) {
        // If tv_item_chat_pop is missing, the message names it through getResourceName.
        int id = R.id.tv_item_chat_pop;
        TextView tvItemChatPop = rootView.findViewById(id);
        if (tvItemChatPop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the lookup succeeds; a root of another type
        // throws ClassCastException here.
        return new ItemChatPopBinding((LinearLayout) rootView, tvItemChatPop);
    }
}
