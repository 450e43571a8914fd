/*
 * Binds the landscape bottom-bar layout to typed fields. The inflate overloads build the view tree
 * from R.layout.include_leisurely_bottom_layout_land and pass its root to bind. bind finds one
 * ImageView and three TextViews by ID and stores them with the LinearLayout root. bind can also be
 * called on its own for a view tree that was inflated some other way, and the resulting binding
 * never changes after it is built.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class IncludeLeisurelyBottomLayoutLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeisurelyMoreLand;

  @NonNull
  public final TextView tvLeisurelyCommentLand;

  @NonNull
  public final TextView tvLeisurelyGiftLand;

  @NonNull
  public final TextView tvLeisurelyLikeLand;

  private IncludeLeisurelyBottomLayoutLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeisurelyMoreLand, @NonNull TextView tvLeisurelyCommentLand,
      @NonNull TextView tvLeisurelyGiftLand, @NonNull TextView tvLeisurelyLikeLand) {
    this.rootView = rootView;
    this.ivLeisurelyMoreLand = ivLeisurelyMoreLand;
    this.tvLeisurelyCommentLand = tvLeisurelyCommentLand;
    this.tvLeisurelyGiftLand = tvLeisurelyGiftLand;
    this.tvLeisurelyLikeLand = tvLeisurelyLikeLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that LayoutInflater builds the root's layout
    // parameters for it. When attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.include_leisurely_bottom_layout_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeisurelyBottomLayoutLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step sets id before its findViewById call, so the first null breaks out with id naming
    // that view and skips the lookups after it.
    missingId: {
      id = R.id.iv_leisurely_more_land;
      ImageView ivLeisurelyMoreLand = rootView.findViewById(id);
      if (ivLeisurelyMoreLand == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_comment_land;
      TextView tvLeisurelyCommentLand = rootView.findViewById(id);
      if (tvLeisurelyCommentLand == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_gift_land;
      TextView tvLeisurelyGiftLand = rootView.findViewById(id);
      if (tvLeisurelyGiftLand == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_like_land;
      TextView tvLeisurelyLikeLand = rootView.findViewById(id);
      if (tvLeisurelyLikeLand == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException, not the missing-view error.
      return new IncludeLeisurelyBottomLayoutLandBinding((LinearLayout) rootView,
          ivLeisurelyMoreLand, tvLeisurelyCommentLand, tvLeisurelyGiftLand, tvLeisurelyLikeLand);
    }
    // For example, if only the comment text view is absent, id is R.id.tv_leisurely_comment_land
    // and getResourceName turns it into the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
