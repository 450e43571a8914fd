/*
 * Binds widget_image_text_vertical_layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. inflate creates the tree and passes it to bind, which looks up
 * iv_icon_top and then tv_cus_text. bind returns the binding only if both exist; otherwise it
 * throws, naming the first one that is absent.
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

public final class WidgetImageTextVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconTop;

  @NonNull
  public final TextView tvCusText;

  private WidgetImageTextVerticalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconTop, @NonNull TextView tvCusText) {
    this.rootView = rootView;
    this.ivIconTop = ivIconTop;
    this.tvCusText = tvCusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageTextVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageTextVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it joins parent only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_image_text_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageTextVerticalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_top;
      ImageView ivIconTop = rootView.findViewById(id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.tv_cus_text;
      TextView tvCusText = rootView.findViewById(id);
      if (tvCusText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WidgetImageTextVerticalLayoutBinding((LinearLayout) rootView, ivIconTop,
          tvCusText);
    }
    // If iv_icon_top is absent, tv_cus_text is never looked up and the message names iv_icon_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
