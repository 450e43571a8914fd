/*
 * Wraps the activity_base_new layout, whose only exposed view is its own LinearLayout root. bind
 * has no child lookups, so it fails only on a null root or one of the wrong type.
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

public final class ActivityBaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llBaseMain;

  private ActivityBaseNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaseMain) {
    this.rootView = rootView;
    this.llBaseMain = llBaseMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected outright, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    LinearLayout llBaseMain = (LinearLayout) rootView;

    return new ActivityBaseNewBinding((LinearLayout) rootView, llBaseMain);
  }
}
