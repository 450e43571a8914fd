/*
 * Exposes the views of the activity_comment_input layout: a LinearLayout root, a
 * TeamCommonCommentView, a FrameLayout container, an inner LinearLayout and two plain Views.
 * Callers get a binding from either inflate overload or from bind on an existing view, and bind is
 * the single place that verifies all five children are present.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.TeamCommonCommentView;
import com.tordefen.team_leisurely.R;

public final class ActivityCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamCommonCommentView commonCommentView;

  @NonNull
  public final FrameLayout flCommentInputExpressionContainer;

  @NonNull
  public final LinearLayout llCommentAllContainer;

  /**
   * Typed as plain View, so the lookup below accepts whatever view class the layout uses for this
   * id.
   */
  @NonNull
  public final View vCommentInputBlankArea;

  @NonNull
  public final View vDividerFace;

  private ActivityCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull TeamCommonCommentView commonCommentView,
      @NonNull FrameLayout flCommentInputExpressionContainer,
      @NonNull LinearLayout llCommentAllContainer, @NonNull View vCommentInputBlankArea,
      @NonNull View vDividerFace) {
    this.rootView = rootView;
    this.commonCommentView = commonCommentView;
    this.flCommentInputExpressionContainer = flCommentInputExpressionContainer;
    this.llCommentAllContainer = llCommentAllContainer;
    this.vCommentInputBlankArea = vCommentInputBlankArea;
    this.vDividerFace = vDividerFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_comment_input, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for which id is reported: if both the expression container and
    // v_divider_face are missing, the message names fl_comment_input_expression_container, since
    // it is checked first.
    missingId: {
      id = R.id.common_comment_view;
      TeamCommonCommentView commonCommentView = rootView.findViewById(id);
      if (commonCommentView == null) {
        break missingId;
      }

      id = R.id.fl_comment_input_expression_container;
      FrameLayout flCommentInputExpressionContainer = rootView.findViewById(id);
      if (flCommentInputExpressionContainer == null) {
        break missingId;
      }

      id = R.id.ll_comment_all_container;
      LinearLayout llCommentAllContainer = rootView.findViewById(id);
      if (llCommentAllContainer == null) {
        break missingId;
      }

      id = R.id.v_comment_input_blank_area;
      View vCommentInputBlankArea = rootView.findViewById(id);
      if (vCommentInputBlankArea == null) {
        break missingId;
      }

      id = R.id.v_divider_face;
      View vDividerFace = rootView.findViewById(id);
      if (vDividerFace == null) {
        break missingId;
      }

      // Returned only after all five lookups are non-null.
      return new ActivityCommentInputBinding((LinearLayout) rootView, commonCommentView,
          flCommentInputExpressionContainer, llCommentAllContainer, vCommentInputBlankArea,
          vDividerFace);
    }
    // The NullPointerException carries the resource name, not the raw int, e.g. ending in
    // id/v_divider_face when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
