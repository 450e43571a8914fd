/*
 * Wraps the activity_apply_add_group layout, holding its title bar and the single etIntro edit
 * field. bind finds the two children in order and throws on the first missing one, naming it; the
 * inflate methods build the tree and hand it to bind.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityApplyAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final EditText etIntro;

  private ActivityApplyAddGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull EditText etIntro) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etIntro = etIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null, so a missing common_title_bar is reported even when et_intro
    // is also absent.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; other root types throw a
      // ClassCastException.
      return new ActivityApplyAddGroupBinding((LinearLayout) rootView, commonTitleBar, etIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
