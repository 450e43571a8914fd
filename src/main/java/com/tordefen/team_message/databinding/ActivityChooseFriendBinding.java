/*
 * Wraps the choose-friend layout: a title bar, an empty-state view, two RecyclerViews and a submit
 * TextView, all required. inflate creates the layout and hands its root to bind. bind looks up the
 * five views, casts the root to CustomConstraintLayout and builds the holder, or throws naming the
 * first missing ID.
 */
package com.tordefen.team_message.databinding;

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
import com.tordefen.team_message.R;

public final class ActivityChooseFriendBinding implements ViewBinding {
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

  /**
   * Only reachable from bind, after each of the five lookups returned a view.
   */
  private ActivityChooseFriendBinding(@NonNull CustomConstraintLayout rootView,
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
  public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_friend, parent, false);
    // Adding the view by hand keeps bind working on the inflated root. A null parent with
    // attachToParent true throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. If ev_choose is absent while
    // ctb_choose exists, the exception names ev_choose and the three later IDs are never checked.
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

      // A root of any type other than CustomConstraintLayout fails here with a ClassCastException,
      // even when all five views exist.
      return new ActivityChooseFriendBinding((CustomConstraintLayout) rootView, ctbChoose, evChoose,
          rvChooseDefault, rvChooseOn, tvChooseSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
