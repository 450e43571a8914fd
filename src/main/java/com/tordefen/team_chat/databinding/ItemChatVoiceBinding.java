/*
 * Binds the item_chat_voice layout, whose ConstraintLayout root is also exposed as
 * clItemChatVoide. inflate creates the tree, and bind resolves nine child views by ID in a fixed
 * order: a LinearLayout container, the progress card and bar, the error container with its image
 * and text, a select image, a remove image and a name text. bind stops at the first missing one
 * with a NullPointerException naming it. Callers reach every view through final public fields once
 * inflate or bind returns.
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
 * Chat details voice item layout binding
 *
 */
public final class ItemChatVoiceBinding implements ViewBinding {
    /**
     * Same object as clItemChatVoide; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up: bind assigns the cast root here, so it aliases rootView.
     */
    @NonNull
    public final ConstraintLayout clItemChatVoide;

    /**
     * Typed LinearLayout; if the view with ID cl_item_voice is another class, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clItemVoice;

    @NonNull
    public final CardView cvProgress;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivItemSelectPicture;

    @NonNull
    public final ImageView ivItemVoiceRemove;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvItemVoiceName;

    private ItemChatVoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemChatVoide, @NonNull LinearLayout clItemVoice,
            @NonNull CardView cvProgress, @NonNull ImageView ivError,
            @NonNull ImageView ivItemSelectPicture, @NonNull ImageView ivItemVoiceRemove,
            @NonNull LinearLayout llError, @NonNull ProgressBar pbProgress,
            @NonNull TextView tvError, @NonNull TextView tvItemVoiceName) {
        this.rootView = rootView;
        this.clItemChatVoide = clItemChatVoide;
        this.clItemVoice = clItemVoice;
        this.cvProgress = cvProgress;
        this.ivError = ivError;
        this.ivItemSelectPicture = ivItemSelectPicture;
        this.ivItemVoiceRemove = ivItemVoiceRemove;
        this.llError = llError;
        this.pbProgress = pbProgress;
        this.tvError = tvError;
        this.tvItemVoiceName = tvItemVoiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the item root itself; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_chat_voice, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVoiceBinding bind(@NonNull View rootView) {
        // Holds the ID being checked, so the throw after the block reports the exact view that was
        // absent.
        int id;
        // The nine lookups run in the order written and the first null breaks out; if pb_progress
        // and tv_item_voice_name are both missing, only pb_progress is named.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any ID is checked.
            ConstraintLayout clItemChatVoide = (ConstraintLayout) rootView;
            id = R.id.cl_item_voice;
            LinearLayout clItemVoice = rootView.findViewById(id);
            if (clItemVoice == null) {
                break missingId;
            }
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
            id = R.id.iv_item_select_picture;
            ImageView ivItemSelectPicture = rootView.findViewById(id);
            if (ivItemSelectPicture == null) {
                break missingId;
            }
            id = R.id.iv_item_voice_remove;
            ImageView ivItemVoiceRemove = rootView.findViewById(id);
            if (ivItemVoiceRemove == null) {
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
            id = R.id.tv_item_voice_name;
            TextView tvItemVoiceName = rootView.findViewById(id);
            if (tvItemVoiceName == null) {
                break missingId;
            }
            return new ItemChatVoiceBinding((ConstraintLayout) rootView, clItemChatVoide,
                    clItemVoice, cvProgress, ivError, ivItemSelectPicture, ivItemVoiceRemove,
                    llError, pbProgress, tvError, tvItemVoiceName);
        }
        // Reached only by a break; getResourceName converts id into its package:type/name text for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
