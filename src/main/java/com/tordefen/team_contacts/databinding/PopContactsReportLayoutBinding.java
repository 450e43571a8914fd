/*
 * Binds the pop_contacts_report_layout layout: a LinearLayout root with two TextViews. inflate
 * creates the tree, and bind looks up tv_pop_cancle and then tv_pop_title. bind returns a binding
 * with both or throws a NullPointerException that names the first one not found.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_contacts.R;

/**
 * ViewBinding实现类 对应的界面: {@link R.layout#pop_contacts_report_layout}
 */
public final class PopContactsReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, so callers can use it without checks.
   */
  @NonNull
  public final TextView tvPopCancle;

  @NonNull
  public final TextView tvPopTitle;

  private PopContactsReportLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView tvPopCancle,
                                         @NonNull TextView tvPopTitle) {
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
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Inflating with attach false returns this layout's root so bind can cast it. addView attaches
    // it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_contacts_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactsReportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters for the error: if both text views are absent, only tv_pop_cancle is named.
    missingId: {
      id = R.id.tv_pop_cancle;
      TextView tvPopCancle = (TextView) rootView.findViewById(id);
      if (tvPopCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = (TextView) rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new PopContactsReportLayoutBinding((LinearLayout) rootView, tvPopCancle, tvPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
