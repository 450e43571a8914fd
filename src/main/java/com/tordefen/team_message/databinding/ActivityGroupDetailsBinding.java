/*
 * Holds typed references to the views of the group details layout, so callers can reach them
 * without looking each one up. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or calls bind directly on a root that already
 * exists. bind resolves every required child by id and either returns a fully filled instance or
 * throws. Because of that, no field of a returned instance is null. The instance keeps no state
 * beyond these final view references.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ActivityGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as RoundedImageView, so the view under iv_avatar must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoverVideo;

  @NonNull
  public final ImageView ivGroupNotice;

  @NonNull
  public final ImageView ivGroupWelfare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Uses the id name rv_label, which the group label binding also uses; findViewById searches only
   * this binding's own root, so the shared name does not clash.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvPersonNum;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityGroupDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivCoverVideo, @NonNull ImageView ivGroupNotice,
      @NonNull ImageView ivGroupWelfare, @NonNull ImageView ivMore, @NonNull ImageView ivPlayVideo,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvLabel, @NonNull TextView tvGroupName,
      @NonNull TextView tvId, @NonNull TextView tvIntro, @NonNull TextView tvJoinGroup,
      @NonNull TextView tvPersonNum) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCoverVideo = ivCoverVideo;
    this.ivGroupNotice = ivGroupNotice;
    this.ivGroupWelfare = ivGroupWelfare;
    this.ivMore = ivMore;
    this.ivPlayVideo = ivPlayVideo;
    this.rlBg = rlBg;
    this.rvLabel = rvLabel;
    this.tvGroupName = tvGroupName;
    this.tvId = tvId;
    this.tvIntro = tvIntro;
    this.tvJoinGroup = tvJoinGroup;
    this.tvPersonNum = tvPersonNum;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers can use its scrolling methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; the
    // inflater never attaches the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
      // root is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every lookup sits in this labeled block: the first missing view breaks out to the throw
    // below, and reaching the return means all eighteen children were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first gap, so if both iv_back and tv_id
      // were absent, only iv_back would be reported.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = rootView.findViewById(id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_group_notice;
      ImageView ivGroupNotice = rootView.findViewById(id);
      if (ivGroupNotice == null) {
        break missingId;
      }

      id = R.id.iv_group_welfare;
      ImageView ivGroupWelfare = rootView.findViewById(id);
      if (ivGroupWelfare == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_person_num;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a NestedScrollView; any other root type fails
      // with ClassCastException, but only after all lookups have succeeded.
      return new ActivityGroupDetailsBinding((NestedScrollView) rootView, frameLayout, imageView,
          imageView2, ivAvatar, ivBack, ivBg, ivCoverVideo, ivGroupNotice, ivGroupWelfare, ivMore,
          ivPlayVideo, rlBg, rvLabel, tvGroupName, tvId, tvIntro, tvJoinGroup, tvPersonNum);
    }
    // getResourceName turns the id of the failed lookup into its full package:type/entry name, so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract that bind declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
