/*
 * Binds the item_chat_inter_face layout: a LinearLayout root holding a ChatMessageView, two
 * RoundedImageView user icons, a content LinearLayout and two text views. inflate creates the
 * tree, and bind resolves the six children by ID in a fixed order. If any child is absent, bind
 * throws a NullPointerException naming the first one; otherwise the private constructor stores the
 * children in final public fields. Unlike the root-aliasing bindings, every public field here
 * comes from findViewById, and the root is held only in rootView.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.ChatMessageView;
import com.tordefen.team_chat.R;

/**
 *  chat details item binding
 */
public final class ItemChatInterFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatMessageView cmvChat;

    /**
     * Both icon views must exist in the layout; bind fails if either the other or the self icon is
     * absent.
     */
    @NonNull
    public final RoundedImageView ivUserIconOther;

    @NonNull
    public final RoundedImageView ivUserIconSelf;

    @NonNull
    public final LinearLayout llItemConent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    private ItemChatInterFaceBinding(@NonNull LinearLayout rootView,
            @NonNull ChatMessageView cmvChat, @NonNull RoundedImageView ivUserIconOther,
            @NonNull RoundedImageView ivUserIconSelf, @NonNull LinearLayout llItemConent,
            @NonNull TextView tvTime, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.cmvChat = cmvChat;
        this.ivUserIconOther = ivUserIconOther;
        this.ivUserIconSelf = ivUserIconSelf;
        this.llItemConent = llItemConent;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatInterFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatInterFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against parent without adding the root to it; the addView below does that only when
        // asked.
        View root = inflater.inflate(R.layout.item_chat_inter_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatInterFaceBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the throw below, with id still set to the lookup that
        // failed.
        missingId: {
            // findViewById searches the whole subtree of rootView, including rootView itself, so a
            // child nested at any depth is found.
            id = R.id.cmv_chat;
            ChatMessageView cmvChat = rootView.findViewById(id);
            if (cmvChat == null) {
                break missingId;
            }
            id = R.id.iv_user_icon_other;
            RoundedImageView ivUserIconOther = rootView.findViewById(id);
            if (ivUserIconOther == null) {
                break missingId;
            }
            id = R.id.iv_user_icon_self;
            RoundedImageView ivUserIconSelf = rootView.findViewById(id);
            if (ivUserIconSelf == null) {
                break missingId;
            }
            id = R.id.ll_item_conent;
            LinearLayout llItemConent = rootView.findViewById(id);
            if (llItemConent == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all six lookups succeed, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new ItemChatInterFaceBinding((LinearLayout) rootView, cmvChat, ivUserIconOther,
                    ivUserIconSelf, llItemConent, tvTime, tvTips);
        }
        // getResourceName gives the readable package:type/name of the failed id, for example the
        // name of tv_tips when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
