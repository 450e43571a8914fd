/*
 * Binds the item_details_team layout, a LinearLayout root with one ImageView, through the same
 * inflate-then-bind path, where bind resolves the single child or throws naming its id.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_contacts.R;

/**
 * ViewBinding实现类 对应的界面: {@link R.layout#item_details_team}
 */
public final class ItemDetailsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediumVos;

  /**
   * Only bind calls this, after confirming the image view exists.
   */
  private ItemDetailsTeamBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView ivMediumVos) {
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
    // The parent, if any, provides layout params only; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_details_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With one lookup the block has a single break; id is still kept so the failure path can name
    // it.
    missingId: {
      id = R.id.iv_mediumVos;
      ImageView ivMediumVos = (ImageView) rootView.findViewById(id);
      if (ivMediumVos == null) {
        break missingId;
      }

      return new ItemDetailsTeamBinding((LinearLayout) rootView, ivMediumVos);
    }
    // Resolves iv_mediumVos to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
