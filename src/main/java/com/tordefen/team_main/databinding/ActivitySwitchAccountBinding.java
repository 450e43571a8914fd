/*
 * Binds the account switching layout under a RelativeLayout root: a title bar, an add-account row
 * and a RecyclerView of users. inflate builds the tree unattached and attaches it to parent only
 * on request. bind then checks the three children in order and throws with the resource name of
 * the first one that is absent.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_main.R;

public final class ActivitySwitchAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final LinearLayout llAddAccount;

  @NonNull
  public final RecyclerView rlUserList;

  private ActivitySwitchAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull LinearLayout llAddAccount,
      @NonNull RecyclerView rlUserList) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.llAddAccount = llAddAccount;
    this.rlUserList = rlUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_switch_account, parent, false);
    // A null parent together with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed lookup leaves the missing ID in place
    // for the message.
    int id;
    // Each null result breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_add_account;
      LinearLayout llAddAccount = (LinearLayout) rootView.findViewById(id);
      if (llAddAccount == null) {
        break missingId;
      }

      id = R.id.rl_user_list;
      RecyclerView rlUserList = (RecyclerView) rootView.findViewById(id);
      if (rlUserList == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // instead of the missing-ID error.
      return new ActivitySwitchAccountBinding((RelativeLayout) rootView, commonTitleBar,
          llAddAccount, rlUserList);
    }
    // Turns the numeric ID into a name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
