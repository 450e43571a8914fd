/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a CommTitleBar, a
 * CaterpillarIndicator and a ViewPager. Both inflate overloads lead to bind, the only caller of
 * the private constructor, so a binding exists only once all three children have been found under
 * the root.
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
 * 好友和群页面的视图绑定
 */
public final class ActivityFriendAndGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CaterpillarIndicator tabFriendAndGroupLayout;

  @NonNull
  public final ViewPager vpPager;

  private ActivityFriendAndGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commonTitleBar,
      @NonNull CaterpillarIndicator tabFriendAndGroupLayout, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.tabFriendAndGroupLayout = tabFriendAndGroupLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from its XML
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_and_group, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAndGroupBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. Later views are not searched, and id is left
    // at the one that failed.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // A view found under this ID but of another class throws ClassCastException here instead of
      // reaching the null check.
      id = R.id.tab_friend_and_group_layout;
      CaterpillarIndicator tabFriendAndGroupLayout =
          (CaterpillarIndicator) rootView.findViewById(id);
      if (tabFriendAndGroupLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = (ViewPager) rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityFriendAndGroupBinding((ConstraintLayout) rootView, commonTitleBar,
          tabFriendAndGroupLayout, vpPager);
    }
    // getResourceName expands the int ID into its package:type/entry name, for example one ending
    // in id/tab_friend_and_group_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
