/*
 * Holds the views of the group notice layout in typed final fields: title bar, cover image, group
 * avatar, an inner container, and text views for creation time, group name, join action and
 * message. The inflate methods build the tree and pass it to bind. bind looks up all eight views
 * by id and either returns the binding or throws, naming the first id it could not find. The root
 * is cast to LinearLayout.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.ExpandRoundImageView;

public final class ActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ExpandRoundImageView ivGroupAvatar;

  /**
   * This is a child container whose id is linearLayout, a different view from the root held in
   * rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvGroupCreateTime;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so only bind creates instances, after every view has been found.
   */
  private ActivityGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull ImageView ivCover,
      @NonNull ExpandRoundImageView ivGroupAvatar, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvGroupCreateTime, @NonNull TextView tvGroupName,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivCover = ivCover;
    this.ivGroupAvatar = ivGroupAvatar;
    this.linearLayout = linearLayout;
    this.tvGroupCreateTime = tvGroupCreateTime;
    this.tvGroupName = tvGroupName;
    this.tvJoinGroup = tvJoinGroup;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so it is added to the parent at most once, by the
    // explicit call below.
    View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing view breaks out of this block with id still set to its resource id, so one
    // shared throw after the block covers all eight lookups.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ExpandRoundImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_create_time;
      TextView tvGroupCreateTime = rootView.findViewById(id);
      if (tvGroupCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast instead of reaching the
      // missing-view error.
      return new ActivityGroupNoticeBinding((LinearLayout) rootView, commonTitleBar, ivCover,
          ivGroupAvatar, linearLayout, tvGroupCreateTime, tvGroupName, tvJoinGroup, tvMessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view, for example tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
