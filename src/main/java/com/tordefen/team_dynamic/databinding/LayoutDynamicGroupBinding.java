/*
 * Binds the layout_dynamic_group layout, whose LinearLayout root holds one required RecyclerView
 * exposed as rvDynamicGroup. inflate builds the tree and passes it to bind, which looks up the
 * list by id and throws a named error if it is absent.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;

public final class LayoutDynamicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDynamicGroup;

  private LayoutDynamicGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDynamicGroup) {
    this.rootView = rootView;
    this.rvDynamicGroup = rvDynamicGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned view is always the layout root that bind
    // expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // There is only one required child, so every failure reports rv_dynamic_group.
    missingId: {
      id = R.id.rv_dynamic_group;
      RecyclerView rvDynamicGroup = rootView.findViewById(id);
      if (rvDynamicGroup == null) {
        break missingId;
      }

      // If bind is given a view that is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutDynamicGroupBinding((LinearLayout) rootView, rvDynamicGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
