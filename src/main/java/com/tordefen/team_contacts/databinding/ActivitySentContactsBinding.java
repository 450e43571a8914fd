/*
 * Binds the send-contact form layout under a ConstraintLayout root: a title bar, three EditText
 * inputs for title, introduction and meet-friend description, two photo picker image views, two
 * RecyclerViews named for the same two sections, and one more image view. inflate loads the layout
 * and passes the root to bind. bind resolves nine views in a fixed order and builds the binding
 * only if every one is present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_contacts.R;

/**
 * <p>Title:ActivitySentContactsBinding</p>
 * <p>Description:ActivitySentContactsBinding</p>
 * ClassName: ActivitySentContactsBinding
 */
public final class ActivitySentContactsBinding implements ViewBinding {
    @NonNull
    public final CommTitleBar ctTitle;

    /**
     * Field names mirror the layout ids, which mix edit_ and edt_ prefixes, so renaming an id in
     * the layout means renaming the field here.
     */
    @NonNull
    public final EditText editIntroduce;

    @NonNull
    public final EditText editTitle;

    @NonNull
    public final EditText edtMeetFriendDesc;

    @NonNull
    public final ImageView ivContactsGif;

    @NonNull
    public final ImageView ivIntroSelectPhoto;

    @NonNull
    public final ImageView ivMeetFriendSelectPhoto;

    /**
     * Private, and returned by getRoot typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvIntroSelectPhoto;

    @NonNull
    public final RecyclerView rvMeetFriendSelectPhoto;

    /**
     * bind is the only caller and reaches this call only after all nine lookups have returned
     * non-null views, which keeps the NonNull marks on the fields true.
     */
    private ActivitySentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull CommTitleBar ctTitle, @NonNull EditText editIntroduce, @NonNull EditText editTitle, @NonNull EditText edtMeetFriendDesc, @NonNull ImageView ivContactsGif, @NonNull ImageView ivIntroSelectPhoto, @NonNull ImageView ivMeetFriendSelectPhoto, @NonNull RecyclerView rvIntroSelectPhoto, @NonNull RecyclerView rvMeetFriendSelectPhoto) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.editIntroduce = editIntroduce;
        this.editTitle = editTitle;
        this.edtMeetFriendDesc = edtMeetFriendDesc;
        this.ivContactsGif = ivContactsGif;
        this.ivIntroSelectPhoto = ivIntroSelectPhoto;
        this.ivMeetFriendSelectPhoto = ivMeetFriendSelectPhoto;
        this.rvIntroSelectPhoto = rvIntroSelectPhoto;
        this.rvMeetFriendSelectPhoto = rvMeetFriendSelectPhoto;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent with attach false so it can derive layout params;
        // addView then attaches the root only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_sent_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySentContactsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on the first null result, it names the
        // missing view; the nested checks stop at that point.
        int id = R.id.ct_title;
        CommTitleBar ctTitle = rootView.findViewById(id);
        if (ctTitle != null) {
            id = R.id.edit_introduce;
            EditText editIntroduce = rootView.findViewById(id);
            if (editIntroduce != null) {
                id = R.id.edit_title;
                EditText editTitle = rootView.findViewById(id);
                if (editTitle != null) {
                    id = R.id.edt_meet_friend_desc;
                    EditText edtMeetFriendDesc = rootView.findViewById(id);
                    if (edtMeetFriendDesc != null) {
                        id = R.id.iv_contacts_gif;
                        ImageView ivContactsGif = rootView.findViewById(id);
                        if (ivContactsGif != null) {
                            id = R.id.iv_intro_select_photo;
                            ImageView ivIntroSelectPhoto = rootView.findViewById(id);
                            if (ivIntroSelectPhoto != null) {
                                id = R.id.iv_meet_friend_select_photo;
                                ImageView ivMeetFriendSelectPhoto = rootView.findViewById(id);
                                if (ivMeetFriendSelectPhoto != null) {
                                    id = R.id.rv_intro_select_photo;
                                    RecyclerView rvIntroSelectPhoto = rootView.findViewById(id);
                                    if (rvIntroSelectPhoto != null) {
                                        id = R.id.rv_meet_friend_select_photo;
                                        RecyclerView rvMeetFriendSelectPhoto = rootView.findViewById(id);
                                        if (rvMeetFriendSelectPhoto != null) {
                                            // The cast requires the layout's root to be a
                                            // ConstraintLayout; another root type throws
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            return new ActivitySentContactsBinding((ConstraintLayout) rootView, ctTitle, editIntroduce, editTitle, edtMeetFriendDesc, ivContactsGif, ivIntroSelectPhoto, ivMeetFriendSelectPhoto, rvIntroSelectPhoto, rvMeetFriendSelectPhoto);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_intro_select_photo is absent, id still holds R.id.rv_intro_select_photo,
        // rv_meet_friend_select_photo is never looked up, and the message ends with
        // id/rv_intro_select_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
