/*
 * Binds the item_group_setting_choose_default layout, whose ConstraintLayout root doubles as
 * clSettingChoose. inflate builds the tree and passes its root to bind. bind casts the root first,
 * then looks up an avatar RoundedImageView, an AppCompatImageView and a name TextView by ID. If
 * any of these is absent, bind throws a NullPointerException naming the first missing ID;
 * otherwise all the views are kept in final fields.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

/**
 *  Group setting member choice item binding
 */
public final class ItemGroupSettingChooseDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Aliases rootView: bind assigns the cast root here, with no ID lookup.
     */
    @NonNull
    public final ConstraintLayout clSettingChoose;

    @NonNull
    public final RoundedImageView ivSettingChooseAvatar;

    /**
     * Typed AppCompatImageView; the view with this ID must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivSettingChooseFriend;

    @NonNull
    public final TextView tvSettingChooseName;

    private ItemGroupSettingChooseDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSettingChoose,
            @NonNull RoundedImageView ivSettingChooseAvatar,
            @NonNull AppCompatImageView ivSettingChooseFriend,
            @NonNull TextView tvSettingChooseName) {
        this.rootView = rootView;
        this.clSettingChoose = clSettingChoose;
        this.ivSettingChooseAvatar = ivSettingChooseAvatar;
        this.ivSettingChooseFriend = ivSettingChooseFriend;
        this.tvSettingChooseName = tvSettingChooseName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupSettingChooseDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSettingChooseDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the item root; any attaching is done by
        // the addView below.
        View root = inflater.inflate(R.layout.item_group_setting_choose_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSettingChooseDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any ID is checked.
            ConstraintLayout clSettingChoose = (ConstraintLayout) rootView;
            // Each assignment to id precedes its lookup, so a break leaves id pointing at the view
            // that was null.
            id = R.id.iv_setting_choose_avatar;
            RoundedImageView ivSettingChooseAvatar = rootView.findViewById(id);
            if (ivSettingChooseAvatar == null) {
                break missingId;
            }
            id = R.id.iv_setting_choose_friend;
            AppCompatImageView ivSettingChooseFriend = rootView.findViewById(id);
            if (ivSettingChooseFriend == null) {
                break missingId;
            }
            id = R.id.tv_setting_choose_name;
            TextView tvSettingChooseName = rootView.findViewById(id);
            if (tvSettingChooseName == null) {
                break missingId;
            }

            // rootView and clSettingChoose are passed as the same object, so getRoot() and
            // clSettingChoose are always identical.
            return new ItemGroupSettingChooseDefaultBinding((ConstraintLayout) rootView,
                    clSettingChoose, ivSettingChooseAvatar, ivSettingChooseFriend,
                    tvSettingChooseName);
        }
        // Reached only via a break; the message carries the resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
