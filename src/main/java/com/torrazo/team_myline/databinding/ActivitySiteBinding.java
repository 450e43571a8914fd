/*
 * Turns the activity_site layout into an object with one final field per required view: inflate
 * builds the tree and hands its root to bind, which finds seven child views by ID and passes them
 * to the private constructor. Callers read the fields instead of repeating findViewById. bind
 * throws rather than return a binding that holds a null view.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;

public final class ActivitySiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonItemView about;

  @NonNull
  public final CommonItemView accountSecurity;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView exit;

  @NonNull
  public final CommonItemView help;

  @NonNull
  public final CommonItemView newMessageNotify;

  @NonNull
  public final CommonItemView switchAccount;

  private ActivitySiteBinding(@NonNull RelativeLayout rootView, @NonNull CommonItemView about,
      @NonNull CommonItemView accountSecurity, @NonNull CommTitleBar commonTitleBar,
      @NonNull CommonItemView exit, @NonNull CommonItemView help,
      @NonNull CommonItemView newMessageNotify, @NonNull CommonItemView switchAccount) {
    this.rootView = rootView;
    this.about = about;
    this.accountSecurity = accountSecurity;
    this.commonTitleBar = commonTitleBar;
    this.exit = exit;
    this.help = help;
    this.newMessageNotify = newMessageNotify;
    this.switchAccount = switchAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_site, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result that breaks out of this
    // block leaves id naming the view that failed. For example, if about is found but
    // account_security is not, the message names account_security and the last five IDs are never
    // searched.
    missingId: {
      id = R.id.about;
      CommonItemView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account_security;
      CommonItemView accountSecurity = rootView.findViewById(id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.exit;
      CommonItemView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.help;
      CommonItemView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.new_message_notify;
      CommonItemView newMessageNotify = rootView.findViewById(id);
      if (newMessageNotify == null) {
        break missingId;
      }

      id = R.id.switch_account;
      CommonItemView switchAccount = rootView.findViewById(id);
      if (switchAccount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // missing-ID message.
      return new ActivitySiteBinding((RelativeLayout) rootView, about, accountSecurity,
          commonTitleBar, exit, help, newMessageNotify, switchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
