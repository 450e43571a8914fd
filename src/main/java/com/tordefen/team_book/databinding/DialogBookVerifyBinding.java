/*
 * Wraps the dialog_book_verify layout, exposing its three text views and divider as typed fields
 * under a ConstraintLayout root. Both inflate overloads funnel into bind, which looks up each
 * child by id and either builds the binding or throws with the name of the first one it could not
 * find.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class DialogBookVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogCreateDesc;

  @NonNull
  public final TextView tvDialogCreateSubmit;

  @NonNull
  public final TextView tvDialogCreateTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only visibility and layout
   * calls are available without a cast.
   */
  @NonNull
  public final View vDialogCreateLine;

  private DialogBookVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogCreateDesc, @NonNull TextView tvDialogCreateSubmit,
      @NonNull TextView tvDialogCreateTitle, @NonNull View vDialogCreateLine) {
    this.rootView = rootView;
    this.tvDialogCreateDesc = tvDialogCreateDesc;
    this.tvDialogCreateSubmit = tvDialogCreateSubmit;
    this.tvDialogCreateTitle = tvDialogCreateTitle;
    this.vDialogCreateLine = vDialogCreateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind receives the
    // layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_book_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order decides which id is reported: if both desc and title are missing, only
      // tv_dialog_create_desc appears in the message.
      id = R.id.tv_dialog_create_desc;
      TextView tvDialogCreateDesc = rootView.findViewById(id);
      if (tvDialogCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_create_submit;
      TextView tvDialogCreateSubmit = rootView.findViewById(id);
      if (tvDialogCreateSubmit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_create_title;
      TextView tvDialogCreateTitle = rootView.findViewById(id);
      if (tvDialogCreateTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_create_line;
      View vDialogCreateLine = rootView.findViewById(id);
      if (vDialogCreateLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when every child id was found.
      return new DialogBookVerifyBinding((ConstraintLayout) rootView, tvDialogCreateDesc,
          tvDialogCreateSubmit, tvDialogCreateTitle, vDialogCreateLine);
    }
    // Resolves the id left by the failed step, e.g. a missing submit view reports its name ending
    // in ":id/tv_dialog_create_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
