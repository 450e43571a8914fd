/*
 * Wraps layout_delete_dynamic_bottom, a LinearLayout root holding two TextViews with ids tv_cancel
 * and tv_delete. inflate builds the tree and calls bind, which looks up both children and returns
 * a binding only when both exist.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class LayoutDeleteDynamicBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    private LayoutDeleteDynamicBottomBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView tvCancel,
                                             @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeleteDynamicBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving the caller to place getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeleteDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the addView below does that, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_delete_dynamic_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeleteDynamicBottomBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the error path can report which of the two views was
        // missing.
        int id;
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new LayoutDeleteDynamicBottomBinding((LinearLayout) rootView, tvCancel, tvDelete);
        }
        // With tv_cancel present but tv_delete absent, id holds R.id.tv_delete here, and the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
