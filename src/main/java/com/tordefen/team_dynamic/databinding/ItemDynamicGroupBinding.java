/*
 * Gives callers typed fields for the views of the item_dynamic_group layout, so they do not have
 * to look the views up again and again. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each required child by id and builds the binding through the private
 * constructor only when all of them exist. bind can also be called on a tree that was inflated
 * elsewhere. The RelativeLayout root is reachable through both getRoot and llDynamicGroup, which
 * hold the same object.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_dynamic.R;

public final class ItemDynamicGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivDynamicGroupHeader;

  @NonNull
  public final LottieAnimationView lavDynamicGroup;

  /**
   * Taken from the root view itself in bind, not looked up by id, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llDynamicGroup;

  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final TextView tvDynamicGroupName;

  private ItemDynamicGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivDynamicGroupHeader,
      @NonNull LottieAnimationView lavDynamicGroup, @NonNull RelativeLayout llDynamicGroup,
      @NonNull LinearLayout lyBg, @NonNull LinearLayout lyHead,
      @NonNull TextView tvDynamicGroupName) {
    this.rootView = rootView;
    this.ivDynamicGroupHeader = ivDynamicGroupHeader;
    this.lavDynamicGroup = lavDynamicGroup;
    this.llDynamicGroup = llDynamicGroup;
    this.lyBg = lyBg;
    this.lyHead = lyHead;
    this.tvDynamicGroupName = tvDynamicGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it. Attaching is always
    // left false here and done by addView below, so inflate returns the layout root that bind
    // needs, not the parent. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order. The first null breaks out of the block with id still holding
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_dynamic_group_header;
      RoundedImageView ivDynamicGroupHeader = rootView.findViewById(id);
      if (ivDynamicGroupHeader == null) {
        break missingId;
      }

      id = R.id.lav_dynamic_group;
      LottieAnimationView lavDynamicGroup = rootView.findViewById(id);
      if (lavDynamicGroup == null) {
        break missingId;
      }

      // There is no lookup here; if the layout's root is not a RelativeLayout, the cast throws
      // ClassCastException.
      RelativeLayout llDynamicGroup = (RelativeLayout) rootView;

      id = R.id.ly_bg;
      LinearLayout lyBg = rootView.findViewById(id);
      if (lyBg == null) {
        break missingId;
      }

      id = R.id.ly_head;
      LinearLayout lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_group_name;
      TextView tvDynamicGroupName = rootView.findViewById(id);
      if (tvDynamicGroupName == null) {
        break missingId;
      }

      return new ItemDynamicGroupBinding((RelativeLayout) rootView, ivDynamicGroupHeader,
          lavDynamicGroup, llDynamicGroup, lyBg, lyHead, tvDynamicGroupName);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
