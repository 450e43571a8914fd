/*
 * Binds the activity_del_adm layout, giving typed access to its title bar and its RecyclerView
 * under a LinearLayout root. The inflate overloads create the tree and defer to bind, which
 * requires both views and otherwise throws with the missing id's resource name.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityDelAdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView rvDelAdm;

  private ActivityDelAdmBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull RecyclerView rvDelAdm) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.rvDelAdm = rvDelAdm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelAdmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelAdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_del_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelAdmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // common_title_bar is checked first, so if both views are missing the message names it rather
    // than rv_del_adm.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_del_adm;
      RecyclerView rvDelAdm = rootView.findViewById(id);
      if (rvDelAdm == null) {
        break missingId;
      }

      // All lookups passed; the cast holds only while the layout's root element is a LinearLayout.
      return new ActivityDelAdmBinding((LinearLayout) rootView, commonTitleBar, rvDelAdm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
