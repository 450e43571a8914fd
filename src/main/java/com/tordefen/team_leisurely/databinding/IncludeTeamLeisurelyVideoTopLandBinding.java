/*
 * Binds the landscape top bar of the video layout to typed fields. The inflate methods create the
 * tree from R.layout.include_team_leisurely_video_top_land and pass it to bind. bind finds a
 * RoundedImageView avatar and two TextViews by ID under a ConstraintLayout root. Any missing child
 * stops construction with a NullPointerException that names the view.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class IncludeTeamLeisurelyVideoTopLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLeisurelyGroupAvatarLand;

  @NonNull
  public final TextView tvLeisurelyGroupNameVideoLand;

  @NonNull
  public final TextView tvLeisurelyGroupNoVideoLand;

  private IncludeTeamLeisurelyVideoTopLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLeisurelyGroupAvatarLand,
      @NonNull TextView tvLeisurelyGroupNameVideoLand,
      @NonNull TextView tvLeisurelyGroupNoVideoLand) {
    this.rootView = rootView;
    this.ivLeisurelyGroupAvatarLand = ivLeisurelyGroupAvatarLand;
    this.tvLeisurelyGroupNameVideoLand = tvLeisurelyGroupNameVideoLand;
    this.tvLeisurelyGroupNoVideoLand = tvLeisurelyGroupNoVideoLand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeamLeisurelyVideoTopLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false attach: the returned binding's root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeamLeisurelyVideoTopLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root itself. Attaching is done
    // below only on request, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.include_team_leisurely_video_top_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeamLeisurelyVideoTopLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found. For example, a missing group-name view leaves id equal to
    // R.id.tv_leisurely_group_name_video_land.
    missingId: {
      id = R.id.iv_leisurely_group_avatar_land;
      // The avatar field is typed as the rounded-image class from com.makeramen.roundedimageview,
      // so the view under this ID must be of that type.
      RoundedImageView ivLeisurelyGroupAvatarLand = rootView.findViewById(id);
      if (ivLeisurelyGroupAvatarLand == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_group_name_video_land;
      TextView tvLeisurelyGroupNameVideoLand = rootView.findViewById(id);
      if (tvLeisurelyGroupNameVideoLand == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_group_no_video_land;
      TextView tvLeisurelyGroupNoVideoLand = rootView.findViewById(id);
      if (tvLeisurelyGroupNoVideoLand == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new IncludeTeamLeisurelyVideoTopLandBinding((ConstraintLayout) rootView,
          ivLeisurelyGroupAvatarLand, tvLeisurelyGroupNameVideoLand, tvLeisurelyGroupNoVideoLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
