/*
 * Provides typed access to the views of layout_message_nav: a ConstraintLayout, an ImageView, two
 * LinearLayouts and a plain View, all under a LinearLayout root. Callers either inflate the layout
 * through this class or pass an existing tree to bind. bind checks every child and builds the
 * binding in one step. Each field's type follows its lookup type, so tvAddFriends and
 * tvCreateGroup are typed as LinearLayout.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutMessageNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFriendsGroup;

  @NonNull
  public final ImageView ivFriendAndGroup;

  @NonNull
  public final LinearLayout tvAddFriends;

  @NonNull
  public final LinearLayout tvCreateGroup;

  /**
   * Typed as a plain View, so only base View operations, such as changing visibility, are
   * available without a cast.
   */
  @NonNull
  public final View viewFriendAndGroupDot;

  private LayoutMessageNavBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFriendsGroup, @NonNull ImageView ivFriendAndGroup,
      @NonNull LinearLayout tvAddFriends, @NonNull LinearLayout tvCreateGroup,
      @NonNull View viewFriendAndGroupDot) {
    this.rootView = rootView;
    this.clFriendsGroup = clFriendsGroup;
    this.ivFriendAndGroup = ivFriendAndGroup;
    this.tvAddFriends = tvAddFriends;
    this.tvCreateGroup = tvCreateGroup;
    this.viewFriendAndGroupDot = viewFriendAndGroupDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageNavBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one so that a break
    // carries the ID of the first child not found. The generic findViewById calls cast to the
    // declared type, so each ID must map to a matching widget class or the assignment throws
    // ClassCastException.
    missingId: {
      id = R.id.cl_friends_group;
      ConstraintLayout clFriendsGroup = rootView.findViewById(id);
      if (clFriendsGroup == null) {
        break missingId;
      }

      id = R.id.iv_friend_and_group;
      ImageView ivFriendAndGroup = rootView.findViewById(id);
      if (ivFriendAndGroup == null) {
        break missingId;
      }

      id = R.id.tv_add_friends;
      LinearLayout tvAddFriends = rootView.findViewById(id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      LinearLayout tvCreateGroup = rootView.findViewById(id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.view_friend_and_group_dot;
      View viewFriendAndGroupDot = rootView.findViewById(id);
      if (viewFriendAndGroupDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different top-level element fails here,
      // only after all children were found.
      return new LayoutMessageNavBinding((LinearLayout) rootView, clFriendsGroup, ivFriendAndGroup,
          tvAddFriends, tvCreateGroup, viewFriendAndGroupDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
