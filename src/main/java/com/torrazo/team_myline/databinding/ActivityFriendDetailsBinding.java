/*
 * Binds a layout whose RelativeLayout root holds a LinearLayout, a SmartRefreshLayout, a
 * RecyclerView and three TextViews. inflate builds the tree, and bind looks up the six children in
 * field order. It creates the binding only when every one is present; otherwise a
 * NullPointerException names the first ID not found.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;

/**
 * 好友详情页面的视图绑定
 */
public final class ActivityFriendDetailsBinding implements ViewBinding {
  /**
   * Unlike the public fields, the root is reached through getRoot, whose return type is narrowed
   * from the interface's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCognitivePerson;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvPrivateChat;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ActivityFriendDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCognitivePerson, @NonNull TextView tvAddFriend,
      @NonNull TextView tvAddGroup, @NonNull TextView tvPrivateChat) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rvCognitivePerson = rvCognitivePerson;
    this.tvAddFriend = tvAddFriend;
    this.tvAddGroup = tvAddGroup;
    this.tvPrivateChat = tvPrivateChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent. The result is detached, and its root layout_*
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value handed to bind is the RelativeLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_friend_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from a third-party library; the cast fails with
      // ClassCastException if the view under this ID is of another class.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cognitive_person;
      RecyclerView rvCognitivePerson = (RecyclerView) rootView.findViewById(id);
      if (rvCognitivePerson == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = (TextView) rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = (TextView) rootView.findViewById(id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = (TextView) rootView.findViewById(id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      // All six lookups passed; casting the root assumes the layout's top element is a
      // RelativeLayout.
      return new ActivityFriendDetailsBinding((RelativeLayout) rootView, llBottom, refreshLayout,
          rvCognitivePerson, tvAddFriend, tvAddGroup, tvPrivateChat);
    }
    // For example, a layout with ll_bottom and refreshLayout but no rv_cognitive_person breaks on
    // the third check, leaving id at R.id.rv_cognitive_person for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
