/*
 * View binding for the activity_base layout. The root LinearLayout is also exposed as
 * activityBaseRoot, and the state and title includes are wrapped in their own bindings. bind looks
 * up the state layout and then the title bar. If either is missing, it leaves the labelled block
 * and throws naming that resource id.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBaseRoot;

  @NonNull
  public final IncludeStateLayoutBinding activityBaseStateLayout;

  @NonNull
  public final IncludeTitleBinding activityBaseTitleBar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseRoot,
      @NonNull IncludeStateLayoutBinding activityBaseStateLayout,
      @NonNull IncludeTitleBinding activityBaseTitleBar) {
    this.rootView = rootView;
    this.activityBaseRoot = activityBaseRoot;
    this.activityBaseStateLayout = activityBaseStateLayout;
    this.activityBaseTitleBar = activityBaseTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. Passing attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed, because the root view is this LinearLayout; a root of any other type
      // fails with a ClassCastException.
      LinearLayout activityBaseRoot = (LinearLayout) rootView;

      // id always holds the id of the last lookup, so the exception message names the one that
      // failed. For example, a missing title bar reports activity_base_title_bar.
      id = R.id.activity_base_state_layout;
      View activityBaseStateLayout = rootView.findViewById(id);
      if (activityBaseStateLayout == null) {
        break missingId;
      }
      IncludeStateLayoutBinding binding_activityBaseStateLayout = IncludeStateLayoutBinding.bind(activityBaseStateLayout);

      id = R.id.activity_base_title_bar;
      View activityBaseTitleBar = rootView.findViewById(id);
      if (activityBaseTitleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_activityBaseTitleBar = IncludeTitleBinding.bind(activityBaseTitleBar);

      return new ActivityBaseBinding((LinearLayout) rootView, activityBaseRoot,
          binding_activityBaseStateLayout, binding_activityBaseTitleBar);
    }
    // This line is reached only by break missingId, never after the return inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
