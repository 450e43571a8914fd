/*
 * View binding for the activity_base_new layout. Its only bound view is the root LinearLayout,
 * which is returned by getRoot and also exposed as llBaseMain.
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

public final class ActivityBaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseMain;

  private ActivityBaseNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseMain) {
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
    // The explicit check gives a clear failure, since no findViewById call here would hit the null
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is used for both fields, so llBaseMain and getRoot() always refer to one
    // view.
    LinearLayout llBaseMain = (LinearLayout) rootView;

    return new ActivityBaseNewBinding((LinearLayout) rootView, llBaseMain);
  }
}
