/*
 * View binding for the activity_dynamic_choose layout: inflate creates the view tree and bind
 * finds five child views by id, namely a title bar, an empty view, two RecyclerViews and a submit
 * TextView. Lookups run in a fixed order and stop at the first missing id, which bind reports in a
 * NullPointerException instead of returning a partial binding.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_dynamic.R;

public final class ActivityDynamicChooseBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbChoose;

  @NonNull
  public final EmptyView evChoose;

  @NonNull
  public final RecyclerView rvChooseDefault;

  @NonNull
  public final RecyclerView rvChooseOn;

  @NonNull
  public final TextView tvChooseSubmit;

  private ActivityDynamicChooseBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbChoose, @NonNull EmptyView evChoose,
      @NonNull RecyclerView rvChooseDefault, @NonNull RecyclerView rvChooseOn,
      @NonNull TextView tvChooseSubmit) {
    this.rootView = rootView;
    this.ctbChoose = ctbChoose;
    this.evChoose = evChoose;
    this.rvChooseDefault = rvChooseDefault;
    this.rvChooseOn = rvChooseOn;
    this.tvChooseSubmit = tvChooseSubmit;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the root is added by hand below, so attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_dynamic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicChooseBinding bind(@NonNull View rootView) {
    int id;
    // On each null result control leaves this labelled block with id holding the missing view's
    // id.
    missingId: {
      id = R.id.ctb_choose;
      CommTitleBar ctbChoose = rootView.findViewById(id);
      if (ctbChoose == null) {
        break missingId;
      }

      id = R.id.ev_choose;
      EmptyView evChoose = rootView.findViewById(id);
      if (evChoose == null) {
        break missingId;
      }

      id = R.id.rv_choose_default;
      RecyclerView rvChooseDefault = rootView.findViewById(id);
      if (rvChooseDefault == null) {
        break missingId;
      }

      id = R.id.rv_choose_on;
      RecyclerView rvChooseOn = rootView.findViewById(id);
      if (rvChooseOn == null) {
        break missingId;
      }

      id = R.id.tv_choose_submit;
      TextView tvChooseSubmit = rootView.findViewById(id);
      if (tvChooseSubmit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CustomConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ActivityDynamicChooseBinding((CustomConstraintLayout) rootView, ctbChoose,
          evChoose, rvChooseDefault, rvChooseOn, tvChooseSubmit);
    }
    // getResourceName gives the package:type/name form, so a missing tv_choose_submit yields a
    // message ending in id/tv_choose_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
