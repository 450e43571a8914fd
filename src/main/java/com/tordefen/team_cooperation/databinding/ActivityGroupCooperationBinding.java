/*
 * Holds typed references to the title bar, empty view, list, refresh layout and release label of
 * the activity_group_cooperation layout. inflate creates the layout and passes its root to bind,
 * and bind can also attach to a view that is already inflated. bind looks up the five required
 * children in order and builds the binding only when all of them are found.
 */
package com.tordefen.team_cooperation.databinding;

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
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_cooperation.R;

public final class ActivityGroupCooperationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommTitleBar ctvCooperation;

  public final EmptyView evCooperation;

  public final RecyclerView rvCooperation;

  public final SmartRefreshLayout srlCooperation;

  public final TextView tvRelease;

  private ActivityGroupCooperationBinding(ConstraintLayout rootView, CommTitleBar ctvCooperation,
      EmptyView evCooperation, RecyclerView rvCooperation, SmartRefreshLayout srlCooperation,
      TextView tvRelease) {
    this.rootView = rootView;
    this.ctvCooperation = ctvCooperation;
    this.evCooperation = evCooperation;
    this.rvCooperation = rvCooperation;
    this.srlCooperation = srlCooperation;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so attaching is done
    // separately and bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_group_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCooperationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and goes to the error path,
    // with id set to the ID that was not found. If ev_cooperation is absent, id is
    // R.id.ev_cooperation and the remaining lookups are never made.
    missingId: {
      id = R.id.ctv_cooperation;
      CommTitleBar ctvCooperation = (CommTitleBar) rootView.findViewById(id);
      if (ctvCooperation == null) {
        break missingId;
      }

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

      id = R.id.srl_cooperation;
      SmartRefreshLayout srlCooperation = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlCooperation == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityGroupCooperationBinding((ConstraintLayout) rootView, ctvCooperation,
          evCooperation, rvCooperation, srlCooperation, tvRelease);
    }
    // getResourceName gives the full package:id/name for the failed ID, which is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
