/*
 * Holds typed references to the views of the item_chat_emotions layout, so callers skip repeated
 * ID lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up eight child views by ID, stops at the first absent one with a NullPointerException, and
 * otherwise hands them to the private constructor. The ConstraintLayout root is also exposed as
 * clItemChatEmotions. Every field is final, so a binding always reflects the tree it was bound to.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

/**
 * Emotions item binding
 *
 */
public final class ItemChatEmotionsBinding implements ViewBinding {
    /**
     * Same object as clItemChatEmotions; kept private and returned by getRoot, typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by ID: bind assigns the cast root here, so it aliases rootView.
     */
    @NonNull
    public final ConstraintLayout clItemChatEmotions;

    @NonNull
    public final CardView cvProgress;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivItemAdd;

    @NonNull
    public final ImageView ivItemPicture;

    @NonNull
    public final ImageView ivItemSelectPicture;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvError;

    private ItemChatEmotionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemChatEmotions, @NonNull CardView cvProgress,
            @NonNull ImageView ivError, @NonNull ImageView ivItemAdd,
            @NonNull ImageView ivItemPicture, @NonNull ImageView ivItemSelectPicture,
            @NonNull LinearLayout llError, @NonNull ProgressBar pbProgress,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.clItemChatEmotions = clItemChatEmotions;
        this.cvProgress = cvProgress;
        this.ivError = ivError;
        this.ivItemAdd = ivItemAdd;
        this.ivItemPicture = ivItemPicture;
        this.ivItemSelectPicture = ivItemSelectPicture;
        this.llError = llError;
        this.pbProgress = pbProgress;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * until the view is added to a container.
     */
    @NonNull
    public static ItemChatEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatEmotionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the item root instead of parent; parent
        // only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_chat_emotions, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatEmotionsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break the code below the
        // block can name the view that was missing.
        int id;
        // Lookups run in the order written and the first null breaks out, so only one missing view
        // is reported; if both ll_error and tv_error are absent, the message names ll_error.
        missingId: {
            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException before any ID is checked.
            ConstraintLayout clItemChatEmotions = (ConstraintLayout) rootView;
            id = R.id.cv_progress;
            CardView cvProgress = rootView.findViewById(id);
            if (cvProgress == null) {
                break missingId;
            }
            id = R.id.iv_error;
            ImageView ivError = rootView.findViewById(id);
            if (ivError == null) {
                break missingId;
            }
            id = R.id.iv_item_add;
            ImageView ivItemAdd = rootView.findViewById(id);
            if (ivItemAdd == null) {
                break missingId;
            }
            id = R.id.iv_item_picture;
            ImageView ivItemPicture = rootView.findViewById(id);
            if (ivItemPicture == null) {
                break missingId;
            }
            id = R.id.iv_item_select_picture;
            ImageView ivItemSelectPicture = rootView.findViewById(id);
            if (ivItemSelectPicture == null) {
                break missingId;
            }
            id = R.id.ll_error;
            LinearLayout llError = rootView.findViewById(id);
            if (llError == null) {
                break missingId;
            }
            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }
            id = R.id.tv_error;
            TextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }

            return new ItemChatEmotionsBinding((ConstraintLayout) rootView, clItemChatEmotions,
                    cvProgress, ivError, ivItemAdd, ivItemPicture, ivItemSelectPicture, llError,
                    pbProgress, tvError);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
