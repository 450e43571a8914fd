/*
 * Wraps the inflated item_cooperation_title_picture_video_more layout in an object that holds
 * typed references to its ConstraintLayout root and six child views, so callers do not repeat
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * child by id and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it returns a binding whose fields are final and never change.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.VideoPictureView;
import com.tordefen.team_cooperation.R;

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class ItemCooperationTitlePictureVideoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCooperationPicVideo;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleTime;

  // The three picture views are looked up and checked in the order 1, 2, 3, so if vpv_pic2 and
  // vpv_pic3 are both absent, only vpv_pic2 is named in the error.
  @NonNull
  public final VideoPictureView vpvPic1;

  @NonNull
  public final VideoPictureView vpvPic2;

  @NonNull
  public final VideoPictureView vpvPic3;

  private ItemCooperationTitlePictureVideoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCooperationPicVideo, @NonNull TextView tvCoopGroupName,
      @NonNull TextView tvSingleTime, @NonNull VideoPictureView vpvPic1,
      @NonNull VideoPictureView vpvPic2, @NonNull VideoPictureView vpvPic3) {
    this.rootView = rootView;
    this.clCooperationPicVideo = clCooperationPicVideo;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleTime = tvSingleTime;
    this.vpvPic1 = vpvPic1;
    this.vpvPic2 = vpvPic2;
    this.vpvPic3 = vpvPic3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not turned into layout params, so the
    // container the view is later added to applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets that parent produce layout params for
    // the root. The returned view is then the inflated root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_cooperation_title_picture_video_more, parent, false);
    // The inflater was told not to attach, so the view is added here. A true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitlePictureVideoMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_cooperation_pic_video;
      LinearLayout clCooperationPicVideo = rootView.findViewById(id);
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

      id = R.id.vpv_pic3;
      VideoPictureView vpvPic3 = rootView.findViewById(id);
      if (vpvPic3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ItemCooperationTitlePictureVideoMoreBinding((ConstraintLayout) rootView,
          clCooperationPicVideo, tvCoopGroupName, tvSingleTime, vpvPic1, vpvPic2, vpvPic3);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // tv_single_time gives "Missing required view with ID: <package>:id/tv_single_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
