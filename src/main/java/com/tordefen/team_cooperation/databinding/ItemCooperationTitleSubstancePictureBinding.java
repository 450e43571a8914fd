/*
 * Binds the item_cooperation_title_substance_picture layout: a ConstraintLayout root, a
 * RoundedImageView and three text views, each kept in a final field. Either inflate overload
 * creates the view tree and passes it to bind. bind looks up the image first and then the text
 * views, stopping at the first null. On success it returns the binding; otherwise it throws with
 * that id's resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class ItemCooperationTitleSubstancePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // The generic findViewById call in bind casts to RoundedImageView, so a view of an unrelated
  // class under riv_cooperation throws ClassCastException instead of being reported as missing.
  @NonNull
  public final RoundedImageView rivCooperation;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleSubstance;

  @NonNull
  public final TextView tvSingleTime;

  private ItemCooperationTitleSubstancePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCooperation, @NonNull TextView tvCoopGroupName,
      @NonNull TextView tvSingleSubstance, @NonNull TextView tvSingleTime) {
    this.rootView = rootView;
    this.rivCooperation = rivCooperation;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleSubstance = tvSingleSubstance;
    this.tvSingleTime = tvSingleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitleSubstancePictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitleSubstancePictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. The inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_cooperation_title_substance_picture, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitleSubstancePictureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so its id is the one reported whenever the image is absent, even if text
      // views are missing too.
      id = R.id.riv_cooperation;
      RoundedImageView rivCooperation = rootView.findViewById(id);
      if (rivCooperation == null) {
        break missingId;
      }

      id = R.id.tv_coop_group_name;
      TextView tvCoopGroupName = rootView.findViewById(id);
      if (tvCoopGroupName == null) {
        break missingId;
      }

      id = R.id.tv_single_substance;
      TextView tvSingleSubstance = rootView.findViewById(id);
      if (tvSingleSubstance == null) {
        break missingId;
      }

      id = R.id.tv_single_time;
      TextView tvSingleTime = rootView.findViewById(id);
      if (tvSingleTime == null) {
        break missingId;
      }

      return new ItemCooperationTitleSubstancePictureBinding((ConstraintLayout) rootView,
          rivCooperation, tvCoopGroupName, tvSingleSubstance, tvSingleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still names the failed lookup. For example, if only tv_single_substance is absent, the
    // message ends in id/tv_single_substance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
