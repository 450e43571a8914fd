/*
 * Binds a layout made of a single TextView, so the root and its only field, vBottom, are the same
 * view and no child lookups are needed. bind checks only that the given view is non-null and can
 * be cast to TextView.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class IncludeBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vBottom;

  private IncludeBottomBinding(@NonNull TextView rootView, @NonNull TextView vBottom) {
    this.rootView = rootView;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomBinding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call runs here to reject a null root; the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than lookup: a root of another class throws ClassCastException here.
    TextView vBottom = (TextView) rootView;

    return new IncludeBottomBinding((TextView) rootView, vBottom);
  }
}
