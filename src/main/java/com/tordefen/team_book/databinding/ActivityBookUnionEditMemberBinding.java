/*
 * Gives typed access to the views of the activity_book_union_edit_member layout. inflate builds
 * the tree and always ends in bind. bind finds the seven required children by id and fails on the
 * first one that is absent. The root here is a CustomConstraintLayout rather than a plain
 * ConstraintLayout, so getRoot and the cast in bind both use that type.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;

public final class ActivityBookUnionEditMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CustomConstraintLayout type, so callers reach that class's own
   * methods without a cast.
   */
  private final CustomConstraintLayout rootView;

  public final CommTitleBar ctbEdit;

  public final CardView cvRemoveAdd;

  public final EmptyView evEdit;

  public final RecyclerView rvEdit;

  public final TextView tvAdd;

  public final TextView tvRemove;

  public final View vEditLine;

  private ActivityBookUnionEditMemberBinding(CustomConstraintLayout rootView, CommTitleBar ctbEdit,
      CardView cvRemoveAdd, EmptyView evEdit, RecyclerView rvEdit, TextView tvAdd,
      TextView tvRemove, View vEditLine) {
    this.rootView = rootView;
    this.ctbEdit = ctbEdit;
    this.cvRemoveAdd = cvRemoveAdd;
    this.evEdit = evEdit;
    this.rvEdit = rvEdit;
    this.tvAdd = tvAdd;
    this.tvRemove = tvRemove;
    this.vEditLine = vEditLine;
  }

  @Override
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBookUnionEditMemberBinding inflate(LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  public static ActivityBookUnionEditMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. Attaching is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.activity_book_union_edit_member, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, ctb_edit first and v_edit_line last, so the reported id is
   * the first missing one in that order. The root must be a CustomConstraintLayout, or the final
   * cast throws ClassCastException.
   */
  public static ActivityBookUnionEditMemberBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ctb_edit;
      CommTitleBar ctbEdit = rootView.findViewById(id);
      if (ctbEdit == null) {
        break missingId;
      }

      id = R.id.cv_remove_add;
      CardView cvRemoveAdd = rootView.findViewById(id);
      if (cvRemoveAdd == null) {
        break missingId;
      }

      id = R.id.ev_edit;
      EmptyView evEdit = rootView.findViewById(id);
      if (evEdit == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = rootView.findViewById(id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.v_edit_line;
      View vEditLine = rootView.findViewById(id);
      if (vEditLine == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view.
      return new ActivityBookUnionEditMemberBinding((CustomConstraintLayout) rootView, ctbEdit,
          cvRemoveAdd, evEdit, rvEdit, tvAdd, tvRemove, vEditLine);
    }
    // getResourceName gives the package:id/entry form of the id, which makes the exception text
    // name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
