/*
 * Binds the contact details screen layout to typed fields: header views such as back, avatar, name
 * and time, action image views, two RecyclerViews for the introduction and meet-friend sections,
 * several text views, and a nested binding for an included praise block. inflate loads the layout
 * and hands the root to bind. bind looks up eighteen views in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws a NullPointerException naming the first one
 * missing. All fields are final and set once in the private constructor, so one instance always
 * refers to a single inflated view tree.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_contacts.R;

/**
 * <p>Title:ActivityContactsDetailsBinding</p>
 * <p>Description:ActivityContactsDetailsBinding</p>
 * ClassName: ActivityContactsDetailsBinding
 */
public final class ActivityContactsDetailsBinding implements ViewBinding {
    /**
     * Holds an IncludeDetailsBinding built from the included layout's root rather than that view
     * itself, so the included block is reached through that binding.
     */
    @NonNull
    public final IncludeDetailsBinding includePraise;

    @NonNull
    public final ImageView ivAddFriends;

    /**
     * Typed as the rounded image library's RoundedImageView rather than ImageView, so that
     * widget's own methods can be called without a cast.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivContactsGif;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final LinearLayout llMeetFriend;

    @NonNull
    public final LinearLayout llTitleRight;

    @NonNull
    public final LinearLayout lyHead;

    /**
     * Private, and returned by getRoot typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RecyclerView rvIntro;

    @NonNull
    public final RecyclerView rvMeetFriend;

    @NonNull
    public final TextView tvCommentHelp;

    @NonNull
    public final TextView tvMeetFriendDesc;

    @NonNull
    public final TextView tvModifyContact;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProfile;

    @NonNull
    public final TextView tvTime;

    /**
     * Takes one argument per bound view; bind is the only caller, and it reaches this call only
     * after every lookup has returned a non-null view.
     */
    private ActivityContactsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull IncludeDetailsBinding includePraise, @NonNull ImageView ivAddFriends, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivContactsGif, @NonNull ImageView ivRemove, @NonNull LinearLayout llMeetFriend, @NonNull LinearLayout llTitleRight, @NonNull LinearLayout lyHead, @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvIntro, @NonNull RecyclerView rvMeetFriend, @NonNull TextView tvCommentHelp, @NonNull TextView tvMeetFriendDesc, @NonNull TextView tvModifyContact, @NonNull TextView tvName, @NonNull TextView tvProfile, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.includePraise = includePraise;
        this.ivAddFriends = ivAddFriends;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivContactsGif = ivContactsGif;
        this.ivRemove = ivRemove;
        this.llMeetFriend = llMeetFriend;
        this.llTitleRight = llTitleRight;
        this.lyHead = lyHead;
        this.rlHead = rlHead;
        this.rvIntro = rvIntro;
        this.rvMeetFriend = rvMeetFriend;
        this.tvCommentHelp = tvCommentHelp;
        this.tvMeetFriendDesc = tvMeetFriendDesc;
        this.tvModifyContact = tvModifyContact;
        this.tvName = tvName;
        this.tvProfile = tvProfile;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attach false so layout params can come from it;
        // when attachToParent is true, addView attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contacts_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on the first null result it still holds that
        // view's id for the error message, and no later lookup runs.
        int id = R.id.include_praise;
        View includePraise = rootView.findViewById(id);
        if (includePraise != null) {
            // The include is found by its id on this root, and the view found is wrapped at once,
            // so the constructor receives the wrapper and not the raw view.
            IncludeDetailsBinding binding_includePraise = IncludeDetailsBinding.bind(includePraise);
            id = R.id.iv_add_friends;
            ImageView ivAddFriends = rootView.findViewById(id);
            if (ivAddFriends != null) {
                id = R.id.iv_avatar;
                RoundedImageView ivAvatar = rootView.findViewById(id);
                if (ivAvatar != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = rootView.findViewById(id);
                    if (ivBack != null) {
                        id = R.id.iv_contacts_gif;
                        ImageView ivContactsGif = rootView.findViewById(id);
                        if (ivContactsGif != null) {
                            id = R.id.iv_remove;
                            ImageView ivRemove = rootView.findViewById(id);
                            if (ivRemove != null) {
                                id = R.id.ll_meet_friend;
                                LinearLayout llMeetFriend = rootView.findViewById(id);
                                if (llMeetFriend != null) {
                                    id = R.id.ll_title_right;
                                    LinearLayout llTitleRight = rootView.findViewById(id);
                                    if (llTitleRight != null) {
                                        id = R.id.ly_head;
                                        LinearLayout lyHead = rootView.findViewById(id);
                                        if (lyHead != null) {
                                            id = R.id.rl_head;
                                            RelativeLayout rlHead = rootView.findViewById(id);
                                            if (rlHead != null) {
                                                id = R.id.rv_intro;
                                                RecyclerView rvIntro = rootView.findViewById(id);
                                                if (rvIntro != null) {
                                                    id = R.id.rv_meet_friend;
                                                    RecyclerView rvMeetFriend = rootView.findViewById(id);
                                                    if (rvMeetFriend != null) {
                                                        id = R.id.tv_comment_help;
                                                        TextView tvCommentHelp = rootView.findViewById(id);
                                                        if (tvCommentHelp != null) {
                                                            id = R.id.tv_meet_friend_desc;
                                                            TextView tvMeetFriendDesc = rootView.findViewById(id);
                                                            if (tvMeetFriendDesc != null) {
                                                                id = R.id.tv_modify_contact;
                                                                TextView tvModifyContact = rootView.findViewById(id);
                                                                if (tvModifyContact != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = rootView.findViewById(id);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_profile;
                                                                        TextView tvProfile = rootView.findViewById(id);
                                                                        if (tvProfile != null) {
                                                                            id = R.id.tv_time;
                                                                            TextView tvTime = rootView.findViewById(id);
                                                                            if (tvTime != null) {
                                                                                // The cast requires the inflated root to be a
                                                                                // RelativeLayout; a different root type throws
                                                                                // ClassCastException here instead of the
                                                                                // missing-view error.
                                                                                return new ActivityContactsDetailsBinding((RelativeLayout) rootView, binding_includePraise, ivAddFriends, ivAvatar, ivBack, ivContactsGif, ivRemove, llMeetFriend, llTitleRight, lyHead, rlHead, rvIntro, rvMeetFriend, tvCommentHelp, tvMeetFriendDesc, tvModifyContact, tvName, tvProfile, tvTime);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_name is absent, the lookups for tv_profile and tv_time never run, id
        // still equals R.id.tv_name, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
