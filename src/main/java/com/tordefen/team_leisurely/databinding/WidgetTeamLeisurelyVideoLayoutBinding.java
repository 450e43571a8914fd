/*
 * Holds typed, non-null references to the RelativeLayout root of the
 * widget_team_leisurely_video_layout layout, nineteen of its child views and a binding for one
 * included sub-layout. Both inflate overloads end in bind, which may also be used on a view
 * inflated elsewhere. bind looks up every child by id in field order and binds the included
 * sub-layout as soon as its root is found. It then either builds the object through the private
 * constructor or throws naming the first id it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.ExpandTextView;
import com.tordefen.team_leisurely.R;

import moe.codeest.enviews.ENDownloadView;

public final class WidgetTeamLeisurelyVideoLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clLeisurelyGroupArea;

  @NonNull
  public final ConstraintLayout clLeisurelyGroupRightArea;

  /**
   * Not a view but the binding of the sub-layout included under include_leisurely_bottom_layout,
   * so that sub-layout's children are reached through this field.
   */
  @NonNull
  public final IncludeLeisurelyVerticalBottomLayoutBinding includeLeisurelyBottomLayout;

  @NonNull
  public final ImageView ivGroupAdd;

  @NonNull
  public final RoundedImageView ivLeisurelyGroupAvatar;

  @NonNull
  public final ImageView ivLeisurelyVideoGroupMaskBottom;

  @NonNull
  public final ImageView ivLeisurelyVideoGroupMaskTop;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llLeisurelyVideoGroupBottomArea;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTeamVideoFullscreen;

  /**
   * Each field's type is checked when findViewById's result is assigned in bind. A view of another
   * class under that id throws ClassCastException rather than the missing-view
   * NullPointerException, so here the view must be an ExpandTextView or a subclass.
   */
  @NonNull
  public final ExpandTextView tvVideoGroupInfo;

  @NonNull
  public final TextView tvVideoGroupInfoExpand;

  @NonNull
  public final TextView tvVideoGroupName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes the NonNull marks hold.
   */
  private WidgetTeamLeisurelyVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout clLeisurelyGroupArea,
      @NonNull ConstraintLayout clLeisurelyGroupRightArea,
      @NonNull IncludeLeisurelyVerticalBottomLayoutBinding includeLeisurelyBottomLayout,
      @NonNull ImageView ivGroupAdd, @NonNull RoundedImageView ivLeisurelyGroupAvatar,
      @NonNull ImageView ivLeisurelyVideoGroupMaskBottom,
      @NonNull ImageView ivLeisurelyVideoGroupMaskTop, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llLeisurelyVideoGroupBottomArea, @NonNull ENDownloadView loading,
      @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView title,
      @NonNull TextView tvTeamVideoFullscreen, @NonNull ExpandTextView tvVideoGroupInfo,
      @NonNull TextView tvVideoGroupInfoExpand, @NonNull TextView tvVideoGroupName) {
    this.rootView = rootView;
    this.back = back;
    this.clLeisurelyGroupArea = clLeisurelyGroupArea;
    this.clLeisurelyGroupRightArea = clLeisurelyGroupRightArea;
    this.includeLeisurelyBottomLayout = includeLeisurelyBottomLayout;
    this.ivGroupAdd = ivGroupAdd;
    this.ivLeisurelyGroupAvatar = ivLeisurelyGroupAvatar;
    this.ivLeisurelyVideoGroupMaskBottom = ivLeisurelyVideoGroupMaskBottom;
    this.ivLeisurelyVideoGroupMaskTop = ivLeisurelyVideoGroupMaskTop;
    this.layoutTop = layoutTop;
    this.llLeisurelyVideoGroupBottomArea = llLeisurelyVideoGroupBottomArea;
    this.loading = loading;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.tvTeamVideoFullscreen = tvTeamVideoFullscreen;
    this.tvVideoGroupInfo = tvVideoGroupInfo;
    this.tvVideoGroupInfoExpand = tvVideoGroupInfoExpand;
    this.tvVideoGroupName = tvVideoGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams from the parent while
    // still returning the root itself, which is what bind expects. If the parent were returned
    // instead, the RelativeLayout cast in bind would apply to the wrong view. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_team_leisurely_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and never after a failure, so at the break it holds the
    // id of the first missing view. For example, if back and both constraint areas are found but
    // the include is not, the message names include_leisurely_bottom_layout.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_leisurely_group_area;
      ConstraintLayout clLeisurelyGroupArea = rootView.findViewById(id);
      if (clLeisurelyGroupArea == null) {
        break missingId;
      }

      id = R.id.cl_leisurely_group_right_area;
      ConstraintLayout clLeisurelyGroupRightArea = rootView.findViewById(id);
      if (clLeisurelyGroupRightArea == null) {
        break missingId;
      }

      id = R.id.include_leisurely_bottom_layout;
      // The include root is looked up as a plain View because only its presence is checked here;
      // its typed children are found by the nested bind below.
      View includeLeisurelyBottomLayout = rootView.findViewById(id);
      if (includeLeisurelyBottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own NullPointerException
      // if the sub-layout lacks one of its views. Such a failure is therefore reported before any
      // later id here is checked.
      IncludeLeisurelyVerticalBottomLayoutBinding binding_includeLeisurelyBottomLayout = IncludeLeisurelyVerticalBottomLayoutBinding.bind(includeLeisurelyBottomLayout);

      id = R.id.iv_group_add;
      ImageView ivGroupAdd = rootView.findViewById(id);
      if (ivGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_leisurely_group_avatar;
      RoundedImageView ivLeisurelyGroupAvatar = rootView.findViewById(id);
      if (ivLeisurelyGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_leisurely_video_group_mask_bottom;
      ImageView ivLeisurelyVideoGroupMaskBottom = rootView.findViewById(id);
      if (ivLeisurelyVideoGroupMaskBottom == null) {
        break missingId;
      }

      id = R.id.iv_leisurely_video_group_mask_top;
      ImageView ivLeisurelyVideoGroupMaskTop = rootView.findViewById(id);
      if (ivLeisurelyVideoGroupMaskTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_leisurely_video_group_bottom_area;
      LinearLayout llLeisurelyVideoGroupBottomArea = rootView.findViewById(id);
      if (llLeisurelyVideoGroupBottomArea == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_team_video_fullscreen;
      TextView tvTeamVideoFullscreen = rootView.findViewById(id);
      if (tvTeamVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_video_group_info;
      ExpandTextView tvVideoGroupInfo = rootView.findViewById(id);
      if (tvVideoGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_group_info_expand;
      TextView tvVideoGroupInfoExpand = rootView.findViewById(id);
      if (tvVideoGroupInfoExpand == null) {
        break missingId;
      }

      id = R.id.tv_video_group_name;
      TextView tvVideoGroupName = rootView.findViewById(id);
      if (tvVideoGroupName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; none of the id
      // lookups check that.
      return new WidgetTeamLeisurelyVideoLayoutBinding((RelativeLayout) rootView, back,
          clLeisurelyGroupArea, clLeisurelyGroupRightArea, binding_includeLeisurelyBottomLayout,
          ivGroupAdd, ivLeisurelyGroupAvatar, ivLeisurelyVideoGroupMaskBottom,
          ivLeisurelyVideoGroupMaskTop, layoutTop, llLeisurelyVideoGroupBottomArea, loading,
          smallClose, start, surfaceContainer, thumb, title, tvTeamVideoFullscreen, tvVideoGroupInfo,
          tvVideoGroupInfoExpand, tvVideoGroupName);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
