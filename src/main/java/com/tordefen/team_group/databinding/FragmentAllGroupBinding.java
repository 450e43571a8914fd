/*
 * Binds the fragment_all_group layout: a CommTitleBar, a RecyclerView, a SmartRefreshLayout and a
 * ViewStub under a ConstraintLayout root. inflate builds the tree unattached, may add it to
 * parent, and passes it to bind, which finds the four children in that order and casts the root. A
 * missing child ends bind with a NullPointerException naming its ID; a child or root of an
 * unexpected class fails its cast with ClassCastException.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_group.R;

public final class FragmentAllGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView groupAllRV;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * After ViewStub.inflate() the stub leaves the view hierarchy, so this field then refers to the
   * detached stub; the inflated content is the view that inflate() returns.
   */
  @NonNull
  public final ViewStub viewStubGroupAllEmptyView;

  private FragmentAllGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull RecyclerView groupAllRV,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull ViewStub viewStubGroupAllEmptyView) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.groupAllRV = groupAllRV;
    this.smartRefresh = smartRefresh;
    this.viewStubGroupAllEmptyView = viewStubGroupAllEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllGroupBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.groupAllRV;
      RecyclerView groupAllRV = (RecyclerView) rootView.findViewById(id);
      if (groupAllRV == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree, so binding a hierarchy whose stub
      // was already inflated can fail here.
      id = R.id.viewStub_groupAllEmptyView;
      ViewStub viewStubGroupAllEmptyView = (ViewStub) rootView.findViewById(id);
      if (viewStubGroupAllEmptyView == null) {
        break missingId;
      }

      return new FragmentAllGroupBinding((ConstraintLayout) rootView, commonTitleBar, groupAllRV,
          smartRefresh, viewStubGroupAllEmptyView);
    }
    // id holds the ID of the lookup that returned null, e.g. smartRefresh when the refresh layout
    // is absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
