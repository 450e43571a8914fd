/*
 * View binding for the browser_controller layout. It exposes four ImageButtons (back, forward, go
 * and refresh) inside a LinearLayout root. bind finds them in that order, and the first one
 * missing stops the lookups and raises an exception naming its resource id.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class BrowserControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton controllerBack;

  @NonNull
  public final ImageButton controllerForward;

  @NonNull
  public final ImageButton controllerGo;

  @NonNull
  public final ImageButton controllerRefresh;

  private BrowserControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton controllerBack, @NonNull ImageButton controllerForward,
      @NonNull ImageButton controllerGo, @NonNull ImageButton controllerRefresh) {
    this.rootView = rootView;
    this.controllerBack = controllerBack;
    this.controllerForward = controllerForward;
    this.controllerGo = controllerGo;
    this.controllerRefresh = controllerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; it is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.browser_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserControllerBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that the throw below can report which view was absent.
    int id;
    missingId: {
      // Lookups run back, forward, go, refresh, so if several are missing, only the earliest is
      // reported.
      id = R.id.controller_back;
      ImageButton controllerBack = rootView.findViewById(id);
      if (controllerBack == null) {
        break missingId;
      }

      id = R.id.controller_forward;
      ImageButton controllerForward = rootView.findViewById(id);
      if (controllerForward == null) {
        break missingId;
      }

      id = R.id.controller_go;
      ImageButton controllerGo = rootView.findViewById(id);
      if (controllerGo == null) {
        break missingId;
      }

      id = R.id.controller_refresh;
      ImageButton controllerRefresh = rootView.findViewById(id);
      if (controllerRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new BrowserControllerBinding((LinearLayout) rootView, controllerBack, controllerForward,
          controllerGo, controllerRefresh);
    }
    // This is reached only through break missingId; getResourceName turns the int id into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
