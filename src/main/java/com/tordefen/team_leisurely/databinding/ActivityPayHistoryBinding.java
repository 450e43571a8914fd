/*
 * Holds typed references to the five child views of the activity_pay_history layout under its
 * ConstraintLayout root: a title bar, an empty-state view, a list inside a refresh layout, and a
 * top divider line. The inflate overloads build the layout and delegate to bind, which must find
 * every one of the five before it creates an instance.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;

public final class ActivityPayHistoryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 标题
   */
  @NonNull
  public final CommTitleBar ctPayTitle;

  /**
   * 空布局
   */
  @NonNull
  public final EmptyView evPayHistory;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView rvPayHistory;

  @NonNull
  public final SmartRefreshLayout srlPayHistory;

  /**
   * 顶部分割线
   */
  @NonNull
  public final View topLine;

  private ActivityPayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar ctPayTitle, @NonNull EmptyView evPayHistory,
      @NonNull RecyclerView rvPayHistory, @NonNull SmartRefreshLayout srlPayHistory,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.ctPayTitle = ctPayTitle;
    this.evPayHistory = evPayHistory;
    this.rvPayHistory = rvPayHistory;
    this.srlPayHistory = srlPayHistory;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_pay_history, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break out of this block skips the return and reaches the throw with id set to the failed
    // lookup.
    missingId: {
      // Because ct_pay_title is checked first, its absence is reported even when later views are
      // also absent.
      id = R.id.ct_pay_title;
      CommTitleBar ctPayTitle = (CommTitleBar) rootView.findViewById(id);
      if (ctPayTitle == null) {
        break missingId;
      }

      id = R.id.ev_pay_history;
      EmptyView evPayHistory = (EmptyView) rootView.findViewById(id);
      if (evPayHistory == null) {
        break missingId;
      }

      id = R.id.rv_pay_history;
      RecyclerView rvPayHistory = (RecyclerView) rootView.findViewById(id);
      if (rvPayHistory == null) {
        break missingId;
      }

      id = R.id.srl_pay_history;
      SmartRefreshLayout srlPayHistory = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlPayHistory == null) {
        break missingId;
      }

      id = R.id.top_line;
      // No cast here, because topLine is declared as plain View; any view type under this ID is
      // accepted.
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityPayHistoryBinding((ConstraintLayout) rootView, ctPayTitle, evPayHistory,
          rvPayHistory, srlPayHistory, topLine);
    }
    // For example, an absent ev_pay_history yields a message ending in ":id/ev_pay_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
