/*
 * Binds item_group_lable, a LinearLayout holding a delete icon and two texts. Both inflate
 * overloads inflate the layout and pass the root to bind, which looks up the three children by id
 * and throws with the id name on the first absent one. The result holds the found views for the
 * caller.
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
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_message.R;

public final class ItemGroupLableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvLabelDel;

    @NonNull
    public final TextView tvLabelName;

    /**
     * Private so that instances come only from bind, with all three children already found.
     */
    private ItemGroupLableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
            @NonNull TextView tvLabelDel, @NonNull TextView tvLabelName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.tvLabelDel = tvLabelDel;
        this.tvLabelName = tvLabelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupLableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_group_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupLableBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        missingId: {
            // These ids are in camel case, unlike the snake case ids in the other layouts, and
            // must match the names in the layout file exactly.
            id = R.id.ivDel;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.tvLabelDel;
            TextView tvLabelDel = rootView.findViewById(id);
            if (tvLabelDel == null) {
                break missingId;
            }

            // Lookups run in this order, so if ivDel and tvLabelName were both missing, ivDel
            // would be the one named.
            id = R.id.tvLabelName;
            TextView tvLabelName = rootView.findViewById(id);
            if (tvLabelName == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass, so a missing child is reported
            // before a root that is not a LinearLayout would throw ClassCastException.
            return new ItemGroupLableBinding((LinearLayout) rootView, ivDel, tvLabelDel,
                    tvLabelName);
        }
        // id still holds the lookup that failed; getResourceName gives its full name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
