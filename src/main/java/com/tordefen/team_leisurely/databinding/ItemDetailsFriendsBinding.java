/*
 * Gives typed, direct access to the root and the seventeen child views of the item_details_friends
 * layout, so callers can reach each one without their own lookups. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds each child by ID, stops at
 * the first one that is absent, and otherwise packs them all with the root into a new instance.
 * All references are final and set once, so one binding always describes exactly one inflated
 * tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemDetailsFriendsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as LinearLayoutCompat because bind
   * casts the passed root view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView cbLike;

  @NonNull
  public final ConstraintLayout cyPlayApply;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivMediumVos;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final LottieAnimationView lvPlayApply;

  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lyThumbs;

  @NonNull
  public final TextView tvDurationApply;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSentTime;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the values are stored without further checks.
   */
  private ItemDetailsFriendsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView cbLike,
      @NonNull ConstraintLayout cyPlayApply, @NonNull ImageView forward,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivMediumVos,
      @NonNull ImageView ivMsg, @NonNull ImageView ivPlayType,
      @NonNull LottieAnimationView lvPlayApply, @NonNull LinearLayout lyComment,
      @NonNull LinearLayout lyShare, @NonNull LinearLayout lyThumbs,
      @NonNull TextView tvDurationApply, @NonNull TextView tvForward, @NonNull TextView tvLike,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.cyPlayApply = cyPlayApply;
    this.forward = forward;
    this.ivAvatar = ivAvatar;
    this.ivMediumVos = ivMediumVos;
    this.ivMsg = ivMsg;
    this.ivPlayType = ivPlayType;
    this.lvPlayApply = lvPlayApply;
    this.lyComment = lyComment;
    this.lyShare = lyShare;
    this.lyThumbs = lyThumbs;
    this.tvDurationApply = tvDurationApply;
    this.tvForward = tvForward;
    this.tvLike = tvLike;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvSentTime = tvSentTime;
  }

  /**
   * Returns the same root view that bind received, so adding it to a container shows all the views
   * held in the public fields.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become LayoutParams and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemDetailsFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ItemDetailsFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root rather than the parent,
    // which bind needs. The parent is still used to build the root's LayoutParams, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.item_details_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root and its descendants in field order. Because id is overwritten
   * before every lookup, it always holds the ID tried last, and on failure that is the first
   * missing view. For example, a layout lacking only tv_like fails after thirteen successful
   * lookups and reports tv_like.
   */
  @NonNull
  public static ItemDetailsFriendsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block, skips the return, and falls through to the exception
    // below.
    missingId: {
      id = R.id.cb_like;
      ImageView cbLike = rootView.findViewById(id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.cy_play_apply;
      ConstraintLayout cyPlayApply = rootView.findViewById(id);
      if (cyPlayApply == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mediumVos;
      ImageView ivMediumVos = rootView.findViewById(id);
      if (ivMediumVos == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_play_type;
      ImageView ivPlayType = rootView.findViewById(id);
      if (ivPlayType == null) {
        break missingId;
      }

      id = R.id.lv_play_apply;
      LottieAnimationView lvPlayApply = rootView.findViewById(id);
      if (lvPlayApply == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = rootView.findViewById(id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.ly_thumbs;
      LinearLayout lyThumbs = rootView.findViewById(id);
      if (lyThumbs == null) {
        break missingId;
      }

      id = R.id.tv_duration_apply;
      TextView tvDurationApply = rootView.findViewById(id);
      if (tvDurationApply == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sent_time;
      TextView tvSentTime = rootView.findViewById(id);
      if (tvSentTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a root of any other type makes it
      // throw ClassCastException.
      return new ItemDetailsFriendsBinding((LinearLayoutCompat) rootView, cbLike, cyPlayApply,
          forward, ivAvatar, ivMediumVos, ivMsg, ivPlayType, lvPlayApply, lyComment, lyShare,
          lyThumbs, tvDurationApply, tvForward, tvLike, tvMsg, tvName, tvSentTime);
    }
    // Turns the numeric ID into its package-qualified resource name, ending in id/ plus the view's
    // ID, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
