/*
 * Holds typed references to the fourteen views of the activity_matching layout under a
 * RelativeLayout root. An instance comes either from inflate, which builds the tree and calls
 * bind, or from bind called on an existing tree. bind checks each id in turn and stops at the
 * first one not found, so only a fully resolved set reaches the private constructor. Three
 * buttons, two avatars, three LottieAnimationView fields, two LinearLayout fields, the title bar
 * and three text views are exposed as final public fields.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityMatchingBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the only field that is not public and the only one not found by
     * id, since it is the view passed into bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnJump;

    @NonNull
    public final ImageView ivMineAvatar;

    @NonNull
    public final ImageView ivOtherAvatar;

    @NonNull
    public final LottieAnimationView lavNavigationMatching;

    @NonNull
    public final LottieAnimationView lavNavigationMessage;

    @NonNull
    public final LottieAnimationView lavNavigationVillain;

    @NonNull
    public final LinearLayout lyMatching;

    @NonNull
    public final LinearLayout lyPup;

    @NonNull
    public final CommTitleBar titleBackMatching;

    @NonNull
    public final TextView tvMineGroupName;

    @NonNull
    public final TextView tvOtherName;

    @NonNull
    public final TextView tvTopic;

    private ActivityMatchingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnClose, @NonNull Button btnJump, @NonNull ImageView ivMineAvatar,
            @NonNull ImageView ivOtherAvatar, @NonNull LottieAnimationView lavNavigationMatching,
            @NonNull LottieAnimationView lavNavigationMessage,
            @NonNull LottieAnimationView lavNavigationVillain, @NonNull LinearLayout lyMatching,
            @NonNull LinearLayout lyPup, @NonNull CommTitleBar titleBackMatching,
            @NonNull TextView tvMineGroupName, @NonNull TextView tvOtherName,
            @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnJump = btnJump;
        this.ivMineAvatar = ivMineAvatar;
        this.ivOtherAvatar = ivOtherAvatar;
        this.lavNavigationMatching = lavNavigationMatching;
        this.lavNavigationMessage = lavNavigationMessage;
        this.lavNavigationVillain = lavNavigationVillain;
        this.lyMatching = lyMatching;
        this.lyPup = lyPup;
        this.titleBackMatching = titleBackMatching;
        this.tvMineGroupName = tvMineGroupName;
        this.tvOtherName = tvOtherName;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, which leaves the root detached and without layout
     * params taken from a parent.
     */
    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means the returned root is always the
        // inflated layout itself. Inflating with attach set to true would return the parent
        // instead, which the cast in bind expects to be a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_matching, parent, false);
        // With attachToParent true, parent must be non-null, or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree carrying these ids, not only one made by inflate, but the root itself
     * must be a RelativeLayout for the final cast. findViewById also matches the root and searches
     * all its descendants, so the ids may sit at any depth.
     */
    @NonNull
    public static ActivityMatchingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Every lookup assigns id before its null check, so after a break id names exactly the
        // view that was missing. Checks run in field order, so with btn_jump and tv_topic both
        // absent the exception names btn_jump.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_jump;
            Button btnJump = rootView.findViewById(id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.iv_mine_avatar;
            ImageView ivMineAvatar = rootView.findViewById(id);
            if (ivMineAvatar == null) {
                break missingId;
            }

            id = R.id.iv_other_avatar;
            ImageView ivOtherAvatar = rootView.findViewById(id);
            if (ivOtherAvatar == null) {
                break missingId;
            }

            // Each LottieAnimationView is found and stored as is. Nothing in this class loads or
            // starts an animation, so that is left to the caller.
            id = R.id.lav_navigation_matching;
            LottieAnimationView lavNavigationMatching = rootView.findViewById(id);
            if (lavNavigationMatching == null) {
                break missingId;
            }

            id = R.id.lav_navigation_message;
            LottieAnimationView lavNavigationMessage = rootView.findViewById(id);
            if (lavNavigationMessage == null) {
                break missingId;
            }

            id = R.id.lav_navigation_villain;
            LottieAnimationView lavNavigationVillain = rootView.findViewById(id);
            if (lavNavigationVillain == null) {
                break missingId;
            }

            id = R.id.ly_matching;
            LinearLayout lyMatching = rootView.findViewById(id);
            if (lyMatching == null) {
                break missingId;
            }

            id = R.id.ly_pup;
            LinearLayout lyPup = rootView.findViewById(id);
            if (lyPup == null) {
                break missingId;
            }

            id = R.id.title_back_matching;
            CommTitleBar titleBackMatching = rootView.findViewById(id);
            if (titleBackMatching == null) {
                break missingId;
            }

            id = R.id.tv_mine_group_name;
            TextView tvMineGroupName = rootView.findViewById(id);
            if (tvMineGroupName == null) {
                break missingId;
            }

            id = R.id.tv_other_name;
            TextView tvOtherName = rootView.findViewById(id);
            if (tvOtherName == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            // The cast comes after all fourteen checks, so a tree with the right ids but a
            // different root type fails here with ClassCastException rather than the missing-view
            // message.
            return new ActivityMatchingBinding((RelativeLayout) rootView, btnCancel, btnClose,
                    btnJump, ivMineAvatar, ivOtherAvatar, lavNavigationMatching,
                    lavNavigationMessage, lavNavigationVillain, lyMatching, lyPup,
                    titleBackMatching, tvMineGroupName, tvOtherName, tvTopic);
        }
        // Builds a message such as "Missing required view with ID:
        // com.tordefen.team_leisurely:id/btn_close".
        String missingId = rootView.getResources().getResourceName(id);
        // The local missingId above shares its name with the block label, which Java allows
        // because labels live in their own namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
