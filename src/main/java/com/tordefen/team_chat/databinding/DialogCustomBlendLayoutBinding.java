/*
 * Binds the dialog_custom_blend_layout layout. bind treats the ConstraintLayout root as clBlend
 * and looks up two RoundedImageView and two TextView children by ID. The root therefore appears
 * both as the private rootView and the public clBlend. A missing child aborts with a
 * NullPointerException that names its ID, and inflate simply feeds a freshly inflated root into
 * bind.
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

public final class DialogCustomBlendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root by cast rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clBlend;

  @NonNull
  public final RoundedImageView rivBlendA;

  @NonNull
  public final RoundedImageView rivBlendB;

  @NonNull
  public final TextView tvBlendA;

  @NonNull
  public final TextView tvBlendB;

  private DialogCustomBlendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlend, @NonNull RoundedImageView rivBlendA,
      @NonNull RoundedImageView rivBlendB, @NonNull TextView tvBlendA,
      @NonNull TextView tvBlendB) {
    this.rootView = rootView;
    this.clBlend = clBlend;
    this.rivBlendA = rivBlendA;
    this.rivBlendB = rivBlendB;
    this.tvBlendA = tvBlendA;
    this.tvBlendB = tvBlendB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBlendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so parent only supplies layout parameters. attachToParent true adds the
   * root afterwards and then requires parent to be non-null.
   */
  @NonNull
  public static DialogCustomBlendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_blend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBlendLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is another type, before any ID is checked.
      // The root cannot be missing, so it has no null check.
      ConstraintLayout clBlend = (ConstraintLayout) rootView;

      id = R.id.riv_blend_a;
      RoundedImageView rivBlendA = rootView.findViewById(id);
      if (rivBlendA == null) {
        break missingId;
      }

      id = R.id.riv_blend_b;
      RoundedImageView rivBlendB = rootView.findViewById(id);
      if (rivBlendB == null) {
        break missingId;
      }

      id = R.id.tv_blend_a;
      TextView tvBlendA = rootView.findViewById(id);
      if (tvBlendA == null) {
        break missingId;
      }

      id = R.id.tv_blend_b;
      TextView tvBlendB = rootView.findViewById(id);
      if (tvBlendB == null) {
        break missingId;
      }

      return new DialogCustomBlendLayoutBinding((ConstraintLayout) rootView, clBlend, rivBlendA,
          rivBlendB, tvBlendA, tvBlendB);
    }
    // If riv_blend_a is found but riv_blend_b is not, id holds riv_blend_b here and the message
    // ends with its entry name. tv_blend_a and tv_blend_b were then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
