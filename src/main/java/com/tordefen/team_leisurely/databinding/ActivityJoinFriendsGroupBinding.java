/*
 * Gives typed access to the activity_join_friends_group layout: a LinearLayout root holding a
 * RecyclerView, a SmartRefreshLayout and a CommTitleBar. Both inflate overloads finish in bind.
 * bind returns an instance only when all three views are found, and otherwise throws naming the
 * first missing one.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityJoinFriendsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvJoin;

  @NonNull
  public final SmartRefreshLayout srlJoin;

  @NonNull
  public final CommTitleBar titleBack;

  private ActivityJoinFriendsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvJoin, @NonNull SmartRefreshLayout srlJoin,
      @NonNull CommTitleBar titleBack) {
    this.rootView = rootView;
    this.rvJoin = rvJoin;
    this.srlJoin = srlJoin;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinFriendsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the returned View is the layout root that
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_join_friends_group, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinFriendsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when several are missing: rv_join first, then
    // srl_join, then title_back.
    missingId: {
      id = R.id.rv_join;
      RecyclerView rvJoin = (RecyclerView) rootView.findViewById(id);
      if (rvJoin == null) {
        break missingId;
      }

      id = R.id.srl_join;
      SmartRefreshLayout srlJoin = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlJoin == null) {
        break missingId;
      }

      id = R.id.title_back;
      CommTitleBar titleBack = (CommTitleBar) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      return new ActivityJoinFriendsGroupBinding((LinearLayout) rootView, rvJoin, srlJoin,
          titleBack);
    }
    // Example: a root that contains rv_join but no srl_join breaks out at the second check, so the
    // message names srl_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
