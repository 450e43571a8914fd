/*
 * Binds the item_cooperation_title_picture_video layout, a ConstraintLayout root holding an inner
 * ConstraintLayout, two TextViews, a plain View and two VideoPictureView widgets from the shared
 * common module. bind finds all six views in a fixed order and builds the binding only if each
 * lookup succeeds; the first absent view stops it and is named in the exception. The inflate
 * overloads only inflate and optionally attach, then pass the root to bind, so every instance
 * holds six non-null views.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.VideoPictureView;
import com.tordefen.team_cooperation.R;

/**
 * 标题图片视频条目布局类
 */
public final class ItemCooperationTitlePictureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout, separate from rootView, found by R.id.cl_cooperation_pic_video.
   */
  @NonNull
  public final ConstraintLayout clCooperationPicVideo;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleTime;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vCooperation;

  /**
   * The two VideoPictureView fields map to vpv_pic1 and vpv_pic2 in that order; swapping them
   * would swap which slot callers fill.
   */
  @NonNull
  public final VideoPictureView vpvPic1;

  @NonNull
  public final VideoPictureView vpvPic2;

  private ItemCooperationTitlePictureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCooperationPicVideo, @NonNull TextView tvCoopGroupName,
      @NonNull TextView tvSingleTime, @NonNull View vCooperation, @NonNull VideoPictureView vpvPic1,
      @NonNull VideoPictureView vpvPic2) {
    this.rootView = rootView;
    this.clCooperationPicVideo = clCooperationPicVideo;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleTime = tvSingleTime;
    this.vCooperation = vCooperation;
    this.vpvPic1 = vpvPic1;
    this.vpvPic2 = vpvPic2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cooperation_title_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the first five views are found but vpv_pic2 is not, five lookups succeed,
    // the sixth breaks out, and id holds R.id.vpv_pic2 for the message.
    missingId: {
      id = R.id.cl_cooperation_pic_video;
      ConstraintLayout clCooperationPicVideo = rootView.findViewById(id);
      if (clCooperationPicVideo == null) {
        break missingId;
      }

      id = R.id.tv_coop_group_name;
      TextView tvCoopGroupName = rootView.findViewById(id);
      if (tvCoopGroupName == null) {
        break missingId;
      }

      id = R.id.tv_single_time;
      TextView tvSingleTime = rootView.findViewById(id);
      if (tvSingleTime == null) {
        break missingId;
      }

      id = R.id.v_cooperation;
      // findViewById searches the root and its descendants and returns the first view with this
      // id, so a duplicate id in the layout resolves to whichever comes first.
      View vCooperation = rootView.findViewById(id);
      if (vCooperation == null) {
        break missingId;
      }

      id = R.id.vpv_pic1;
      VideoPictureView vpvPic1 = rootView.findViewById(id);
      if (vpvPic1 == null) {
        break missingId;
      }

      id = R.id.vpv_pic2;
      VideoPictureView vpvPic2 = rootView.findViewById(id);
      if (vpvPic2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the inner clCooperationPicVideo is a different view
      // and is not what getRoot returns.
      return new ItemCooperationTitlePictureVideoBinding((ConstraintLayout) rootView,
          clCooperationPicVideo, tvCoopGroupName, tvSingleTime, vCooperation, vpvPic1, vpvPic2);
    }
    // The resource name of the last id tried is reported, making the failing view in this six-view
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
