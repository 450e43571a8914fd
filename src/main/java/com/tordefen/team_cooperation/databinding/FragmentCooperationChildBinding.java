/*
 * Holds typed references to the empty view and list of the fragment_cooperation_child layout,
 * whose root is itself the refresh layout. inflate creates the layout and delegates to bind. bind
 * looks up the two children and reuses the root for srlCooperation.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_cooperation.R;

public final class FragmentCooperationChildBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final EmptyView evCooperation;

  public final RecyclerView rvCooperation;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than by ID.
   */
  public final SmartRefreshLayout srlCooperation;

  private FragmentCooperationChildBinding(SmartRefreshLayout rootView, EmptyView evCooperation,
      RecyclerView rvCooperation, SmartRefreshLayout srlCooperation) {
    this.rootView = rootView;
    this.evCooperation = evCooperation;
    this.rvCooperation = rvCooperation;
    this.srlCooperation = srlCooperation;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCooperationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCooperationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the root, not the parent, is passed on to
    // bind.
    View root = inflater.inflate(R.layout.fragment_cooperation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCooperationChildBinding bind(@NonNull View rootView) {
    int id;
    // The empty view is checked before the list, so when both are missing the error names
    // ev_cooperation.
    missingId: {
      id = R.id.ev_cooperation;
      EmptyView evCooperation = (EmptyView) rootView.findViewById(id);
      if (evCooperation == null) {
        break missingId;
      }

      id = R.id.rv_cooperation;
      RecyclerView rvCooperation = (RecyclerView) rootView.findViewById(id);
      if (rvCooperation == null) {
        break missingId;
      }

      // This cast is not guarded by a null check. If the root is not a SmartRefreshLayout, it
      // throws ClassCastException.
      SmartRefreshLayout srlCooperation = (SmartRefreshLayout) rootView;

      return new FragmentCooperationChildBinding((SmartRefreshLayout) rootView, evCooperation,
          rvCooperation, srlCooperation);
    }
    // This point is reached only when a lookup breaks out. The failed ID is turned into its
    // package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
