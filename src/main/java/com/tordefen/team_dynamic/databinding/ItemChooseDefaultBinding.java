/*
 * Binds the item_choose_default layout, exposing a CheckBox, a RoundedImageView and two TextViews
 * inside a ConstraintLayout root. inflate creates the row from that layout, and bind resolves the
 * children in a fixed order. bind returns a holder whose fields are all non-null, or throws with
 * the first missing id. The root appears twice, as rootView and as clChoose.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_dynamic.R;

public final class ItemChooseDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root view, since bind assigns the cast root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clChoose;

  /**
   * Typed as CheckBox, so the view under iv_choose must be a CheckBox or a subclass, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final CheckBox ivChoose;

  @NonNull
  public final RoundedImageView ivChooseAvatar;

  @NonNull
  public final TextView tvAvatarLabel;

  @NonNull
  public final TextView tvChooseName;

  private ItemChooseDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull CheckBox ivChoose,
      @NonNull RoundedImageView ivChooseAvatar, @NonNull TextView tvAvatarLabel,
      @NonNull TextView tvChooseName) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.ivChoose = ivChoose;
    this.ivChooseAvatar = ivChooseAvatar;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvChooseName = tvChooseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the row root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.item_choose_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDefaultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout fails at once with
      // ClassCastException.
      ConstraintLayout clChoose = (ConstraintLayout) rootView;

      id = R.id.iv_choose;
      CheckBox ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_choose_avatar;
      RoundedImageView ivChooseAvatar = rootView.findViewById(id);
      if (ivChooseAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_label;
      TextView tvAvatarLabel = rootView.findViewById(id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tv_choose_name;
      TextView tvChooseName = rootView.findViewById(id);
      if (tvChooseName == null) {
        break missingId;
      }

      return new ItemChooseDefaultBinding((ConstraintLayout) rootView, clChoose, ivChoose,
          ivChooseAvatar, tvAvatarLabel, tvChooseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
