/*
 * Binds a LinearLayout-rooted layout with a CommTitleBar and two CommonItemView rows. bind is the
 * single route to an instance: it checks the three children in order and throws on the first one
 * missing, so inflate never returns a binding with a null field.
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

/**
 * 帮助和反馈页面的视图绑定
 */
public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView itemCustomerServiceWechat;

  @NonNull
  public final CommonItemView itemFeedbackEmail;

  /**
   * Reached only from bind; it copies the checked references into final fields and validates
   * nothing itself.
   */
  private ActivityHelpAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar,
      @NonNull CommonItemView itemCustomerServiceWechat,
      @NonNull CommonItemView itemFeedbackEmail) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.itemCustomerServiceWechat = itemCustomerServiceWechat;
    this.itemFeedbackEmail = itemFeedbackEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is asked for, so bind receives the
    // LinearLayout root; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this labeled block straight to the exception, without
    // searching the views after it.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.item_customer_service_wechat;
      CommonItemView itemCustomerServiceWechat = (CommonItemView) rootView.findViewById(id);
      if (itemCustomerServiceWechat == null) {
        break missingId;
      }

      id = R.id.item_feedback_email;
      CommonItemView itemFeedbackEmail = (CommonItemView) rootView.findViewById(id);
      if (itemFeedbackEmail == null) {
        break missingId;
      }

      return new ActivityHelpAndFeedbackBinding((LinearLayout) rootView, commonTitleBar,
          itemCustomerServiceWechat, itemFeedbackEmail);
    }
    // If item_feedback_email is missing, the first two checks pass and id stays at
    // R.id.item_feedback_email, so its full resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
