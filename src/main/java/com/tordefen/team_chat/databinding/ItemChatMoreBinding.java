/*
 * Binds the item_chat_more layout, a LinearLayout root that holds an image and a text view. bind
 * looks up the two children by ID and uses the root itself as llItemMore, so getRoot() and
 * llItemMore return the same object. A missing child ends binding with a NullPointerException
 * naming its ID.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

/**
 *  Chat "more" item binding
 */
public final class ItemChatMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemMore;

    /**
     * Aliases the root: set from rootView in bind, not from an ID lookup.
     */
    @NonNull
    public final LinearLayout llItemMore;

    @NonNull
    public final TextView tvItemMore;

    private ItemChatMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemMore,
            @NonNull LinearLayout llItemMore, @NonNull TextView tvItemMore) {
        this.rootView = rootView;
        this.ivItemMore = ivItemMore;
        this.llItemMore = llItemMore;
        this.tvItemMore = tvItemMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the item root; attaching, if asked for,
        // happens by hand just below.
        View root = inflater.inflate(R.layout.item_chat_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMoreBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the throw after the block can name it; if tv_item_more
        // is missing, id equals R.id.tv_item_more when the break fires.
        missingId: {
            id = R.id.iv_item_more;
            ImageView ivItemMore = rootView.findViewById(id);
            if (ivItemMore == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after iv_item_more was found.
            LinearLayout llItemMore = (LinearLayout) rootView;

            id = R.id.tv_item_more;
            TextView tvItemMore = rootView.findViewById(id);
            if (tvItemMore == null) {
                break missingId;
            }

            return new ItemChatMoreBinding((LinearLayout) rootView, ivItemMore, llItemMore,
                    tvItemMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
