/*
 * Wraps the activity_base layout: a LinearLayout root plus a state layout and a title bar, each
 * exposed through its own nested binding rather than as a raw view. bind finds each nested
 * container by id and passes it to that binding's bind, storing the result. The root is exposed
 * twice, through getRoot and through activityBaseRoot.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.databinding.IncludeTitleBinding;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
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
      // The cast comes before any lookup, so a non-LinearLayout root throws a ClassCastException
      // rather than the missing-view exception.
      LinearLayout activityBaseRoot = (LinearLayout) rootView;

      id = R.id.activity_base_state_layout;
      View activityBaseStateLayout = rootView.findViewById(id);
      if (activityBaseStateLayout == null) {
        break missingId;
      }
      // The view found under this id goes to the nested binding's bind, and the field stores that
      // binding object, not the raw view.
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
    // id is set before each of the two lookups, so the message names whichever nested container
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
