/*
 * Holds the three views of a screen layout in typed fields: a title bar, a SmartRefreshLayout and
 * a RecyclerView. The inflate methods build the tree unattached and pass it to bind. bind finds
 * each view by id, casts the root to LinearLayout, and throws with the resource name of the first
 * view it could not find.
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

public final class ActivityShinTomoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShinTomo;

  private ActivityShinTomoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityShinTomoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShinTomoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shin_tomo, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShinTomoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a lookup fails, the code leaves the block with id set to that view's id, and the throw
    // after the block reports it.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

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

      // The three lookups all succeeded at this point, so the fields marked NonNull are filled
      // with real views.
      return new ActivityShinTomoBinding((LinearLayout) rootView, commonTitleBar, refreshLayout,
          rvShinTomo);
    }
    // The message carries the full resource name, for example rv_shin_tomo if the list is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
