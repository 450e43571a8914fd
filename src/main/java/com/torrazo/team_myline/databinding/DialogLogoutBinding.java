/*
 * Binds the dialog_logout layout, rooted in a ConstraintLayout, to six child views. inflate
 * creates the tree, and bind looks each view up by ID and passes them to the private constructor.
 * A failed lookup makes bind throw with that ID's resource name, so every instance carries six
 * non-null views.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvLogoutCancel;

  @NonNull
  public final TextView tvLogoutConfirm;

  @NonNull
  public final TextView tvLogoutMessage;

  @NonNull
  public final TextView tvLogoutTitle;

  /**
   * Typed as a plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View vLogoutButtonHorizontalDivider;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvLogoutCancel, @NonNull TextView tvLogoutConfirm,
      @NonNull TextView tvLogoutMessage, @NonNull TextView tvLogoutTitle,
      @NonNull View vLogoutButtonHorizontalDivider) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvLogoutCancel = tvLogoutCancel;
    this.tvLogoutConfirm = tvLogoutConfirm;
    this.tvLogoutMessage = tvLogoutMessage;
    this.tvLogoutTitle = tvLogoutTitle;
    this.vLogoutButtonHorizontalDivider = vLogoutButtonHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params. Attaching is done separately so bind receives the dialog's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order iv_top, tv_logout_cancel, tv_logout_confirm, tv_logout_message,
    // tv_logout_title, then the divider. The first null breaks out with id still set, so if two
    // views are missing only the earlier one is reported.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_logout_cancel;
      TextView tvLogoutCancel = rootView.findViewById(id);
      if (tvLogoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_logout_confirm;
      TextView tvLogoutConfirm = rootView.findViewById(id);
      if (tvLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.tv_logout_message;
      TextView tvLogoutMessage = rootView.findViewById(id);
      if (tvLogoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_logout_title;
      TextView tvLogoutTitle = rootView.findViewById(id);
      if (tvLogoutTitle == null) {
        break missingId;
      }

      id = R.id.v_logout_button_horizontal_divider;
      View vLogoutButtonHorizontalDivider = rootView.findViewById(id);
      if (vLogoutButtonHorizontalDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogLogoutBinding((ConstraintLayout) rootView, ivTop, tvLogoutCancel,
          tvLogoutConfirm, tvLogoutMessage, tvLogoutTitle, vLogoutButtonHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
