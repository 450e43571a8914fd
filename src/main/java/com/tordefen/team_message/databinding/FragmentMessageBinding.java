/*
 * Binds the message fragment layout, rooted at a ConstraintLayout, to a CommTitleBar, an
 * EmptyView, a SmartRefreshLayout, a SwipeRecyclerView and a plain View. The three-argument
 * inflate inflates the layout without attaching it, optionally adds the root to parent, then calls
 * bind. bind finds the five children by id in a fixed order and throws on the first that is
 * absent. Every field of a returned instance is therefore set.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_message.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbMessage;

  @NonNull
  public final EmptyView evMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView rvMessage;

  /**
   * Declared as a plain View, so any view class under v_message satisfies bind, with no narrower
   * cast applied.
   */
  @NonNull
  public final View vMessage;

  /**
   * Only bind calls this, after all five lookups have returned non-null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar ctbMessage, @NonNull EmptyView evMessage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SwipeRecyclerView rvMessage,
      @NonNull View vMessage) {
    this.rootView = rootView;
    this.ctbMessage = ctbMessage;
    this.evMessage = evMessage;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
    this.vMessage = vMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added before bind runs,
      // so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ctb_message;
      CommTitleBar ctbMessage = rootView.findViewById(id);
      if (ctbMessage == null) {
        break missingId;
      }

      id = R.id.ev_message;
      EmptyView evMessage = rootView.findViewById(id);
      if (evMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      // Typed as SwipeRecyclerView, so a plain RecyclerView under rv_message would fail this
      // assignment with ClassCastException.
      SwipeRecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.v_message;
      View vMessage = rootView.findViewById(id);
      if (vMessage == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, ctbMessage, evMessage,
          refreshLayout, rvMessage, vMessage);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
