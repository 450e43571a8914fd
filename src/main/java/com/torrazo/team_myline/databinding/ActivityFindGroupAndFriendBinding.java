/*
 * Binds a layout with a ConstraintLayout root holding a CommTitleBar, a CaterpillarIndicator and a
 * ViewPager. inflate creates the tree and hands it to bind, which fetches the three children in
 * order. It builds the binding only when all three are found and otherwise throws, naming the
 * first missing ID.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CaterpillarIndicator;
import com.almevan.team_common.widget.CommTitleBar;

/**
 * 好友和群查询页面的视图绑定
 */
public final class ActivityFindGroupAndFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CaterpillarIndicator tabFindFriendAndGroupLayout;

  /**
   * The binding only holds the indicator and the pager; nothing here connects them, so pages,
   * adapter and syncing are set up by the caller.
   */
  @NonNull
  public final ViewPager vpPager;

  private ActivityFindGroupAndFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commonTitleBar,
      @NonNull CaterpillarIndicator tabFindFriendAndGroupLayout, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.tabFindFriendAndGroupLayout = tabFindFriendAndGroupLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindGroupAndFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindGroupAndFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the ConstraintLayout root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_find_group_and_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindGroupAndFriendBinding bind(@NonNull View rootView) {
    // This is written before every lookup, so the exception below reports whichever ID was being
    // searched when the block was left.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_find_friend_and_group_layout;
      CaterpillarIndicator tabFindFriendAndGroupLayout =
          (CaterpillarIndicator) rootView.findViewById(id);
      if (tabFindFriendAndGroupLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = (ViewPager) rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityFindGroupAndFriendBinding((ConstraintLayout) rootView, commonTitleBar,
          tabFindFriendAndGroupLayout, vpPager);
    }
    // For example, a layout lacking vp_pager passes the first two checks and breaks with id at
    // R.id.vp_pager, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
