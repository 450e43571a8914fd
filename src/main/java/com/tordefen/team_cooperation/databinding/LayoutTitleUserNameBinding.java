/*
 * Binds the layout_title_user_name layout. Its root serves as both rootView and
 * clItemCooperationTitle, alongside an avatar image and two text views. bind casts the root before
 * searching for the three children. It then returns the binding or throws, naming the first absent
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class LayoutTitleUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Refers to the same object as rootView. bind takes it from the root rather than by id lookup,
  // so it can never be reported missing.
  @NonNull
  public final ConstraintLayout clItemCooperationTitle;

  @NonNull
  public final RoundedImageView rivSingleAvatar;

  @NonNull
  public final TextView tvSingleName;

  @NonNull
  public final TextView tvSingleTitle;

  private LayoutTitleUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCooperationTitle, @NonNull RoundedImageView rivSingleAvatar,
      @NonNull TextView tvSingleName, @NonNull TextView tvSingleTitle) {
    this.rootView = rootView;
    this.clItemCooperationTitle = clItemCooperationTitle;
    this.rivSingleAvatar = rivSingleAvatar;
    this.tvSingleName = tvSingleName;
    this.tvSingleTitle = tvSingleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without layout params until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. bind still receives
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_title_user_name, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleUserNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clItemCooperationTitle = (ConstraintLayout) rootView;

      id = R.id.riv_single_avatar;
      RoundedImageView rivSingleAvatar = rootView.findViewById(id);
      if (rivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = rootView.findViewById(id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments are the same view, cast again only to fit the
      // constructor's parameter types.
      return new LayoutTitleUserNameBinding((ConstraintLayout) rootView, clItemCooperationTitle,
          rivSingleAvatar, tvSingleName, tvSingleTitle);
    }
    // For example, if riv_single_avatar is absent, the message ends in id/riv_single_avatar and
    // the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
