/*
 * Binds the item_group_member_full_info layout: a LinearLayout root holding a RoundedImageView, an
 * ImageView and a TextView. inflate produces the tree, and bind looks up the three children by ID
 * in that order. bind throws a NullPointerException naming the first absent child, and otherwise
 * stores the children with the root in final fields reached by callers.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

/**
 *  Group members item binding
 */
public final class ItemGroupMemberFullInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivHeader;

    /**
     * Plain ImageView; bind requires a view with ID iv_plus_or_minus, so the layout must always
     * contain it.
     */
    @NonNull
    public final ImageView ivPlusOrMinus;

    @NonNull
    public final TextView tvName;

    private ItemGroupMemberFullInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivHeader, @NonNull ImageView ivPlusOrMinus,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivPlusOrMinus = ivPlusOrMinus;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMemberFullInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMemberFullInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item root for bind; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_group_member_full_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMemberFullInfoBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and lands on the throw, with id naming the lookup that returned
        // null; if iv_header is missing, the later IDs are never checked.
        missingId: {
            id = R.id.iv_header;
            RoundedImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }
            id = R.id.iv_plus_or_minus;
            ImageView ivPlusOrMinus = rootView.findViewById(id);
            if (ivPlusOrMinus == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // The root is cast only after all three lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view error.
            return new ItemGroupMemberFullInfoBinding((LinearLayout) rootView, ivHeader,
                    ivPlusOrMinus, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
