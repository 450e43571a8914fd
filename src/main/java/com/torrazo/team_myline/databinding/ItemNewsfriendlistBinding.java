/*
 * Holds typed references into item_newsfriendlist: a ConstraintLayout root with a
 * RoundedImageView, an ImageView and three TextViews. Both inflate overloads end in bind. bind
 * checks eiv_avatar, iv_refuse, tv_agree, tv_nickname and tv_remark one after another, so a
 * binding exists only when all five are in the tree.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemNewsfriendlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView eivAvatar;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemark;

  private ItemNewsfriendlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView eivAvatar, @NonNull ImageView ivRefuse, @NonNull TextView tvAgree,
      @NonNull TextView tvNickname, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.eivAvatar = eivAvatar;
    this.ivRefuse = ivRefuse;
    this.tvAgree = tvAgree;
    this.tvNickname = tvNickname;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsfriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the addView below is the only place where the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_newsfriendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsfriendlistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block instead of returning, so the end of the block is
    // reachable only when a view is missing.
    missingId: {
      id = R.id.eiv_avatar;
      RoundedImageView eivAvatar = rootView.findViewById(id);
      if (eivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = rootView.findViewById(id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the five children may sit at
      // any depth of the layout.
      return new ItemNewsfriendlistBinding((ConstraintLayout) rootView, eivAvatar, ivRefuse,
          tvAgree, tvNickname, tvRemark);
    }
    // For instance, a tree lacking only tv_remark passes the first four checks and leaves id at
    // R.id.tv_remark, so the message names that id. If several views are missing, only the first
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
