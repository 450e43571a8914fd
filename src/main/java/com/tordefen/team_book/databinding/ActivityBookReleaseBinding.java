/*
 * Holds typed references to the views of the activity_book_release layout, whose root is a
 * CustomConstraintLayout. Both inflate overloads build the layout and pass it to bind. bind finds
 * nine views by id, reuses the root itself as clBookRelease and hands all of them to the private
 * constructor. The first id without a view ends binding with a NullPointerException that names it,
 * so a returned instance has no null field.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CooperationEditView;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_book.R;

public final class ActivityBookReleaseBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CooperationEditView acetRelease;

  @NonNull
  public final AppCompatEditText acetTitle;

  /**
   * Same object as rootView: bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final CustomConstraintLayout clBookRelease;

  @NonNull
  public final CommTitleBar ctbRelease;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final NestedScrollView nsvRelease;

  @NonNull
  public final RecyclerView rvRelease;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View vKeybort;

  @NonNull
  public final View vTitleLine;

  /**
   * Only bind calls this, and it passes the same reference for rootView and clBookRelease.
   */
  private ActivityBookReleaseBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CooperationEditView acetRelease, @NonNull AppCompatEditText acetTitle,
      @NonNull CustomConstraintLayout clBookRelease, @NonNull CommTitleBar ctbRelease,
      @NonNull ImageView ivPicture, @NonNull NestedScrollView nsvRelease,
      @NonNull RecyclerView rvRelease, @NonNull TextView tvTitleName, @NonNull View vKeybort,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.acetRelease = acetRelease;
    this.acetTitle = acetTitle;
    this.clBookRelease = clBookRelease;
    this.ctbRelease = ctbRelease;
    this.ivPicture = ivPicture;
    this.nsvRelease = nsvRelease;
    this.rvRelease = rvRelease;
    this.tvTitleName = tvTitleName;
    this.vKeybort = vKeybort;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_book_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.acet_release;
      // findViewById is generic, so this assignment checks the found view's class and throws
      // ClassCastException if another type sits under this id; every typed lookup below behaves
      // the same way.
      CooperationEditView acetRelease = rootView.findViewById(id);
      if (acetRelease == null) {
        break missingId;
      }

      id = R.id.acet_title;
      AppCompatEditText acetTitle = rootView.findViewById(id);
      if (acetTitle == null) {
        break missingId;
      }

      // The cast runs before the remaining checks, so a root of another type fails with
      // ClassCastException even when a later id is also missing.
      CustomConstraintLayout clBookRelease = (CustomConstraintLayout) rootView;

      id = R.id.ctb_release;
      CommTitleBar ctbRelease = rootView.findViewById(id);
      if (ctbRelease == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.nsv_release;
      NestedScrollView nsvRelease = rootView.findViewById(id);
      if (nsvRelease == null) {
        break missingId;
      }

      id = R.id.rv_release;
      RecyclerView rvRelease = rootView.findViewById(id);
      if (rvRelease == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Typed only as View, so any view class under this id is accepted and only its absence
      // fails.
      id = R.id.v_keybort;
      View vKeybort = rootView.findViewById(id);
      if (vKeybort == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      return new ActivityBookReleaseBinding((CustomConstraintLayout) rootView, acetRelease, acetTitle,
          clBookRelease, ctbRelease, ivPicture, nsvRelease, rvRelease, tvTitleName, vKeybort,
          vTitleLine);
    }
    // id holds the value from the step that broke out; if acet_title is missing, the message names
    // it and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
