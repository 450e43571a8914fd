/*
 * Inflates the force-add-group layout and holds typed references to its root ConstraintLayout and
 * five child views. inflate builds the view tree without attaching it, adds it to a parent if
 * asked, then hands it to bind. bind looks up each child by ID and throws with the resource name
 * of the first ID it cannot find.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_main.R;

public final class ActivityForceAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelectOver;

  @NonNull
  public final ImageView ivTopStyle;

  @NonNull
  public final RecyclerView rvForceAddGroup;

  @NonNull
  public final SmartRefreshLayout srlForceAddGroup;

  @NonNull
  public final TextView tvSelectOver;

  private ActivityForceAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSelectOver, @NonNull ImageView ivTopStyle,
      @NonNull RecyclerView rvForceAddGroup, @NonNull SmartRefreshLayout srlForceAddGroup,
      @NonNull TextView tvSelectOver) {
    this.rootView = rootView;
    this.flSelectOver = flSelectOver;
    this.ivTopStyle = ivTopStyle;
    this.rvForceAddGroup = rvForceAddGroup;
    this.srlForceAddGroup = srlForceAddGroup;
    this.tvSelectOver = tvSelectOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply the layout params while still returning the layout's
    // own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_force_add_group, parent, false);
    // With attachToParent true, parent must not be null, because the root is added to it directly;
    // the one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceAddGroupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it names the missing view.
    int id;
    // A lookup that returns null breaks out of this labeled block, which skips the constructor and
    // falls through to the exception.
    missingId: {
      id = R.id.fl_select_over;
      FrameLayout flSelectOver = (FrameLayout) rootView.findViewById(id);
      if (flSelectOver == null) {
        break missingId;
      }

      id = R.id.iv_top_style;
      ImageView ivTopStyle = (ImageView) rootView.findViewById(id);
      if (ivTopStyle == null) {
        break missingId;
      }

      id = R.id.rv_force_add_group;
      RecyclerView rvForceAddGroup = (RecyclerView) rootView.findViewById(id);
      if (rvForceAddGroup == null) {
        break missingId;
      }

      id = R.id.srl_force_add_group;
      SmartRefreshLayout srlForceAddGroup = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlForceAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_select_over;
      TextView tvSelectOver = (TextView) rootView.findViewById(id);
      if (tvSelectOver == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityForceAddGroupBinding((ConstraintLayout) rootView, flSelectOver, ivTopStyle,
          rvForceAddGroup, srlForceAddGroup, tvSelectOver);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
