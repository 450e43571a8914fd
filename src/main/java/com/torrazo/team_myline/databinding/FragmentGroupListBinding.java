/*
 * Gives typed access to the group-list layout, whose top element is itself a SmartRefreshLayout
 * holding an ExpandableListView, a search frame and a search label. inflate builds the tree and
 * passes it to bind, which resolves the children by id and throws an exception naming the first
 * one that is missing.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;

public final class FragmentGroupListBinding implements ViewBinding {
  /**
   * Same object as srlGroupList, because bind stores the root view in both fields.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FrameLayout flSearchGroupLayout;

  @NonNull
  public final SmartRefreshLayout srlGroupList;

  @NonNull
  public final TextView tvSearch;

  private FragmentGroupListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull FrameLayout flSearchGroupLayout,
      @NonNull SmartRefreshLayout srlGroupList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.flSearchGroupLayout = flSearchGroupLayout;
    this.srlGroupList = srlGroupList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run expandable_list_view, fl_search_group_layout, then tv_search, and a missing id
    // is reported in that order.
    missingId: {
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fl_search_group_layout;
      FrameLayout flSearchGroupLayout = rootView.findViewById(id);
      if (flSearchGroupLayout == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it gets no lookup or null check; a root of
      // another type throws ClassCastException here, before tv_search is checked.
      SmartRefreshLayout srlGroupList = (SmartRefreshLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentGroupListBinding((SmartRefreshLayout) rootView, expandableListView,
          flSearchGroupLayout, srlGroupList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
