/*
 * View binding for the activity_contacts_details layout, which holds a header, avatar, name, time
 * and profile texts, action images, an intro list and an included praise bar. bind() resolves
 * every view by id in declaration order. For the include, it hands the found view to
 * IncludeDetailsBinding.bind, so its children are exposed through the nested includePraise
 * binding. Construction either yields all twelve references or throws naming the first id not
 * found.
 */
package com.example.team_contacts.databinding;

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

import com.example.team_contacts.R;
import com.almevan.team_common.widget.ExpandRoundImageView;

public final class ActivityContactsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the include_praise block; its own views are reached through it, for example
   * includePraise.ivLike, and are not fields here.
   */
  @NonNull
  public final IncludeDetailsBinding includePraise;

  @NonNull
  public final ImageView ivAddFriends;

  @NonNull
  public final ExpandRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvIntro;

  @NonNull
  public final TextView tvCommentHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTime;

  private ActivityContactsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeDetailsBinding includePraise, @NonNull ImageView ivAddFriends,
      @NonNull ExpandRoundImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivRemove, @NonNull LinearLayout lyHead, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvIntro, @NonNull TextView tvCommentHelp, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.includePraise = includePraise;
    this.ivAddFriends = ivAddFriends;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivRemove = ivRemove;
    this.lyHead = lyHead;
    this.rlHead = rlHead;
    this.rvIntro = rvIntro;
    this.tvCommentHelp = tvCommentHelp;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the inflated layout that bind() expects. With
    // attachToParent true, parent must be non-null because it is added explicitly.
    View root = inflater.inflate(R.layout.activity_contacts_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any missing view jump straight to the error path, with id holding
    // that view's id.
    missingId: {
      id = R.id.include_praise;
      View includePraise = rootView.findViewById(id);
      if (includePraise == null) {
        break missingId;
      }
      // Binding the include here means an absent child inside it, such as tv_like, throws from
      // IncludeDetailsBinding.bind with that inner id before iv_add_friends is checked.
      IncludeDetailsBinding binding_includePraise = IncludeDetailsBinding.bind(includePraise);

      id = R.id.iv_add_friends;
      ImageView ivAddFriends = rootView.findViewById(id);
      if (ivAddFriends == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ExpandRoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ly_head;
      LinearLayout lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_intro;
      RecyclerView rvIntro = rootView.findViewById(id);
      if (rvIntro == null) {
        break missingId;
      }

      id = R.id.tv_comment_help;
      TextView tvCommentHelp = rootView.findViewById(id);
      if (tvCommentHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so the layout's root element must be one.
      return new ActivityContactsDetailsBinding((RelativeLayout) rootView, binding_includePraise,
          ivAddFriends, ivAvatar, ivBack, ivRemove, lyHead, rlHead, rvIntro, tvCommentHelp, tvName,
          tvProfile, tvTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
