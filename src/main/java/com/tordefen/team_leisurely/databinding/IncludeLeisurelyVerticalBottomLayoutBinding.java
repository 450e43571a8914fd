/*
 * Binds the portrait bottom-bar layout to typed fields. Both inflate methods create the tree from
 * R.layout.include_leisurely_vertical_bottom_layout and pass it to bind. bind finds the gift
 * ImageView and the comment, like and more TextViews by ID and stores them with the
 * ConstraintLayout root. Callers reach the views through the public final fields, and reach the
 * container through getRoot.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class IncludeLeisurelyVerticalBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeisurelyGift;

  @NonNull
  public final TextView tvLeisurelyComment;

  @NonNull
  public final TextView tvLeisurelyLike;

  @NonNull
  public final TextView tvLeisurelyMore;

  private IncludeLeisurelyVerticalBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeisurelyGift, @NonNull TextView tvLeisurelyComment,
      @NonNull TextView tvLeisurelyLike, @NonNull TextView tvLeisurelyMore) {
    this.rootView = rootView;
    this.ivLeisurelyGift = ivLeisurelyGift;
    this.tvLeisurelyComment = tvLeisurelyComment;
    this.tvLeisurelyLike = tvLeisurelyLike;
    this.tvLeisurelyMore = tvLeisurelyMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeisurelyVerticalBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeisurelyVerticalBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means root is always the
    // layout's top view, which is what bind expects to receive. A true attachToParent with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_leisurely_vertical_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeisurelyVerticalBottomLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in a fixed order: gift, comment, like, more. The first one that returns null
    // breaks here, so only that ID is reported even if later views are also absent.
    missingId: {
      id = R.id.iv_leisurely_gift;
      ImageView ivLeisurelyGift = rootView.findViewById(id);
      if (ivLeisurelyGift == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_comment;
      TextView tvLeisurelyComment = rootView.findViewById(id);
      if (tvLeisurelyComment == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_like;
      TextView tvLeisurelyLike = rootView.findViewById(id);
      if (tvLeisurelyLike == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_more;
      TextView tvLeisurelyMore = rootView.findViewById(id);
      if (tvLeisurelyMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the child lookups above do not check
      // the root's type.
      return new IncludeLeisurelyVerticalBottomLayoutBinding((ConstraintLayout) rootView,
          ivLeisurelyGift, tvLeisurelyComment, tvLeisurelyLike, tvLeisurelyMore);
    }
    // If the like text view is missing, id still holds R.id.tv_leisurely_like from the line that
    // set it, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
