/*
 * Binds the onlooker dialog layout to three typed fields: the root, shared as clCustom, plus one
 * image and one label. inflate builds the tree from R.layout.dialog_custom_onlooker_layout and
 * passes it to bind. bind checks riv_custom first, then tv_custom_label, and throws on the first
 * one that is absent. The returned object is fully populated or not created at all.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

public final class DialogCustomOnlookerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, so clCustom and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final RoundedImageView rivCustom;

  @NonNull
  public final TextView tvCustomLabel;

  private DialogCustomOnlookerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustom, @NonNull RoundedImageView rivCustom,
      @NonNull TextView tvCustomLabel) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.rivCustom = rivCustom;
    this.tvCustomLabel = tvCustomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOnlookerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOnlookerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_onlooker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOnlookerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout,
      // before any child is searched.
      ConstraintLayout clCustom = (ConstraintLayout) rootView;

      id = R.id.riv_custom;
      RoundedImageView rivCustom = (RoundedImageView) rootView.findViewById(id);
      if (rivCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom_label;
      TextView tvCustomLabel = (TextView) rootView.findViewById(id);
      if (tvCustomLabel == null) {
        break missingId;
      }

      return new DialogCustomOnlookerLayoutBinding((ConstraintLayout) rootView, clCustom, rivCustom,
          tvCustomLabel);
    }
    // id still holds the ID whose lookup returned null. For example, a missing label turns into a
    // message ending in ":id/tv_custom_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
