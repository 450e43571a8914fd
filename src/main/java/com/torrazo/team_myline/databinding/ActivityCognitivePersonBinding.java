/*
 * Wraps the activity_cognitive_person layout, exposing a title bar, a SmartRefreshLayout and a
 * RecyclerView. bind finds the three children in that order and returns an instance only when all
 * are present. Both inflate methods route through bind, so every path to an instance passes the
 * same checks.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityCognitivePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCognitivePerson;

  private ActivityCognitivePersonBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCognitivePerson) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvCognitivePerson = rvCognitivePerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCognitivePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCognitivePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_cognitive_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCognitivePersonBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id set to that view; a missing refreshLayout
    // stops the search before rv_cognitive_person is looked up.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cognitive_person;
      RecyclerView rvCognitivePerson = rootView.findViewById(id);
      if (rvCognitivePerson == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityCognitivePersonBinding((LinearLayout) rootView, commonTitleBar,
          refreshLayout, rvCognitivePerson);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
