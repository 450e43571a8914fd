/*
 * Holds typed references to the title bar and help-detail view of the
 * activity_cooperation_help_detail layout. An instance comes from inflate, which builds the layout
 * and passes its root to bind, or from bind on a view that is already inflated. bind finds both
 * required children before the private constructor stores them, and throws with the missing ID's
 * name otherwise.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.widget.CooperationHelpDetailView;

public final class ActivityCooperationHelpDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommTitleBar commonTitleBar;

  public final CooperationHelpDetailView coopHelpDetailView;

  private ActivityCooperationHelpDetailBinding(ConstraintLayout rootView,
      CommTitleBar commonTitleBar, CooperationHelpDetailView coopHelpDetailView) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.coopHelpDetailView = coopHelpDetailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCooperationHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the layout root that bind needs; the parent still supplies layout parameters, and
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_cooperation_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // If the title bar is found but the detail view is not, id equals R.id.coop_help_detail_view
    // when control reaches the error path.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.coop_help_detail_view;
      CooperationHelpDetailView coopHelpDetailView = (CooperationHelpDetailView) rootView.findViewById(id);
      if (coopHelpDetailView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ActivityCooperationHelpDetailBinding((ConstraintLayout) rootView, commonTitleBar,
          coopHelpDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
