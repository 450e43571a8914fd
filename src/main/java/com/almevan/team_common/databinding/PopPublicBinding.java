/*
 * Binds a popup row layout rooted at a LinearLayout with an icon ImageView and a title TextView.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves the icon
 * first and then the title, stopping at the first one missing.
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

public final class PopPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopPublicIcon;

  @NonNull
  public final TextView tvPopPublicTitle;

  private PopPublicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopPublicIcon,
      @NonNull TextView tvPopPublicTitle) {
    this.rootView = rootView;
    this.ivPopPublicIcon = ivPopPublicIcon;
    this.tvPopPublicTitle = tvPopPublicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params. Attaching is left to the addView below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pop_public_icon;
      ImageView ivPopPublicIcon = rootView.findViewById(id);
      if (ivPopPublicIcon == null) {
        break missingId;
      }

      id = R.id.tv_pop_public_title;
      TextView tvPopPublicTitle = rootView.findViewById(id);
      if (tvPopPublicTitle == null) {
        break missingId;
      }

      return new PopPublicBinding((LinearLayout) rootView, ivPopPublicIcon, tvPopPublicTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view. The exception is thrown whether the icon or the title was the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
