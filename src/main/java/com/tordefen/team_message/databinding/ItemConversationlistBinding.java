/*
 * Binds the item_conversationlist layout, a ConstraintLayout row holding an avatar area, name,
 * time, label, last-content and message-count texts. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up eleven descendants by id and fails on the first one that
 * is absent. The returned object just holds the found views in public final fields for the caller
 * to fill in.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ItemConversationlistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAvatar;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same object as
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout clItemConversationList;

    @NonNull
    public final ConstraintLayout llItemConversationTitle;

    @NonNull
    public final LinearLayout llLastContent;

    @NonNull
    public final RoundedImageView rivAvatar;

    @NonNull
    public final TextView tvAvatarLabel;

    @NonNull
    public final TextView tvChatAt;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLastContent;

    @NonNull
    public final TextView tvMessageNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way in and every field is non-null once built.
     */
    private ItemConversationlistBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clItemConversationList,
            @NonNull ConstraintLayout llItemConversationTitle,
            @NonNull LinearLayout llLastContent, @NonNull RoundedImageView rivAvatar,
            @NonNull TextView tvAvatarLabel, @NonNull TextView tvChatAt,
            @NonNull TextView tvLabel, @NonNull TextView tvLastContent,
            @NonNull TextView tvMessageNum, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clAvatar = clAvatar;
        this.clItemConversationList = clItemConversationList;
        this.llItemConversationTitle = llItemConversationTitle;
        this.llLastContent = llLastContent;
        this.rivAvatar = rivAvatar;
        this.tvAvatarLabel = tvAvatarLabel;
        this.tvChatAt = tvChatAt;
        this.tvLabel = tvLabel;
        this.tvLastContent = tvLastContent;
        this.tvMessageNum = tvMessageNum;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; attaching happens only
        // through addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_conversationlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationlistBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still set to the lookup that failed, so control
        // reaches the throw below; only a full run reaches the return.
        missingId: {
            id = R.id.cl_avatar;
            // findViewById checks the root and all its descendants, so each view may sit at any
            // depth in the row.
            ConstraintLayout clAvatar = rootView.findViewById(id);
            if (clAvatar == null) {
                break missingId;
            }

            // The root cast comes after the first lookup, so a missing cl_avatar is reported
            // before a root of the wrong type would throw ClassCastException.
            ConstraintLayout clItemConversationList = (ConstraintLayout) rootView;

            id = R.id.ll_item_conversation_title;
            ConstraintLayout llItemConversationTitle = rootView.findViewById(id);
            if (llItemConversationTitle == null) {
                break missingId;
            }

            id = R.id.ll_last_content;
            LinearLayout llLastContent = rootView.findViewById(id);
            if (llLastContent == null) {
                break missingId;
            }

            id = R.id.riv_avatar;
            RoundedImageView rivAvatar = rootView.findViewById(id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_avatar_label;
            TextView tvAvatarLabel = rootView.findViewById(id);
            if (tvAvatarLabel == null) {
                break missingId;
            }

            id = R.id.tv_chat_at;
            TextView tvChatAt = rootView.findViewById(id);
            if (tvChatAt == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing the first one in
            // this order is the one named.
            id = R.id.tv_last_content;
            TextView tvLastContent = rootView.findViewById(id);
            if (tvLastContent == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView tvMessageNum = rootView.findViewById(id);
            if (tvMessageNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // All eleven lookups succeeded here; the second cast of the same root cannot fail
            // after the one above passed.
            return new ItemConversationlistBinding((ConstraintLayout) rootView, clAvatar,
                    clItemConversationList, llItemConversationTitle, llLastContent, rivAvatar,
                    tvAvatarLabel, tvChatAt, tvLabel, tvLastContent, tvMessageNum, tvName, tvTime);
        }
        // Turns the numeric id into a readable name such as package:id/tv_time; if tv_time alone
        // were missing, the message would end with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
