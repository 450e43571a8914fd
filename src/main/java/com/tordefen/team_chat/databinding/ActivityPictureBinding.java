/*
 * A view binding for the picture screen that exposes the title bar and the photo view under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks the two views up in order
 * and, if either is absent, throws a NullPointerException naming the first missing id.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.tordefen.team_chat.R;

/**
 * Typed handles to R.layout.activity_picture. Both child views must exist or bind throws.
 */
public final class ActivityPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommTitleBar ctbPicture;

    @NonNull
    public final PhotoView pvPicture;

    private ActivityPictureBinding(@NonNull ConstraintLayout rootView, @NonNull CommTitleBar ctbPicture,
                                   @NonNull PhotoView pvPicture) {
        this.rootView = rootView;
        this.ctbPicture = ctbPicture;
        this.pvPicture = pvPicture;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; addView does the attaching, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so leaving the labeled block early
        // reports the view that was not found. If both views are missing, the message names
        // ctb_picture because it is checked first.
        int id;
        missingId: {
            id = R.id.ctb_picture;
            CommTitleBar ctbPicture = rootView.findViewById(id);
            if (ctbPicture == null) {
                break missingId;
            }
            id = R.id.pv_picture;
            PhotoView pvPicture = rootView.findViewById(id);
            if (pvPicture == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root must be a ConstraintLayout or the
            // cast throws.
            return new ActivityPictureBinding((ConstraintLayout) rootView, ctbPicture, pvPicture);
        }
        // getResourceName turns the missing id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
