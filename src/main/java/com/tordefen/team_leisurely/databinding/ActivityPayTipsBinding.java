/*
 * Holds the root LinearLayout of the activity_pay_tips layout and its one bound child, the title
 * bar. inflate creates the layout, and bind checks that the title bar is present before building
 * the instance.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityPayTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 标题
   */
  @NonNull
  public final CommTitleBar ctPayTitle;

  private ActivityPayTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar ctPayTitle) {
    this.rootView = rootView;
    this.ctPayTitle = ctPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTipsBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so the code after the labeled block can name it if the
    // lookup fails.
    int id;
    missingId: {
      id = R.id.ct_pay_title;
      CommTitleBar ctPayTitle = (CommTitleBar) rootView.findViewById(id);
      if (ctPayTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPayTipsBinding((LinearLayout) rootView, ctPayTitle);
    }
    // With one lookup, a failure here always names ct_pay_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
