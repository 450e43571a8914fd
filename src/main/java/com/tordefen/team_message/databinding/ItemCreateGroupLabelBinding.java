/*
 * Binds item_create_group_label, a layout that is a single TextView; bind casts the root and
 * stores it as both the root and tvName.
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

public final class ItemCreateGroupLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Both arguments come from the same cast in bind, so the two fields always hold one view.
     */
    private ItemCreateGroupLabelBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; addView attaches it when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_group_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateGroupLabelBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this explicit check is what rejects a null view, with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView tvName = (TextView) rootView;

        return new ItemCreateGroupLabelBinding((TextView) rootView, tvName);
    }
}
