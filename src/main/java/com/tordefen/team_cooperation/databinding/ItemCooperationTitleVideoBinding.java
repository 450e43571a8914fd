/*
 * Gives typed access to the item_cooperation_title_video layout: a ConstraintLayout root, two text
 * views and a VideoPictureView. Either inflate overload creates the tree and calls bind. bind
 * finds the children in a fixed order and builds the binding, or throws naming the first absent
 * id.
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
public final class ItemCooperationTitleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleTime;

  @NonNull
  public final VideoPictureView vpvCooperation;

  private ItemCooperationTitleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoopGroupName, @NonNull TextView tvSingleTime,
      @NonNull VideoPictureView vpvCooperation) {
    this.rootView = rootView;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleTime = tvSingleTime;
    this.vpvCooperation = vpvCooperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root params from that parent and
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_cooperation_title_video, parent, false);
    // Attaching happens here only when asked; a null parent with a true flag throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitleVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      // Checked after both text views, so its id appears in the error only when both of them were
      // found.
      id = R.id.vpv_cooperation;
      VideoPictureView vpvCooperation = rootView.findViewById(id);
      if (vpvCooperation == null) {
        break missingId;
      }

      return new ItemCooperationTitleVideoBinding((ConstraintLayout) rootView, tvCoopGroupName,
          tvSingleTime, vpvCooperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the lookup that failed. For example, a missing tv_coop_group_name stops at the
    // first check and is named even if the other two views are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
