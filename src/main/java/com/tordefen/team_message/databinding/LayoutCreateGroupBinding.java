/*
 * Binds layout_create_group, which has the same six views as the item_create_group row but wrapped
 * in a FrameLayout root, so here the CardView is found by id rather than taken from the root. Both
 * inflate overloads inflate the layout and call bind, which looks up all six views in a fixed
 * order. It throws with the id name on the first one that is absent, and the result only holds the
 * found views.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.FileProgressView;
import com.tordefen.team_message.R;

public final class LayoutCreateGroupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A descendant of the FrameLayout root, found by id, so unlike the card in
     * ItemCreateGroupBinding it is not the same object as getRoot().
     */
    @NonNull
    public final CardView cvItemCreateGroup;

    @NonNull
    public final FileProgressView fpvCreateGroup;

    @NonNull
    public final ImageView ivItemCreateGroupArrow;

    @NonNull
    public final LinearLayout llItemCreateGroup;

    @NonNull
    public final TextView tvCreateGroupHints;

    @NonNull
    public final TextView tvItemCreateGroupTitle;

    private LayoutCreateGroupBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvItemCreateGroup, @NonNull FileProgressView fpvCreateGroup,
            @NonNull ImageView ivItemCreateGroupArrow, @NonNull LinearLayout llItemCreateGroup,
            @NonNull TextView tvCreateGroupHints, @NonNull TextView tvItemCreateGroupTitle) {
        this.rootView = rootView;
        this.cvItemCreateGroup = cvItemCreateGroup;
        this.fpvCreateGroup = fpvCreateGroup;
        this.ivItemCreateGroupArrow = ivItemCreateGroupArrow;
        this.llItemCreateGroup = llItemCreateGroup;
        this.tvCreateGroupHints = tvCreateGroupHints;
        this.tvItemCreateGroupTitle = tvItemCreateGroupTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout params; addView below
        // attaches, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_create_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateGroupBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Every break carries id out of this block to the throw at the end; only a full run of
        // lookups reaches the return.
        missingId: {
            // findViewById also checks the root itself, but the card is expected somewhere below
            // the FrameLayout.
            id = R.id.cv_item_create_group;
            CardView cvItemCreateGroup = rootView.findViewById(id);
            if (cvItemCreateGroup == null) {
                break missingId;
            }

            id = R.id.fpv_create_group;
            FileProgressView fpvCreateGroup = rootView.findViewById(id);
            if (fpvCreateGroup == null) {
                break missingId;
            }

            id = R.id.iv_item_create_group_arrow;
            ImageView ivItemCreateGroupArrow = rootView.findViewById(id);
            if (ivItemCreateGroupArrow == null) {
                break missingId;
            }

            id = R.id.ll_item_create_group;
            LinearLayout llItemCreateGroup = rootView.findViewById(id);
            if (llItemCreateGroup == null) {
                break missingId;
            }

            // Order decides the message: if the card and the hints text were both missing,
            // cv_item_create_group would be named.
            id = R.id.tv_create_group_hints;
            TextView tvCreateGroupHints = rootView.findViewById(id);
            if (tvCreateGroupHints == null) {
                break missingId;
            }

            id = R.id.tv_item_create_group_title;
            TextView tvItemCreateGroupTitle = rootView.findViewById(id);
            if (tvItemCreateGroupTitle == null) {
                break missingId;
            }

            // The root cast runs only after all six views are found, so a missing view is reported
            // before a root that is not a FrameLayout would throw ClassCastException.
            return new LayoutCreateGroupBinding((FrameLayout) rootView, cvItemCreateGroup,
                    fpvCreateGroup, ivItemCreateGroupArrow, llItemCreateGroup, tvCreateGroupHints,
                    tvItemCreateGroupTitle);
        }
        // Converts the id left from the failed lookup into a name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
