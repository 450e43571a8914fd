/*
 * Binds the item_group_setting_choose_on layout, whose root is itself a RoundedImageView with no
 * children to look up. bind only checks the root for null and casts it, storing the same object in
 * both rootView and rivItemChooseOn.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

/**
 *  Group setting chosen member item binding
 */
public final class ItemGroupSettingChooseOnBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    /**
     * Identical to rootView; lets callers reach the image by name as well as through getRoot.
     */
    @NonNull
    public final RoundedImageView rivItemChooseOn;

    private ItemGroupSettingChooseOnBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView rivItemChooseOn) {
        this.rootView = rootView;
        this.rivItemChooseOn = rivItemChooseOn;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupSettingChooseOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSettingChooseOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the image itself, which bind requires.
        View root = inflater.inflate(R.layout.item_group_setting_choose_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSettingChooseOnBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check bind would return a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RoundedImageView throws ClassCastException here.
        return new ItemGroupSettingChooseOnBinding((RoundedImageView) rootView,
                (RoundedImageView) rootView);
    }
}
