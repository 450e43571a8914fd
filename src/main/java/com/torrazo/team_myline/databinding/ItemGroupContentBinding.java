/*
 * Holds references to the two child views of the item_group_content layout, an avatar and a group
 * name, under a ConstraintLayout root. Both inflate overloads create the tree and delegate to
 * bind. bind resolves both ids and builds the holder, or throws naming the first id it could not
 * find.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemGroupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView eivAvatar;

  @NonNull
  public final TextView tvGroupName;

  private ItemGroupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView eivAvatar, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.eivAvatar = eivAvatar;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here so the parent only provides layout params. When attachToParent is
    // true, the explicit addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // If eiv_avatar is missing, the first break fires with id equal to R.id.eiv_avatar, and
    // tv_group_name is not looked up. If only tv_group_name is missing, the message names that id
    // instead.
    missingId: {
      id = R.id.eiv_avatar;
      RoundedImageView eivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (eivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed, and the root must be a ConstraintLayout
      // for the cast.
      return new ItemGroupContentBinding((ConstraintLayout) rootView, eivAvatar, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
