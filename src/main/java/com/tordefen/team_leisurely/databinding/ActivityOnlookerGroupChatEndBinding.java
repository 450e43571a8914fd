/*
 * Binds the activity_onlooker_group_chat_end layout to five typed child views under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up each id in turn. bind throws
 * NullPointerException naming the first absent view; otherwise it returns an instance whose final
 * fields hold the views.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ActivityOnlookerGroupChatEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView although named like a button. bind assigns it to a TextView, so the layout
     * element must be a TextView or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView btnApplyAddGroup;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final RoundedImageView ivGroupAvatar;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final TextView tvGroupName;

    private ActivityOnlookerGroupChatEndBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnApplyAddGroup, @NonNull TextView btnBack,
            @NonNull RoundedImageView ivGroupAvatar, @NonNull LinearLayout llGroup,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.btnApplyAddGroup = btnApplyAddGroup;
        this.btnBack = btnBack;
        this.ivGroupAvatar = ivGroupAvatar;
        this.llGroup = llGroup;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlookerGroupChatEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlookerGroupChatEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never attaches here. Attachment is left to
        // the addView call, so the value passed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.activity_onlooker_group_chat_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlookerGroupChatEndBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If btn_back and tv_group_name are both missing, the exception names btn_back, because
        // the lookups stop at the first null.
        missingId: {
            id = R.id.btn_apply_add_group;
            TextView btnApplyAddGroup = rootView.findViewById(id);
            if (btnApplyAddGroup == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // The result of findViewById is cast to RoundedImageView on assignment, so an element
            // of another type under this id throws ClassCastException rather than the missing-view
            // message.
            id = R.id.iv_group_avatar;
            RoundedImageView ivGroupAvatar = rootView.findViewById(id);
            if (ivGroupAvatar == null) {
                break missingId;
            }

            id = R.id.ll_group;
            LinearLayout llGroup = rootView.findViewById(id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            return new ActivityOnlookerGroupChatEndBinding((LinearLayout) rootView,
                    btnApplyAddGroup, btnBack, ivGroupAvatar, llGroup, tvGroupName);
        }
        // E.g. "Missing required view with ID: com.tordefen.team_leisurely:id/btn_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
