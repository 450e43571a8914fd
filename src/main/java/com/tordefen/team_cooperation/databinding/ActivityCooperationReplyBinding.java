/*
 * Holds typed references to the nine views of the activity_cooperation_reply layout: supplement
 * input, title bar, picture, scroll view, comment list, comment title and two plain views. inflate
 * builds the layout and delegates to bind, which checks each required child in turn. A missing
 * child stops binding with an exception that names its ID. When every check passes, the private
 * constructor stores the views, and the root also serves as clCooperationRelease.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CooperationEditView;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_cooperation.R;

public final class ActivityCooperationReplyBinding implements ViewBinding {
  private final CustomConstraintLayout rootView;

  public final CooperationEditView acetSupplement;

  /**
   * This refers to the same view as rootView, taken from the root rather than looked up by ID.
   */
  public final CustomConstraintLayout clCooperationRelease;

  public final CommTitleBar ctbRelease;

  public final ImageView ivPicture;

  public final NestedScrollView nsvReply;

  public final RecyclerView rvComment;

  public final TextView tvCommentTitle;

  public final View vCommentLine;

  public final View vKeybort;

  private ActivityCooperationReplyBinding(CustomConstraintLayout rootView,
      CooperationEditView acetSupplement, CustomConstraintLayout clCooperationRelease,
      CommTitleBar ctbRelease, ImageView ivPicture, NestedScrollView nsvReply,
      RecyclerView rvComment, TextView tvCommentTitle, View vCommentLine, View vKeybort) {
    this.rootView = rootView;
    this.acetSupplement = acetSupplement;
    this.clCooperationRelease = clCooperationRelease;
    this.ctbRelease = ctbRelease;
    this.ivPicture = ivPicture;
    this.nsvReply = nsvReply;
    this.rvComment = rvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.vCommentLine = vCommentLine;
    this.vKeybort = vKeybort;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCooperationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root that bind
    // expects. When attachToParent is set, the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.activity_cooperation_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it names the view that failed. For
    // example, if only rv_comment is missing, the first four lookups succeed and id is
    // R.id.rv_comment when the block exits.
    missingId: {
      id = R.id.acet_supplement;
      CooperationEditView acetSupplement = (CooperationEditView) rootView.findViewById(id);
      if (acetSupplement == null) {
        break missingId;
      }

      // No ID check is made here. The root itself is cast, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      CustomConstraintLayout clCooperationRelease = (CustomConstraintLayout) rootView;

      id = R.id.ctb_release;
      CommTitleBar ctbRelease = (CommTitleBar) rootView.findViewById(id);
      if (ctbRelease == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.nsv_reply;
      NestedScrollView nsvReply = (NestedScrollView) rootView.findViewById(id);
      if (nsvReply == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = (RecyclerView) rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = (TextView) rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.v_comment_line;
      View vCommentLine = rootView.findViewById(id);
      if (vCommentLine == null) {
        break missingId;
      }

      id = R.id.v_keybort;
      View vKeybort = rootView.findViewById(id);
      if (vKeybort == null) {
        break missingId;
      }

      return new ActivityCooperationReplyBinding((CustomConstraintLayout) rootView, acetSupplement,
          clCooperationRelease, ctbRelease, ivPicture, nsvReply, rvComment, tvCommentTitle,
          vCommentLine, vKeybort);
    }
    // Only a break reaches this point. The failed ID is converted to its resource name, giving a
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
