/*
 * Holds typed references to the item_cooperation_title_substance_video layout: a ConstraintLayout
 * root, three text views and one VideoPictureView. The inflate overloads build the view tree and
 * hand it to bind. bind looks up the three text views, then the video view. It returns a binding
 * with every field set, or throws naming the first id that was not found.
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

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class ItemCooperationTitleSubstanceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleSubstance;

  @NonNull
  public final TextView tvSingleTime;

  // Checked last, after the three text views, so its id appears in the error only when all three
  // of them were found.
  @NonNull
  public final VideoPictureView vpvCooperation;

  private ItemCooperationTitleSubstanceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoopGroupName, @NonNull TextView tvSingleSubstance,
      @NonNull TextView tvSingleTime, @NonNull VideoPictureView vpvCooperation) {
    this.rootView = rootView;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleSubstance = tvSingleSubstance;
    this.tvSingleTime = tvSingleTime;
    this.vpvCooperation = vpvCooperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitleSubstanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes produce no layout params, so a container that
    // adds the view later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitleSubstanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_cooperation_title_substance_video, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitleSubstanceVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.vpv_cooperation;
      VideoPictureView vpvCooperation = rootView.findViewById(id);
      if (vpvCooperation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCooperationTitleSubstanceVideoBinding((ConstraintLayout) rootView,
          tvCoopGroupName, tvSingleSubstance, tvSingleTime, vpvCooperation);
    }
    // For example, if the three text views exist but vpv_cooperation does not, the message reads
    // "Missing required view with ID: <package>:id/vpv_cooperation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
