/*
 * Gives typed access to the views of the activity_group_member_remove layout. Its ConstraintLayout
 * root holds two RecyclerViews, a RelativeLayout, a TextView and a CommTitleBar. A caller gets an
 * instance from one of the inflate overloads, or from bind on a view it already has. Every path
 * meets in bind, which is the only code that calls the private constructor.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityGroupMemberRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RecyclerView rvSelectOptional;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final CommTitleBar titleInv;

  @NonNull
  public final TextView tvSubmit;

  private ActivityGroupMemberRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlSubmit, @NonNull RecyclerView rvSelectOptional,
      @NonNull RecyclerView rvSelected, @NonNull CommTitleBar titleInv,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rlSubmit = rlSubmit;
    this.rvSelectOptional = rvSelectOptional;
    this.rvSelected = rvSelected;
    this.titleInv = titleInv;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the concrete root type, so callers can use it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so layout parameters can be built from it; attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.activity_group_member_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the first null result breaks out of this block to
    // the error path with that id. Lookups after it are not tried.
    missingId: {
      id = R.id.rl_submit;
      RelativeLayout rlSubmit = (RelativeLayout) rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rv_select_optional;
      RecyclerView rvSelectOptional = (RecyclerView) rootView.findViewById(id);
      if (rvSelectOptional == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = (RecyclerView) rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.title_inv;
      CommTitleBar titleInv = (CommTitleBar) rootView.findViewById(id);
      if (titleInv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityGroupMemberRemoveBinding((ConstraintLayout) rootView, rlSubmit,
          rvSelectOptional, rvSelected, titleInv, tvSubmit);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing rv_selected
    // produces a message naming rv_selected rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
