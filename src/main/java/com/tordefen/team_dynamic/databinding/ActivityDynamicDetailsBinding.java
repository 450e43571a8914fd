/*
 * View binding for the activity_dynamic_details layout: inflate creates the view tree and bind
 * fills seven fields by id, one of them a nested ItemDynamicBinding built from an included layout.
 * Each lookup is checked in order, and the first missing id ends bind with a NullPointerException
 * naming that id. Only a complete set of views produces a binding.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.TeamCommonCommentView;
import com.tordefen.team_dynamic.R;

public final class ActivityDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbDynamicDetails;

  @NonNull
  public final TeamCommonCommentView dynamicCommonCommentView;

  /**
   * Typed as a binding, not a view, so the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemDynamicBinding includeDetalis;

  @NonNull
  public final RecyclerView rvDetailsComment;

  @NonNull
  public final SmartRefreshLayout srlDetails;

  @NonNull
  public final TextView tvDetailsCommentTitle;

  @NonNull
  public final View vBottomLine;

  private ActivityDynamicDetailsBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbDynamicDetails,
      @NonNull TeamCommonCommentView dynamicCommonCommentView,
      @NonNull ItemDynamicBinding includeDetalis, @NonNull RecyclerView rvDetailsComment,
      @NonNull SmartRefreshLayout srlDetails, @NonNull TextView tvDetailsCommentTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ctbDynamicDetails = ctbDynamicDetails;
    this.dynamicCommonCommentView = dynamicCommonCommentView;
    this.includeDetalis = includeDetalis;
    this.rvDetailsComment = rvDetailsComment;
    this.srlDetails = srlDetails;
    this.tvDetailsCommentTitle = tvDetailsCommentTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params resolved from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it, which the statements after
    // the block use for the message.
    missingId: {
      id = R.id.ctb_dynamic_details;
      CommTitleBar ctbDynamicDetails = rootView.findViewById(id);
      if (ctbDynamicDetails == null) {
        break missingId;
      }

      id = R.id.dynamic_common_comment_view;
      TeamCommonCommentView dynamicCommonCommentView = rootView.findViewById(id);
      if (dynamicCommonCommentView == null) {
        break missingId;
      }

      id = R.id.include_detalis;
      View includeDetalis = rootView.findViewById(id);
      if (includeDetalis == null) {
        break missingId;
      }
      // The include is found as a plain View first, then handed to ItemDynamicBinding.bind before
      // the remaining lookups continue.
      ItemDynamicBinding binding_includeDetalis = ItemDynamicBinding.bind(includeDetalis);

      id = R.id.rv_details_comment;
      RecyclerView rvDetailsComment = rootView.findViewById(id);
      if (rvDetailsComment == null) {
        break missingId;
      }

      id = R.id.srl_details;
      // Typed as SmartRefreshLayout by inference, so a view with this id of another class throws
      // ClassCastException here.
      SmartRefreshLayout srlDetails = rootView.findViewById(id);
      if (srlDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_comment_title;
      TextView tvDetailsCommentTitle = rootView.findViewById(id);
      if (tvDetailsCommentTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomConstraintLayout; any other root type
      // throws ClassCastException at this point.
      return new ActivityDynamicDetailsBinding((CustomConstraintLayout) rootView, ctbDynamicDetails,
          dynamicCommonCommentView, binding_includeDetalis, rvDetailsComment, srlDetails,
          tvDetailsCommentTitle, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
