/*
 * Binds layout_two_button_bottom, exposing an ImageView and four TextViews under a LinearLayout
 * root. inflate makes the tree and hands it to bind. bind resolves all five children by ID in
 * order and builds the binding, or throws naming the first ID it could not find.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutTwoButtonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Called only from bind, with non-null views and the root already cast to LinearLayout.
   */
  private LayoutTwoButtonBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopIcon,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.ivTopIcon = ivTopIcon;
    this.tvFirstTitle = tvFirstTitle;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attachment; callers add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that addView can be done explicitly below. With attachToParent true and
    // parent null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_two_button_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoButtonBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tv_left_button is absent, iv_top_icon and
    // tv_first_title were found, id equals R.id.tv_left_button at the break, and the message names
    // it.
    missingId: {
      id = R.id.iv_top_icon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = rootView.findViewById(id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new LayoutTwoButtonBottomBinding((LinearLayout) rootView, ivTopIcon, tvFirstTitle,
          tvLeftButton, tvRightButton, tvSecondTitle);
    }
    // Reached only through a break. The exception is a NullPointerException with the resolved
    // resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
