/*
 * Gives typed access to the views of the title-bar layout: a back control, left and right icons
 * and texts, a title with its icon, a bottom divider and a dot on the right side. inflate
 * delegates to bind, which resolves fourteen child ids one after another and stops at the first
 * absent one. It then builds a holder whose fields, together with the LinearLayout root, stay
 * fixed for its lifetime.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Held as a ConstraintLayout: bind casts the ll_right view to that class, so any other container
   * type there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llRight;

  /**
   * This is the same object as the root returned by getRoot; bind assigns it from the root instead
   * of searching for it.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View viewRightDot;

  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitleIcon, @NonNull LinearLayout llLeft,
      @NonNull ConstraintLayout llRight, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvLeft,
      @NonNull TextView tvLeftDesc, @NonNull TextView tvRight, @NonNull View vBottomDivider,
      @NonNull View viewRightDot) {
    this.rootView = rootView;
    this.back = back;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitleIcon = ivTitleIcon;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llView = llView;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvLeftDesc = tvLeftDesc;
    this.tvRight = tvRight;
    this.vBottomDivider = vBottomDivider;
    this.viewRightDot = viewRightDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent controls a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup, so on a break id names the first missing view.
    // For example, if everything through tv_left is found but tv_left_desc is not, the thrown
    // message names tv_left_desc and the later ids are never checked.
    missingId: {
      id = R.id.back;
      LinearLayout back = (LinearLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = (ImageView) rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      ConstraintLayout llRight = (ConstraintLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // The root itself is used for llView, so no id lookup or null check is needed, and a root
      // that is not a LinearLayout fails with ClassCastException here.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_desc;
      TextView tvLeftDesc = (TextView) rootView.findViewById(id);
      if (tvLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      // Only presence is required for the divider and the dot; they are kept as plain View, so any
      // view class is accepted.
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_right_dot;
      View viewRightDot = rootView.findViewById(id);
      if (viewRightDot == null) {
        break missingId;
      }

      return new IncludeTitleBinding((LinearLayout) rootView, back, ivBack, ivLeft, ivRight,
          ivTitleIcon, llLeft, llRight, llView, rlTitle, title, tvLeft, tvLeftDesc, tvRight,
          vBottomDivider, viewRightDot);
    }
    // This is only reached through a break, with id holding the failing lookup; its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
