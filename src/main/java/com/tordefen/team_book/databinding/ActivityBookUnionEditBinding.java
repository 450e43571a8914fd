/*
 * Gives typed access to the views of the activity_book_union_edit layout, so callers can skip
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id, stops at the first one that is absent, and otherwise
 * hands them all to the private constructor. Every reference is final and set once, so a binding
 * stays tied to the one tree it was built from, and inflating again yields a new, separate
 * binding.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

/**
 * View binding class for the book union edit screen.
 */
public final class ActivityBookUnionEditBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to ConstraintLayout, and getRoot returns it so
   * callers can place the whole tree.
   */
  private final ConstraintLayout rootView;

  public final CommTitleBar ctbUnion;

  public final CardView cvUnion;

  public final ImageView ivUnion;

  public final LinearLayout llUnionSubmit;

  public final TextView tvUnionNot;

  public final TextView tvUnionOn;

  public final TextView tvUnionPrevious;

  public final TextView tvUnionSubmit;

  public final View vUnionLine;

  private ActivityBookUnionEditBinding(ConstraintLayout rootView, CommTitleBar ctbUnion,
      CardView cvUnion, ImageView ivUnion, LinearLayout llUnionSubmit, TextView tvUnionNot,
      TextView tvUnionOn, TextView tvUnionPrevious, TextView tvUnionSubmit, View vUnionLine) {
    this.rootView = rootView;
    this.ctbUnion = ctbUnion;
    this.cvUnion = cvUnion;
    this.ivUnion = ivUnion;
    this.llUnionSubmit = llUnionSubmit;
    this.tvUnionNot = tvUnionNot;
    this.tvUnionOn = tvUnionOn;
    this.tvUnionPrevious = tvUnionPrevious;
    this.tvUnionSubmit = tvUnionSubmit;
    this.vUnionLine = vUnionLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params until someone adds
   * it to a container.
   */
  public static ActivityBookUnionEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBookUnionEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's root. A non-null parent still lets it build fitting layout params,
    // and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_book_union_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, checked in the order below, so the first
   * absent one decides the error. rootView itself must be a ConstraintLayout, or the cast at the
   * end throws ClassCastException.
   */
  public static ActivityBookUnionEditBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ctb_union;
      CommTitleBar ctbUnion = rootView.findViewById(id);
      if (ctbUnion == null) {
        break missingId;
      }

      id = R.id.cv_union;
      CardView cvUnion = rootView.findViewById(id);
      if (cvUnion == null) {
        break missingId;
      }

      id = R.id.iv_union;
      ImageView ivUnion = rootView.findViewById(id);
      if (ivUnion == null) {
        break missingId;
      }

      id = R.id.ll_union_submit;
      LinearLayout llUnionSubmit = rootView.findViewById(id);
      if (llUnionSubmit == null) {
        break missingId;
      }

      id = R.id.tv_union_not;
      TextView tvUnionNot = rootView.findViewById(id);
      if (tvUnionNot == null) {
        break missingId;
      }

      id = R.id.tv_union_on;
      TextView tvUnionOn = rootView.findViewById(id);
      if (tvUnionOn == null) {
        break missingId;
      }

      id = R.id.tv_union_previous;
      TextView tvUnionPrevious = rootView.findViewById(id);
      if (tvUnionPrevious == null) {
        break missingId;
      }

      id = R.id.tv_union_submit;
      TextView tvUnionSubmit = rootView.findViewById(id);
      if (tvUnionSubmit == null) {
        break missingId;
      }

      id = R.id.v_union_line;
      View vUnionLine = rootView.findViewById(id);
      if (vUnionLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityBookUnionEditBinding((ConstraintLayout) rootView, ctbUnion, cvUnion,
          ivUnion, llUnionSubmit, tvUnionNot, tvUnionOn, tvUnionPrevious, tvUnionSubmit,
          vUnionLine);
    }
    // Turns the failing numeric id into its resource name, in the form package:id/entry (for
    // example ending in id/tv_union_on), so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
