/*
 * Gives typed access to the views of the search-bar layout. inflate builds the view tree and hands
 * its root to bind, which finds the search field and the cancel text by id and stores them with
 * the root in a holder whose fields never change.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class IncludeSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView tvSearchCancel;

  private IncludeSearchViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. When attachToParent is true, the root is added by hand, and a null parent then
    // makes addView throw.
    View root = inflater.inflate(R.layout.include_search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out reports the first view not found. With
    // edt_search present and tv_search_cancel absent, the exception names tv_search_cancel.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = (EditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = (TextView) rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new IncludeSearchViewLayoutBinding((ConstraintLayout) rootView, edtSearch,
          tvSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
