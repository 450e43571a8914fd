/*
 * Wraps the item_details_team layout, whose root is a LinearLayout, so callers get its one
 * ImageView through a typed field. Both inflate overloads hand the new view tree to bind, which
 * looks the view up by ID and either returns a filled binding or throws when the view is absent.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;

public final class ItemDetailsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediumVos;

  private ItemDetailsTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMediumVos) {
    this.rootView = rootView;
    this.ivMediumVos = ivMediumVos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was requested, so parent only
    // supplies layout params; the view is added by hand below. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_details_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsTeamBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the ID that was not found, so the
    // exception below can name it.
    missingId: {
      id = R.id.iv_mediumVos;
      ImageView ivMediumVos = rootView.findViewById(id);
      if (ivMediumVos == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDetailsTeamBinding((LinearLayout) rootView, ivMediumVos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
