/*
 * Gives typed access to the three TextViews of the pop_report layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up each text view by id,
 * throws an exception naming the first one missing, and otherwise returns a binding that holds
 * final references to those views.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;

public final class PopReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopCancle;

  @NonNull
  public final TextView tvPopShield;

  @NonNull
  public final TextView tvPopTitle;

  private PopReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopCancle,
      @NonNull TextView tvPopShield, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.tvPopCancle = tvPopCancle;
    this.tvPopShield = tvPopShield;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so bind always gets the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checked in field order. For example, if tv_pop_cancle is found but tv_pop_shield is missing,
    // the exception names tv_pop_shield and tv_pop_title is not checked.
    missingId: {
      id = R.id.tv_pop_cancle;
      TextView tvPopCancle = rootView.findViewById(id);
      if (tvPopCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_shield;
      TextView tvPopShield = rootView.findViewById(id);
      if (tvPopShield == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // If the view passed in is not a LinearLayout, this cast throws ClassCastException.
      return new PopReportBinding((LinearLayout) rootView, tvPopCancle, tvPopShield, tvPopTitle);
    }
    // Maps the id of the missing view to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
