/*
 * Binds the fragment_group_mix_search layout: an included search bar, a result RecyclerView, a
 * SmartRefreshLayout and an empty-data TextView under a ConstraintLayout root. inflate builds the
 * tree unattached, optionally adds it to parent, and passes it to bind. bind finds the children in
 * that order, binding the included search bar through IncludeMixSearchTitleLayoutBinding as soon
 * as it is found. It throws a NullPointerException naming the first absent ID, and a root that is
 * not a ConstraintLayout fails the cast.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_group.R;

public final class FragmentGroupMixSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a bare view: the search bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final IncludeMixSearchTitleLayoutBinding clMixSearchAndCancel;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srlGroupMixSearch;

  @NonNull
  public final TextView tvMixSearchEmptyData;

  private FragmentGroupMixSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMixSearchTitleLayoutBinding clMixSearchAndCancel,
      @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout srlGroupMixSearch,
      @NonNull TextView tvMixSearchEmptyData) {
    this.rootView = rootView;
    this.clMixSearchAndCancel = clMixSearchAndCancel;
    this.rvSearchResult = rvSearchResult;
    this.srlGroupMixSearch = srlGroupMixSearch;
    this.tvMixSearchEmptyData = tvMixSearchEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the layout root, not parent, is returned; parent only supplies layout
    // params until addView. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_group_mix_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMixSearchBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_mix_search_and_cancel;
      View clMixSearchAndCancel = rootView.findViewById(id);
      if (clMixSearchAndCancel == null) {
        break missingId;
      }
      // The include is bound right away, before rv_search_result and the later views are looked
      // up.
      IncludeMixSearchTitleLayoutBinding binding_clMixSearchAndCancel = IncludeMixSearchTitleLayoutBinding.bind(clMixSearchAndCancel);

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srl_group_mix_search;
      SmartRefreshLayout srlGroupMixSearch = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlGroupMixSearch == null) {
        break missingId;
      }

      id = R.id.tv_mix_search_empty_data;
      TextView tvMixSearchEmptyData = (TextView) rootView.findViewById(id);
      if (tvMixSearchEmptyData == null) {
        break missingId;
      }

      return new FragmentGroupMixSearchBinding((ConstraintLayout) rootView,
          binding_clMixSearchAndCancel, rvSearchResult, srlGroupMixSearch, tvMixSearchEmptyData);
    }
    // Reached only through a break; e.g. a missing tv_mix_search_empty_data leaves id at that ID,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
