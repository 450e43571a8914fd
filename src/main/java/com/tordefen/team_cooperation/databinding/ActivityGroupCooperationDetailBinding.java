/*
 * Holds typed references to the title bar, detail view, reply container, refresh layout and
 * modify-content label of the activity_group_cooperation_detail layout. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind resolves
 * each child by ID in a fixed order and fails fast on the first one it cannot find. The result
 * either carries all five views or is never created.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.widget.CooperationDetailView;

public final class ActivityGroupCooperationDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommTitleBar commonTitleBar;

  public final CooperationDetailView coopDetailView;

  public final LinearLayout llCooperationReply;

  public final SmartRefreshLayout srlCoopDetail;

  public final TextView tvCoopDetailModifyContent;

  private ActivityGroupCooperationDetailBinding(ConstraintLayout rootView,
      CommTitleBar commonTitleBar, CooperationDetailView coopDetailView,
      LinearLayout llCooperationReply, SmartRefreshLayout srlCoopDetail,
      TextView tvCoopDetailModifyContent) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.coopDetailView = coopDetailView;
    this.llCooperationReply = llCooperationReply;
    this.srlCoopDetail = srlCoopDetail;
    this.tvCoopDetailModifyContent = tvCoopDetailModifyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCooperationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCooperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs. The
    // parent argument still provides layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_group_cooperation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCooperationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable, so the error path knows which lookup failed. With
    // only tv_coop_detail_modify_content missing, four lookups succeed and the fifth breaks with
    // id set to that ID.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.coop_detail_view;
      CooperationDetailView coopDetailView = (CooperationDetailView) rootView.findViewById(id);
      if (coopDetailView == null) {
        break missingId;
      }

      id = R.id.ll_cooperation_reply;
      LinearLayout llCooperationReply = (LinearLayout) rootView.findViewById(id);
      if (llCooperationReply == null) {
        break missingId;
      }

      id = R.id.srl_coop_detail;
      SmartRefreshLayout srlCoopDetail = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlCoopDetail == null) {
        break missingId;
      }

      id = R.id.tv_coop_detail_modify_content;
      TextView tvCoopDetailModifyContent = (TextView) rootView.findViewById(id);
      if (tvCoopDetailModifyContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityGroupCooperationDetailBinding((ConstraintLayout) rootView, commonTitleBar,
          coopDetailView, llCooperationReply, srlCoopDetail, tvCoopDetailModifyContent);
    }
    // Only a break reaches this point. The failed ID's resource name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
