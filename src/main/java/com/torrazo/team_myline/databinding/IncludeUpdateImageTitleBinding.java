/*
 * Binds a title-bar layout with a back area, left and right image and text slots, a centre title
 * and a bottom divider that has its own binding. inflate creates the tree and bind resolves each
 * piece by id. Two fields differ from a plain lookup: llView is the root itself, and the divider
 * view is wrapped by Line1Binding.bind, so callers reach it through that nested binding. A binding
 * exists only when every required view was found.
 */
package com.torrazo.team_myline.databinding;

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

import com.torrazo.team_myline.R;
import com.almevan.team_common.databinding.Line1Binding;

public final class IncludeUpdateImageTitleBinding implements ViewBinding {
  /**
   * Same LinearLayout as llView, since bind passes the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Not a separate child: it is set to the root by cast, so it and getRoot() return one object.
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
  public final TextView tvRight;

  /**
   * Holds the divider's nested binding, not the raw view.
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
    // Inflated without attaching so that the layout root reaches bind; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_update_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpdateImageTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups go back, iv_left, iv_right, ll_left, ll_right, rl_title, title, tv_left, tv_right,
    // v_bottom_divider, and the first missing one is reported; for example, a layout lacking both
    // tv_right and v_bottom_divider reports tv_right.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // No id check for llView: a root that is not a LinearLayout throws ClassCastException here,
      // after the first five lookups have succeeded.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }
      // Runs only after the null check above, so Line1Binding.bind always receives a non-null
      // view, and the wrapped result is what the constructor stores.
      Line1Binding binding_vBottomDivider = Line1Binding.bind(vBottomDivider);

      return new IncludeUpdateImageTitleBinding((LinearLayout) rootView, back, ivLeft, ivRight,
          llLeft, llRight, llView, rlTitle, title, tvLeft, tvRight, binding_vBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
