/*
 * Binds the activity_search_friend_or_group_chat layout to an empty view, a nested search-bar
 * binding and two RecyclerViews. inflate creates the tree and hands it to bind. bind looks up each
 * id, wraps the included search layout in its own IncludeSearchViewLayoutBinding, and builds the
 * object through the private constructor. Any absent id ends in an exception, so an instance
 * always holds all four members.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.almevan.team_common.widget.EmptyView;

public final class ActivitySearchFriendOrGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Exposes the included layout through its own binding rather than as a raw View, so the included
   * layout's views are reached through that binding.
   */
  @NonNull
  public final IncludeSearchViewLayoutBinding includeSearchLayout;

  @NonNull
  public final RecyclerView rvSearchFriend;

  @NonNull
  public final RecyclerView rvSearchGroup;

  private ActivitySearchFriendOrGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull IncludeSearchViewLayoutBinding includeSearchLayout,
      @NonNull RecyclerView rvSearchFriend, @NonNull RecyclerView rvSearchGroup) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeSearchLayout = includeSearchLayout;
    this.rvSearchFriend = rvSearchFriend;
    this.rvSearchGroup = rvSearchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendOrGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendOrGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_friend_or_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendOrGroupChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_search_layout;
      // Fetched as a plain View and then wrapped, since this id names the root of the included
      // layout.
      View includeSearchLayout = rootView.findViewById(id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // The nested binding is built before the list checks. If a list is missing, it is discarded
      // and the exception still names that list's id.
      IncludeSearchViewLayoutBinding binding_includeSearchLayout = IncludeSearchViewLayoutBinding.bind(includeSearchLayout);

      id = R.id.rv_search_friend;
      RecyclerView rvSearchFriend = rootView.findViewById(id);
      if (rvSearchFriend == null) {
        break missingId;
      }

      id = R.id.rv_search_group;
      RecyclerView rvSearchGroup = rootView.findViewById(id);
      if (rvSearchGroup == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout root.
      return new ActivitySearchFriendOrGroupChatBinding((ConstraintLayout) rootView, emptyView,
          binding_includeSearchLayout, rvSearchFriend, rvSearchGroup);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
