/*
 * Gives typed access to the item_cooperation_title_substance layout: a ConstraintLayout root and
 * three text views. Either inflate overload creates the view tree and sends it to bind. bind
 * checks each text view in turn and either builds the binding or throws, naming the first id it
 * could not find.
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
public final class ItemCooperationTitleSubstanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoopGroupName;

  @NonNull
  public final TextView tvSingleSubstance;

  @NonNull
  public final TextView tvSingleTime;

  // Private, so instances come only from bind, which has already confirmed that every argument is
  // non-null.
  private ItemCooperationTitleSubstanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoopGroupName, @NonNull TextView tvSingleSubstance,
      @NonNull TextView tvSingleTime) {
    this.rootView = rootView;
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
  public static ItemCooperationTitleSubstanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperationTitleSubstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent.
    // Adding the view is left to the flag check below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cooperation_title_substance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperationTitleSubstanceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_coop_group_name;
      TextView tvCoopGroupName = rootView.findViewById(id);
      if (tvCoopGroupName == null) {
        break missingId;
      }

      // Checked second, so a layout lacking both tv_single_substance and tv_single_time reports
      // only tv_single_substance.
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

      // Casting to ConstraintLayout throws ClassCastException if the inflated root is any other
      // view type.
      return new ItemCooperationTitleSubstanceBinding((ConstraintLayout) rootView, tvCoopGroupName,
          tvSingleSubstance, tvSingleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_single_time alone is absent, the message reads "Missing required view
    // with ID: <package>:id/tv_single_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
