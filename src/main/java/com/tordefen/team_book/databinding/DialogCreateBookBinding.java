/*
 * Wraps the dialog_create_book layout, giving typed fields for its scroll container, three text
 * views and divider under a ConstraintLayout root. Either inflate overload builds the tree and
 * calls bind, which checks every required child by id before the private constructor runs, so a
 * returned binding never holds a null field. It reuses the same child ids as the verify dialog,
 * adding only the scroll view.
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
import com.tordefen.team_book.widget.CustomScrollView;

public final class DialogCreateBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The project's own scroll view class; the lookup is typed to it, so a layout element of a
   * different class under nsv_create fails on assignment rather than returning null.
   */
  @NonNull
  public final CustomScrollView nsvCreate;

  @NonNull
  public final TextView tvDialogCreateDesc;

  @NonNull
  public final TextView tvDialogCreateSubmit;

  @NonNull
  public final TextView tvDialogCreateTitle;

  @NonNull
  public final View vDialogCreateLine;

  private DialogCreateBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomScrollView nsvCreate, @NonNull TextView tvDialogCreateDesc,
      @NonNull TextView tvDialogCreateSubmit, @NonNull TextView tvDialogCreateTitle,
      @NonNull View vDialogCreateLine) {
    this.rootView = rootView;
    this.nsvCreate = nsvCreate;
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
  public static DialogCreateBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other layouts: unattached inflate, optional manual addView, then
    // bind on the layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_create_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The scroll view is checked first, so if it and any text view are both absent, the error
      // names nsv_create.
      id = R.id.nsv_create;
      CustomScrollView nsvCreate = rootView.findViewById(id);
      if (nsvCreate == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the root cast still throws ClassCastException
      // if the layout's outermost element is not a ConstraintLayout.
      return new DialogCreateBookBinding((ConstraintLayout) rootView, nsvCreate, tvDialogCreateDesc,
          tvDialogCreateSubmit, tvDialogCreateTitle, vDialogCreateLine);
    }
    // Uses the id from the step that broke out of the block, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
