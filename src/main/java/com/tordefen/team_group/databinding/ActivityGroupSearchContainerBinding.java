/*
 * Wraps the activity_group_search_container layout, whose only exposed view is its FrameLayout
 * root. inflate builds it unattached, optionally adds it to parent, and bind casts the root
 * without any child lookups. So bind fails only on a null view or a root that is not a
 * FrameLayout.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ActivityGroupSearchContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: the root carries this ID, so no lookup is made.
   */
  @NonNull
  public final FrameLayout frameGroupSearchContainer;

  private ActivityGroupSearchContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameGroupSearchContainer) {
    this.rootView = rootView;
    this.frameGroupSearchContainer = frameGroupSearchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSearchContainerBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java and would otherwise yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameGroupSearchContainer = (FrameLayout) rootView;

    return new ActivityGroupSearchContainerBinding((FrameLayout) rootView,
        frameGroupSearchContainer);
  }
}
