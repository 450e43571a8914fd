/*
 * Binds the pop_contacts_report_layout layout, giving typed access to its LinearLayout root and
 * its two TextViews. inflate builds the view tree and passes it to bind, which resolves both views
 * in turn and builds the binding only when both are found, otherwise throwing with the name of the
 * first missing one.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;

public final class PopContactsReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopCancle;

  @NonNull
  public final TextView tvPopTitle;

  private PopContactsReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopCancle, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.tvPopCancle = tvPopCancle;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactsReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactsReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; it is added by hand when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_contacts_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactsReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a failed lookup exits with that view's ID and skips
    // the rest; for example, if tv_pop_cancle is absent, tv_pop_title is never looked up.
    missingId: {
      id = R.id.tv_pop_cancle;
      TextView tvPopCancle = rootView.findViewById(id);
      if (tvPopCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PopContactsReportLayoutBinding((LinearLayout) rootView, tvPopCancle, tvPopTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
