/*
 * Binds layout_create_group_video, a CardView root holding two images, a background and a player
 * icon layered by the layout. Both inflate overloads inflate it and pass the root to bind, which
 * finds the two images by id in order. The first one missing ends in a NullPointerException naming
 * its id; otherwise the root is cast and the binding built.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_message.R;

public final class LayoutCreateGroupVideoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivItemCreateGroupVideoBg;

    @NonNull
    public final ImageView ivItemCreateGroupVideoPlayer;

    private LayoutCreateGroupVideoBinding(@NonNull CardView rootView,
            @NonNull ImageView ivItemCreateGroupVideoBg,
            @NonNull ImageView ivItemCreateGroupVideoPlayer) {
        this.rootView = rootView;
        this.ivItemCreateGroupVideoBg = ivItemCreateGroupVideoBg;
        this.ivItemCreateGroupVideoPlayer = ivItemCreateGroupVideoPlayer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateGroupVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateGroupVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the parent only provides layout params; with attachToParent
        // true, addView attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_create_group_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateGroupVideoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Looked up first, so if both images were missing, this id is the one named in the
            // exception.
            id = R.id.iv_item_create_group_video_bg;
            ImageView ivItemCreateGroupVideoBg = rootView.findViewById(id);
            if (ivItemCreateGroupVideoBg == null) {
                break missingId;
            }

            id = R.id.iv_item_create_group_video_player;
            ImageView ivItemCreateGroupVideoPlayer = rootView.findViewById(id);
            if (ivItemCreateGroupVideoPlayer == null) {
                break missingId;
            }

            // The CardView cast happens only after both lookups succeed, so a missing image is
            // reported before a root of the wrong type would throw ClassCastException.
            return new LayoutCreateGroupVideoBinding((CardView) rootView, ivItemCreateGroupVideoBg,
                    ivItemCreateGroupVideoPlayer);
        }
        // id still holds the failed lookup; getResourceName turns it into its full resource name,
        // and an unknown id would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
