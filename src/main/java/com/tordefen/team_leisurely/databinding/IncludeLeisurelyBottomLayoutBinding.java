/*
 * Binds include_leisurely_bottom_layout, a ConstraintLayout root with an ImageView and three
 * TextViews. bind looks up the four children by id in the order more, comment, gift, like. The
 * root is exposed twice: as the private rootView behind getRoot and as the public
 * clLeisurelyBottomRoot. Any missing child makes bind throw a NullPointerException that names it.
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

public final class IncludeLeisurelyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the passed root directly instead of searching for it, so
   * this field can never be the cause of a missing-view exception.
   */
  @NonNull
  public final ConstraintLayout clLeisurelyBottomRoot;

  @NonNull
  public final ImageView ivLeisurelyMore;

  @NonNull
  public final TextView tvLeisurelyComment;

  @NonNull
  public final TextView tvLeisurelyGift;

  @NonNull
  public final TextView tvLeisurelyLike;

  private IncludeLeisurelyBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeisurelyBottomRoot, @NonNull ImageView ivLeisurelyMore,
      @NonNull TextView tvLeisurelyComment, @NonNull TextView tvLeisurelyGift,
      @NonNull TextView tvLeisurelyLike) {
    this.rootView = rootView;
    this.clLeisurelyBottomRoot = clLeisurelyBottomRoot;
    this.ivLeisurelyMore = ivLeisurelyMore;
    this.tvLeisurelyComment = tvLeisurelyComment;
    this.tvLeisurelyGift = tvLeisurelyGift;
    this.tvLeisurelyLike = tvLeisurelyLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params during inflation; with
    // attachToParent true, addView then places the root after parent's existing children.
    View root = inflater.inflate(R.layout.include_leisurely_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Assigned before any id is set; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout clLeisurelyBottomRoot = (ConstraintLayout) rootView;

      id = R.id.iv_leisurely_more;
      ImageView ivLeisurelyMore = (ImageView) rootView.findViewById(id);
      if (ivLeisurelyMore == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_comment;
      TextView tvLeisurelyComment = (TextView) rootView.findViewById(id);
      if (tvLeisurelyComment == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_gift;
      TextView tvLeisurelyGift = (TextView) rootView.findViewById(id);
      if (tvLeisurelyGift == null) {
        break missingId;
      }

      // Example: if the more, comment and gift views are present but tv_leisurely_like is not, id
      // holds R.id.tv_leisurely_like at the break and the message ends in id/tv_leisurely_like.
      id = R.id.tv_leisurely_like;
      TextView tvLeisurelyLike = (TextView) rootView.findViewById(id);
      if (tvLeisurelyLike == null) {
        break missingId;
      }

      return new IncludeLeisurelyBottomLayoutBinding((ConstraintLayout) rootView,
          clLeisurelyBottomRoot, ivLeisurelyMore, tvLeisurelyComment, tvLeisurelyGift,
          tvLeisurelyLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
