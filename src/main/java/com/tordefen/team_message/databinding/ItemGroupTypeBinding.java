/*
 * Binds item_group_type, a layout that is a single TextView; bind casts the root and exposes it
 * both through getRoot() and as tvItemGroupTypeName.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_message.R;

public final class ItemGroupTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, as the layout has no child views.
     */
    @NonNull
    public final TextView tvItemGroupTypeName;

    private ItemGroupTypeBinding(@NonNull TextView rootView,
            @NonNull TextView tvItemGroupTypeName) {
        this.rootView = rootView;
        this.tvItemGroupTypeName = tvItemGroupTypeName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a true attachToParent adds the view with addView below and
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupTypeBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check is what turns a null view into an immediate
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView tvItemGroupTypeName = (TextView) rootView;

        return new ItemGroupTypeBinding((TextView) rootView, tvItemGroupTypeName);
    }
}
