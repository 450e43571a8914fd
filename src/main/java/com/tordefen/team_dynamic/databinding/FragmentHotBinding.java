/*
 * Binds the fragment_hot layout, exposing an EmptyView, a RecyclerView and a SmartRefreshLayout
 * beneath a ConstraintLayout root. The two inflate overloads differ only in how they handle the
 * parent, and both end in bind. bind can also be called directly on a view inflated elsewhere from
 * the same layout.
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

public final class FragmentHotBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the bound view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView evHot;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final SmartRefreshLayout srlHot;

  private FragmentHotBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView evHot,
      @NonNull RecyclerView rvHot, @NonNull SmartRefreshLayout srlHot) {
    this.rootView = rootView;
    this.evHot = evHot;
    this.rvHot = rvHot;
    this.srlHot = srlHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Checks run ev_hot, rv_hot, srl_hot, and the first null stops the chain, so later ids are not
    // inspected.
    missingId: {
      id = R.id.ev_hot;
      EmptyView evHot = rootView.findViewById(id);
      if (evHot == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.srl_hot;
      SmartRefreshLayout srlHot = rootView.findViewById(id);
      if (srlHot == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type fails with ClassCastException rather
      // than with the missing-view message.
      return new FragmentHotBinding((ConstraintLayout) rootView, evHot, rvHot, srlHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a partial result returned, so bind never yields a holder
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
