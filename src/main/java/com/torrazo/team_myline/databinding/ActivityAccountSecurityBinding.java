/*
 * Wraps the account security layout with references to its title bar and the logoutPhone and
 * replacePhone item rows. Instances come from inflate, which inflates the layout and hands it to
 * bind, or from bind on an existing tree. bind checks each required id in turn and throws on the
 * first one not found.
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
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView logoutPhone;

  @NonNull
  public final CommonItemView replacePhone;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull CommonItemView logoutPhone,
      @NonNull CommonItemView replacePhone) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.logoutPhone = logoutPhone;
    this.replacePhone = replacePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView by hand keeps the layout parameters
    // built from the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the failure path below can report which view was
    // missing.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.logout_phone;
      CommonItemView logoutPhone = rootView.findViewById(id);
      if (logoutPhone == null) {
        break missingId;
      }

      id = R.id.replace_phone;
      CommonItemView replacePhone = rootView.findViewById(id);
      if (replacePhone == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, commonTitleBar, logoutPhone,
          replacePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
