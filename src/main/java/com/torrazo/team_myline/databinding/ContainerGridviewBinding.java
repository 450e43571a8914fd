/*
 * Wraps the container_gridview layout, a LinearLayout root holding one ExpandGridView. The grid
 * view is found once in bind and kept in a final field so callers skip findViewById.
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
import com.torrazo.team_myline.adapter.ExpandGridView;

public final class ContainerGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView egGridView;

  private ContainerGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView egGridView) {
    this.rootView = rootView;
    this.egGridView = egGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, reaches bind. If
    // attachToParent is true and parent is null, the next step throws NullPointerException.
    View root = inflater.inflate(R.layout.container_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerGridviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits only when eg_gridView is absent, and the message then
    // names that ID.
    missingId: {
      id = R.id.eg_gridView;
      ExpandGridView egGridView = rootView.findViewById(id);
      if (egGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContainerGridviewBinding((LinearLayout) rootView, egGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
