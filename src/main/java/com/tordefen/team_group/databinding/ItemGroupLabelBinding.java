/*
 * Wraps a LinearLayoutCompat item layout holding one TextView. inflate builds the view tree and
 * hands it to bind. bind checks for the single child and returns the typed binding.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ItemGroupLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGroupLabel;

  private ItemGroupLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvGroupLabel) {
    this.rootView = rootView;
    this.tvGroupLabel = tvGroupLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupLabelBinding bind(@NonNull View rootView) {
    // With one child there is a single lookup and its own check, so no shared exit block is
    // needed.
    int id = R.id.tv_group_label;
    TextView tvGroupLabel = rootView.findViewById(id);
    if (tvGroupLabel == null) {
      // A null result means no view under rootView carries this id. The thrown message names it by
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat. Otherwise the cast throws ClassCastException after
    // the child check has passed.
    return new ItemGroupLabelBinding((LinearLayoutCompat) rootView, tvGroupLabel);
  }
}
