/*
 * Holds references to the ten views of the item_friend_details_heard layout under a LinearLayout
 * root. Nine of them are found by id, while llHeard is the root itself. Both inflate overloads
 * create the tree and delegate to bind. bind resolves the ids in declaration order and constructs
 * the holder only if every lookup succeeds. Otherwise it throws with the name of the first missing
 * id.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemFriendDetailsHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeard;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntro;

  private ItemFriendDetailsHeardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeard, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvFriendName, @NonNull TextView tvId, @NonNull TextView tvInfo,
      @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llEmpty = llEmpty;
    this.llHeard = llHeard;
    this.rlBg = rlBg;
    this.tvFriendName = tvFriendName;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendDetailsHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendDetailsHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. A true attachToParent then
    // calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_details_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendDetailsHeardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The id variable tracks the current lookup. For example, if iv_bg is missing, iv_avatar and
    // iv_back are found, id equals R.id.iv_bg at the break, and the later lookups, including rl_bg
    // and the four TextViews, are skipped.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // llHeard is the root cast to LinearLayout rather than a looked-up child. It therefore has
      // no null check or break, never appears in the missing-id message, and is the same object
      // that getRoot returns.
      LinearLayout llHeard = (LinearLayout) rootView;

      id = R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_friendName;
      TextView tvFriendName = (TextView) rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // This line is reached only after all nine id lookups succeed. The root is cast a second
      // time for the rootView field.
      return new ItemFriendDetailsHeardBinding((LinearLayout) rootView, ivAvatar, ivBack, ivBg,
          llEmpty, llHeard, rlBg, tvFriendName, tvId, tvInfo, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
