/*
 * Holds final references to the title bar, refresh layout and list of the
 * activity_new_friend_list_saw_more layout. The one-argument inflate delegates with no parent, and
 * the three-argument inflate inflates and optionally attaches. Both hand the root to bind, which
 * finds each view by id and alone calls the private constructor. A binding therefore exists only
 * when all three views were found.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityNewFriendListSawMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShinTomo;

  private ActivityNewFriendListSawMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvShinTomo) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvShinTomo = rvShinTomo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendListSawMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendListSawMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent out of the inflater's return value. The parent only shapes layout
    // parameters, and addView attaches below.
    View root = inflater.inflate(R.layout.activity_new_friend_list_saw_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendListSawMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the snake_case ids around it, and must match the
      // layout exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_shin_tomo;
      RecyclerView rvShinTomo = rootView.findViewById(id);
      if (rvShinTomo == null) {
        break missingId;
      }

      return new ActivityNewFriendListSawMoreBinding((LinearLayout) rootView, commonTitleBar,
          refreshLayout, rvShinTomo);
    }
    // getResourceName expands the numeric id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
