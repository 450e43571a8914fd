/*
 * Binds the item_create_group layout, whose root is a CardView holding a progress view, an arrow
 * icon, a linear container and two texts. Inflating passes the new root to bind, which takes the
 * card from the root and finds the five other views by id, throwing with the id name on the first
 * absent one. The result only holds these views for the caller.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.FileProgressView;
import com.tordefen.team_message.R;

public final class ItemCreateGroupBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Filled by casting the root, not by lookup, so it is the same object as getRoot().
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

    private ItemCreateGroupBinding(@NonNull CardView rootView,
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
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; with attachToParent
        // true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_create_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateGroupBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException before a missing child could be reported.
            CardView cvItemCreateGroup = (CardView) rootView;

            id = R.id.fpv_create_group;
            // findViewById searches the whole subtree under the card, so the progress view need
            // not be a direct child.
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

            // Order matters for the error: if both text views were missing, tv_create_group_hints
            // would be the one named.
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

            // Reached only after all five lookups found their views, so no field of the binding is
            // null.
            return new ItemCreateGroupBinding((CardView) rootView, cvItemCreateGroup, fpvCreateGroup,
                    ivItemCreateGroupArrow, llItemCreateGroup, tvCreateGroupHints,
                    tvItemCreateGroupTitle);
        }
        // id still holds the failed lookup, and getResourceName turns it into a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
