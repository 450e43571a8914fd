/*
 * Gives typed access to the views of the dialog_book_edit_add layout: three text views and two
 * views named as lines. inflate builds the tree and then calls bind. bind finds the five children
 * by id in order and throws on the first one that is absent. The id set and field names match
 * DialogBookEditRemoveBinding; only the inflated layout differs.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class DialogBookEditAddBinding implements ViewBinding {
  /**
   * The dialog layout's root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView tvDialogCancle;

  public final TextView tvDialogDesc;

  public final TextView tvDialogSubmit;

  public final View vDialogLine;

  public final View vDialogLineCenter;

  private DialogBookEditAddBinding(ConstraintLayout rootView, TextView tvDialogCancle,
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

  public static DialogBookEditAddBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching; a null parent gives the root no container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static DialogBookEditAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's own root. Attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_edit_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from tv_dialog_cancle through v_dialog_line_center in that order, and reports
   * the first missing one. A root that is not a ConstraintLayout makes the final cast throw
   * ClassCastException.
   */
  public static DialogBookEditAddBinding bind(View rootView) {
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

      // Only reached when all five views were found.
      return new DialogBookEditAddBinding((ConstraintLayout) rootView, tvDialogCancle, tvDialogDesc,
          tvDialogSubmit, vDialogLine, vDialogLineCenter);
    }
    // Converts the failing id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
