/*
 * Binds the activity_leisurely_chat_look_container layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the tree and passes the root to bind. bind casts the root, looks up
 * nine views by id in a fixed order and wraps the included bottom layout in its own
 * IncludeLeisurelyBottomLayoutBinding. It then returns a new instance, or throws
 * NullPointerException for the first id not found. All fields are final and set once in the
 * private constructor, so each instance reflects exactly one view tree.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ActivityLeisurelyChatLookContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the cast root for both; this field and
     * getRoot are interchangeable.
     */
    @NonNull
    public final ConstraintLayout clChatLookContainerRoot;

    @NonNull
    public final FrameLayout flLeisurelyLookChatDetailContainer;

    /**
     * Holds a nested binding rather than a View: bind finds the include's root by id, passes it to
     * IncludeLeisurelyBottomLayoutBinding.bind and keeps only the result.
     */
    @NonNull
    public final IncludeLeisurelyBottomLayoutBinding includeLeisurelyCommentBottomLayout;

    @NonNull
    public final RoundedImageView ivLeftGroupAvatar;

    @NonNull
    public final ImageView ivLeisurelyDetailLookClose;

    @NonNull
    public final RoundedImageView ivRightGroupAvatar;

    @NonNull
    public final LinearLayout llLeftGroupName;

    @NonNull
    public final LinearLayout llRightGroupName;

    @NonNull
    public final TextView tvLeftGroupName;

    @NonNull
    public final TextView tvRightGroupName;

    private ActivityLeisurelyChatLookContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChatLookContainerRoot,
            @NonNull FrameLayout flLeisurelyLookChatDetailContainer,
            @NonNull IncludeLeisurelyBottomLayoutBinding includeLeisurelyCommentBottomLayout,
            @NonNull RoundedImageView ivLeftGroupAvatar,
            @NonNull ImageView ivLeisurelyDetailLookClose,
            @NonNull RoundedImageView ivRightGroupAvatar, @NonNull LinearLayout llLeftGroupName,
            @NonNull LinearLayout llRightGroupName, @NonNull TextView tvLeftGroupName,
            @NonNull TextView tvRightGroupName) {
        this.rootView = rootView;
        this.clChatLookContainerRoot = clChatLookContainerRoot;
        this.flLeisurelyLookChatDetailContainer = flLeisurelyLookChatDetailContainer;
        this.includeLeisurelyCommentBottomLayout = includeLeisurelyCommentBottomLayout;
        this.ivLeftGroupAvatar = ivLeftGroupAvatar;
        this.ivLeisurelyDetailLookClose = ivLeisurelyDetailLookClose;
        this.ivRightGroupAvatar = ivRightGroupAvatar;
        this.llLeftGroupName = llLeftGroupName;
        this.llRightGroupName = llRightGroupName;
        this.tvLeftGroupName = tvLeftGroupName;
        this.tvRightGroupName = tvRightGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeisurelyChatLookContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params and is never attached inside inflate. The root is
     * added by addView when attachToParent is true, which needs a non-null parent or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityLeisurelyChatLookContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leisurely_chat_look_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order of the fields, so when several views are absent the message names
     * the earliest. For instance, with both iv_right_group_avatar and tv_left_group_name gone, it
     * reports iv_right_group_avatar.
     */
    @NonNull
    public static ActivityLeisurelyChatLookContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any missing-id check runs. The root itself needs no
            // id.
            ConstraintLayout clChatLookContainerRoot = (ConstraintLayout) rootView;

            id = R.id.fl_leisurely_look_chat_detail_container;
            FrameLayout flLeisurelyLookChatDetailContainer = rootView.findViewById(id);
            if (flLeisurelyLookChatDetailContainer == null) {
                break missingId;
            }

            id = R.id.include_leisurely_comment_bottom_layout;
            // Fetched as a plain View because only its presence is checked here; the typed
            // wrapping happens next.
            View includeLeisurelyCommentBottomLayout = rootView.findViewById(id);
            if (includeLeisurelyCommentBottomLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so IncludeLeisurelyBottomLayoutBinding.bind always
            // receives a non-null view. Any exception it raises propagates out of this bind, since
            // nothing here catches it.
            IncludeLeisurelyBottomLayoutBinding binding_includeLeisurelyCommentBottomLayout = IncludeLeisurelyBottomLayoutBinding.bind(includeLeisurelyCommentBottomLayout);

            id = R.id.iv_left_group_avatar;
            RoundedImageView ivLeftGroupAvatar = rootView.findViewById(id);
            if (ivLeftGroupAvatar == null) {
                break missingId;
            }

            id = R.id.iv_leisurely_detail_look_close;
            ImageView ivLeisurelyDetailLookClose = rootView.findViewById(id);
            if (ivLeisurelyDetailLookClose == null) {
                break missingId;
            }

            id = R.id.iv_right_group_avatar;
            RoundedImageView ivRightGroupAvatar = rootView.findViewById(id);
            if (ivRightGroupAvatar == null) {
                break missingId;
            }

            id = R.id.ll_left_group_name;
            LinearLayout llLeftGroupName = rootView.findViewById(id);
            if (llLeftGroupName == null) {
                break missingId;
            }

            id = R.id.ll_right_group_name;
            LinearLayout llRightGroupName = rootView.findViewById(id);
            if (llRightGroupName == null) {
                break missingId;
            }

            id = R.id.tv_left_group_name;
            TextView tvLeftGroupName = rootView.findViewById(id);
            if (tvLeftGroupName == null) {
                break missingId;
            }

            id = R.id.tv_right_group_name;
            TextView tvRightGroupName = rootView.findViewById(id);
            if (tvRightGroupName == null) {
                break missingId;
            }

            // Reached only when all nine lookups and the nested bind succeed. The nested binding
            // is passed on, not the raw View found by id.
            return new ActivityLeisurelyChatLookContainerBinding((ConstraintLayout) rootView,
                    clChatLookContainerRoot, flLeisurelyLookChatDetailContainer,
                    binding_includeLeisurelyCommentBottomLayout, ivLeftGroupAvatar,
                    ivLeisurelyDetailLookClose, ivRightGroupAvatar, llLeftGroupName, llRightGroupName,
                    tvLeftGroupName, tvRightGroupName);
        }
        // E.g. a missing avatar gives "Missing required view with ID:
        // com.tordefen.team_leisurely:id/iv_left_group_avatar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
