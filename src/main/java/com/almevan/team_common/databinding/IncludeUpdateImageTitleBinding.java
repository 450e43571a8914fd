/*
 * Gives typed access to the views of a title bar with an image and a text on each side, plus a
 * bottom divider exposed as its own nested binding. inflate passes the new root to bind, which
 * checks ten child ids in order, wraps the divider with Line1Binding.bind and only then builds the
 * holder.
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
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class IncludeUpdateImageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RelativeLayout, so bind's cast requires the back view in this layout to be that
   * class.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Holds the binding built from the divider view, not the raw view; callers go through that
   * binding object.
   */
  @NonNull
  public final Line1Binding vBottomDivider;

  private IncludeUpdateImageTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull Line1Binding vBottomDivider) {
    this.rootView = rootView;
    this.back = back;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llView = llView;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpdateImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpdateImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can still supply layout parameters.
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_update_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpdateImageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      RelativeLayout back = (RelativeLayout) rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // llView is the root itself rather than a child, so it needs no lookup, and getRoot and
      // llView return the same object.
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

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }
      // The divider is only wrapped after its null check, so a missing v_bottom_divider is
      // reported through id like the other views.
      Line1Binding vBottomDivider1 = Line1Binding.bind(vBottomDivider);

      return new IncludeUpdateImageTitleBinding((LinearLayout) rootView, back, ivLeft, ivRight,
          llLeft, llRight, llView, rlTitle, title, tvLeft, tvRight, vBottomDivider1);
    }
    // id still holds the lookup that failed, so the message names that view, for example tv_right
    // if it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
