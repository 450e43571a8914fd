/*
 * Builds a typed holder for the friend-list layout, with direct references to its search row, two
 * RecyclerView lists, the refresh layout and the "more" row, so callers avoid repeated
 * findViewById calls. Both inflate overloads create the view tree and hand it to bind. bind looks
 * up each required child by id and either returns a filled binding or throws an exception naming
 * the first missing id. Instances come only from bind, since the constructor is private and every
 * field is final.
 */
package com.torrazo.team_myline.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;

public final class FragmentFriendListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the given view
   * to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearchFriends;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llFriendSearch;

  @NonNull
  public final RelativeLayout rlNewFriendMore;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvNewsFriend;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vLineNewFriend;

  /**
   * Private so that bind is the only way to create a binding, and every field has been checked
   * non-null before it gets here.
   */
  private FragmentFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSearchFriends, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llFriendSearch, @NonNull RelativeLayout rlNewFriendMore,
      @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvNewsFriend,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvMore,
      @NonNull View vLineNewFriend) {
    this.rootView = rootView;
    this.etSearchFriends = etSearchFriends;
    this.ivRightArrow = ivRightArrow;
    this.llFriendSearch = llFriendSearch;
    this.rlNewFriendMore = rlNewFriendMore;
    this.rvFriend = rvFriend;
    this.rvNewsFriend = rvNewsFriend;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMore = tvMore;
    this.vLineNewFriend = vLineNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; passing parent still lets the inflater build layout params suited
    // to it.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    // A true value requires a non-null parent, otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Views are checked in a fixed order, so the error names the first absent one; for example, if
    // et_search_friends exists but iv_right_arrow does not, id still holds R.id.iv_right_arrow
    // when the block breaks. findViewById searches the root and all its descendants, so the views
    // may sit at any depth.
    missingId: {
      id = R.id.et_search_friends;
      TextView etSearchFriends = rootView.findViewById(id);
      if (etSearchFriends == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_friend_search;
      LinearLayout llFriendSearch = rootView.findViewById(id);
      if (llFriendSearch == null) {
        break missingId;
      }

      id = R.id.rl_new_friend_more;
      RelativeLayout rlNewFriendMore = rootView.findViewById(id);
      if (rlNewFriendMore == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_news_friend;
      RecyclerView rvNewsFriend = rootView.findViewById(id);
      if (rvNewsFriend == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_line_new_friend;
      View vLineNewFriend = rootView.findViewById(id);
      if (vLineNewFriend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new FragmentFriendListBinding((LinearLayout) rootView, etSearchFriends, ivRightArrow,
          llFriendSearch, rlNewFriendMore, rvFriend, rvNewsFriend, smartRefreshLayout, tvMore,
          vLineNewFriend);
    }
    // Gives a readable name such as com.torrazo.team_myline:id/tv_more instead of the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a view this binding requires, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
