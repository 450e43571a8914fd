/*
 * Gives typed access to the views of the dialog_book_edit_remove layout. It uses the same five ids
 * and field names as DialogBookEditAddBinding, but inflates a different layout. inflate builds the
 * tree and calls bind. bind resolves the children in a fixed order and throws NullPointerException
 * naming the first missing id.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class DialogBookEditRemoveBinding implements ViewBinding {
  /**
   * The dialog's root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView tvDialogCancle;

  public final TextView tvDialogDesc;

  public final TextView tvDialogSubmit;

  public final View vDialogLine;

  public final View vDialogLineCenter;

  private DialogBookEditRemoveBinding(ConstraintLayout rootView, TextView tvDialogCancle,
      TextView tvDialogDesc, TextView tvDialogSubmit, View vDialogLine, View vDialogLineCenter) {
    this.rootView = rootView;
    this.tvDialogCancle = tvDialogCancle;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogSubmit = tvDialogSubmit;
    this.vDialogLine = vDialogLine;
    this.vDialogLineCenter = vDialogLineCenter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBookEditRemoveBinding inflate(LayoutInflater inflater) {
    // Null parent, no attach: the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static DialogBookEditRemoveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root for bind. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_book_edit_remove, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are looked up in the order below, and the first null stops the search. rootView must be a
   * ConstraintLayout, or the cast at the end fails.
   */
  public static DialogBookEditRemoveBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancle;
      TextView tvDialogCancle = rootView.findViewById(id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = rootView.findViewById(id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_submit;
      TextView tvDialogSubmit = rootView.findViewById(id);
      if (tvDialogSubmit == null) {
        break missingId;
      }

      id = R.id.v_dialog_line;
      View vDialogLine = rootView.findViewById(id);
      if (vDialogLine == null) {
        break missingId;
      }

      id = R.id.v_dialog_line_center;
      View vDialogLineCenter = rootView.findViewById(id);
      if (vDialogLineCenter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new DialogBookEditRemoveBinding((ConstraintLayout) rootView, tvDialogCancle,
          tvDialogDesc, tvDialogSubmit, vDialogLine, vDialogLineCenter);
    }
    // The resource name, in the form package:id/entry, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
