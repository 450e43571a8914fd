/*
 * Binds the dialog_share_land layout, which has a ConstraintLayout root, a title text view and
 * five more text views that act as share choices. inflate creates the tree and delegates to bind.
 * bind resolves all six text views by id, returning a full binding or throwing with the first
 * missing id's resource name. Because every field is final and set once in the private
 * constructor, a binding is a fixed snapshot of one inflated tree. If the layout is inflated
 * again, a new binding is needed.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class DialogShareLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCircleFriendsLand;

  @NonNull
  public final TextView tvQqFriendsLand;

  @NonNull
  public final TextView tvQqSpaceLand;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechatFriendsLand;

  @NonNull
  public final TextView tvWeiboLand;

  /**
   * Private and called only from bind, so all six text views are known to be non-null when stored.
   */
  private DialogShareLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCircleFriendsLand, @NonNull TextView tvQqFriendsLand,
      @NonNull TextView tvQqSpaceLand, @NonNull TextView tvShareTitle,
      @NonNull TextView tvWechatFriendsLand, @NonNull TextView tvWeiboLand) {
    this.rootView = rootView;
    this.tvCircleFriendsLand = tvCircleFriendsLand;
    this.tvQqFriendsLand = tvQqFriendsLand;
    this.tvQqSpaceLand = tvQqSpaceLand;
    this.tvShareTitle = tvShareTitle;
    this.tvWechatFriendsLand = tvWechatFriendsLand;
    this.tvWeiboLand = tvWeiboLand;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use constraint-specific APIs without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; whether the root is actually added depends only
    // on attachToParent.
    View root = inflater.inflate(R.layout.dialog_share_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLandBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the constructor arguments. If several views are absent, the
    // exception names the first in this sequence.
    missingId: {
      id = R.id.tv_circle_friends_land;
      TextView tvCircleFriendsLand = rootView.findViewById(id);
      if (tvCircleFriendsLand == null) {
        break missingId;
      }

      id = R.id.tv_qq_friends_land;
      TextView tvQqFriendsLand = rootView.findViewById(id);
      if (tvQqFriendsLand == null) {
        break missingId;
      }

      id = R.id.tv_qq_space_land;
      TextView tvQqSpaceLand = rootView.findViewById(id);
      if (tvQqSpaceLand == null) {
        break missingId;
      }

      // The title is looked up like the share choices; it is required, and a layout without it
      // fails bind.
      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friends_land;
      TextView tvWechatFriendsLand = rootView.findViewById(id);
      if (tvWechatFriendsLand == null) {
        break missingId;
      }

      id = R.id.tv_weibo_land;
      TextView tvWeiboLand = rootView.findViewById(id);
      if (tvWeiboLand == null) {
        break missingId;
      }

      // This is the only place the root is cast to ConstraintLayout. A root of another type throws
      // ClassCastException here, after all six lookups have passed.
      return new DialogShareLandBinding((ConstraintLayout) rootView, tvCircleFriendsLand,
          tvQqFriendsLand, tvQqSpaceLand, tvShareTitle, tvWechatFriendsLand, tvWeiboLand);
    }
    // The message is built from the id left over from the last assignment, which is the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
