/*
 * Holds typed references to the root and the two text views of the item_cooperation_title_single
 * layout. The inflate overloads create the view tree and pass it to bind. bind looks up both
 * children and either returns the binding or throws, naming the first missing id.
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

import com.tordefen.team_cooperation.R;

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class ItemCooperationTitleSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleTime;

  private ItemCooperationTitleSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoopGroupName, @NonNull TextView tvSingleTime) {
    this.rootView = rootView;
    this.tvCoopGroupName = tvCoopGroupName;
    this.tvSingleTime = tvSingleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperationTitleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into layout params, so a
    // container that adds this view later gives it that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params from that parent, while
    // the binding still wraps the root and not the parent.
    View root = inflater.inflate(R.layout.item_cooperation_title_single, parent, false);
    // The inflater did not attach the view, so it is added here. A true flag with a null parent
    // fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitleSingleBinding bind(@NonNull View rootView) {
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

      return new ItemCooperationTitleSingleBinding((ConstraintLayout) rootView, tvCoopGroupName,
          tvSingleTime);
    }
    // id still holds the lookup that failed. With tv_coop_group_name present and tv_single_time
    // absent, the second check breaks and the message ends in id/tv_single_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
