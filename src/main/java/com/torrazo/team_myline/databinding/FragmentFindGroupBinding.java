/*
 * Binds the fragment_find_group layout, whose root is itself a SmartRefreshLayout, to typed
 * references. bind finds three child views by ID, reuses the root as the refresh layout and hands
 * everything to the private constructor. inflate only builds the tree first.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;

public final class FragmentFindGroupBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flSearchGroup;

  /**
   * Same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindGroupList;

  @NonNull
  public final TextView tvSearchGroup;

  private FragmentFindGroupBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flSearchGroup, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFindGroupList, @NonNull TextView tvSearchGroup) {
    this.rootView = rootView;
    this.flSearchGroup = flSearchGroup;
    this.refreshLayout = refreshLayout;
    this.rvFindGroupList = rvFindGroupList;
    this.tvSearchGroup = tvSearchGroup;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. If attachToParent is true and
    // parent is null, the next step throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_find_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_search_group;
      FrameLayout flSearchGroup = rootView.findViewById(id);
      if (flSearchGroup == null) {
        break missingId;
      }

      // No ID check here: the root is cast directly. A root of another type throws
      // ClassCastException at this point, after fl_search_group has already been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // If rv_findGroupList is missing, id still holds it when the block breaks, and
      // tv_search_group is never searched.
      id = R.id.rv_findGroupList;
      RecyclerView rvFindGroupList = rootView.findViewById(id);
      if (rvFindGroupList == null) {
        break missingId;
      }

      id = R.id.tv_search_group;
      TextView tvSearchGroup = rootView.findViewById(id);
      if (tvSearchGroup == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new FragmentFindGroupBinding((SmartRefreshLayout) rootView, flSearchGroup,
          refreshLayout, rvFindGroupList, tvSearchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
