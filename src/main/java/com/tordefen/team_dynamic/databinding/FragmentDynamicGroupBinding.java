/*
 * Holds the views of the fragment_dynamic_group layout: an EmptyView, two RecyclerViews and a
 * SmartRefreshLayout, under a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind. bind looks up the four children in a fixed order and builds the holder only when all of
 * them exist.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_dynamic.R;

public final class FragmentDynamicGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView evHot;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlGroup;

  private FragmentDynamicGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evHot, @NonNull RecyclerView rvHeader, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlGroup) {
    this.rootView = rootView;
    this.evHot = evHot;
    this.rvHeader = rvHeader;
    this.rvList = rvList;
    this.srlGroup = srlGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params while letting
    // the caller decide whether to attach.
    View root = inflater.inflate(R.layout.fragment_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order ev_hot, rv_header, rv_list, srl_group, so if both rv_header and
    // srl_group are absent the message names rv_header.
    missingId: {
      id = R.id.ev_hot;
      EmptyView evHot = rootView.findViewById(id);
      if (evHot == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RecyclerView rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_group;
      SmartRefreshLayout srlGroup = rootView.findViewById(id);
      if (srlGroup == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new FragmentDynamicGroupBinding((ConstraintLayout) rootView, evHot, rvHeader, rvList,
          srlGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
