/*
 * Wraps the item_choose_on layout, whose root is itself a RoundedImageView, so no child lookup is
 * needed. Both inflate overloads create the view and pass it to bind, which casts the root; bind
 * can also be called on a view inflated elsewhere.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ItemChooseOnBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    /**
     * Holds the same object as rootView, because bind assigns the one cast root to both fields.
     */
    @NonNull
    public final RoundedImageView rivItemChooseOn;

    private ItemChooseOnBinding(@NonNull RoundedImageView rootView,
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
    public static ItemChooseOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows the parent's layout params; the
        // addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseOnBinding bind(@NonNull View rootView) {
        // Casting null would succeed without error, so this check is what makes a null view fail
        // at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the inflated root is not a RoundedImageView.
        RoundedImageView rivItemChooseOn = (RoundedImageView) rootView;

        return new ItemChooseOnBinding((RoundedImageView) rootView, rivItemChooseOn);
    }
}
