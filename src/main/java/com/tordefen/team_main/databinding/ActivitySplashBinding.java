/*
 * Inflates activity_splash and wraps its ConstraintLayout root and its TimeView. Both inflate
 * overloads end in bind, which looks up R.id.timeView under the root and throws a
 * NullPointerException naming the missing id instead of returning a binding with a null view.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_main.R;
import com.tordefen.team_main.view.TimeView;

/**
 * Typed view references for activity_splash: the animated clock.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimeView timeView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TimeView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so bind always gets
    // the layout root rather than the parent; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the missing-view case break out to one shared error path after the
    // lookup.
    missingId: {
      id = R.id.timeView;
      TimeView timeView = (TimeView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
