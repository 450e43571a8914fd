/*
 * Wraps an inflated item_query_other_info layout and keeps a direct reference to each of its
 * sixteen identified child views, so callers avoid repeated findViewById calls. A caller either
 * uses inflate, which builds the layout and hands its root to bind, or calls bind on a root it
 * already has. bind looks up each view in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find. Every reference is
 * final and is set once in the private constructor.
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
import com.tordefen.team_leisurely.R;

/**
 * A view binding class for the view 'item_query_other_info.xml'.
 */
public final class ItemQueryOtherInfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayoutCompat; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field below is non-null by construction, because bind throws before calling
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView cbLike;

  @NonNull
  public final ConstraintLayout cyPlayApply;

  @NonNull
  public final ImageView forward;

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
  public final TextView tvSentInfo;

  @NonNull
  public final TextView tvSentTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemQueryOtherInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView cbLike,
      @NonNull ConstraintLayout cyPlayApply, @NonNull ImageView forward,
      @NonNull ImageView ivMediumVos, @NonNull ImageView ivMsg, @NonNull ImageView ivPlayType,
      @NonNull LottieAnimationView lvPlayApply, @NonNull LinearLayout lyComment,
      @NonNull LinearLayout lyShare, @NonNull LinearLayout lyThumbs,
      @NonNull TextView tvDurationApply, @NonNull TextView tvForward, @NonNull TextView tvLike,
      @NonNull TextView tvMsg, @NonNull TextView tvSentInfo, @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.cyPlayApply = cyPlayApply;
    this.forward = forward;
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
    this.tvSentInfo = tvSentInfo;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemQueryOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching happens here through addView, while a
    // non-null parent still supplies layout parameters for the root. For example,
    // inflate(inflater, list, false) yields a root sized for list but not yet added to it.
    View root = inflater.inflate(R.layout.item_query_other_info, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to LinearLayoutCompat when the
   * binding is built; a root of another type fails with ClassCastException only after all lookups
   * pass.
   */
  @NonNull
  public static ItemQueryOtherInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still identifies the view
    // that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, without
    // nested ifs.
    missingId: {
      id = R.id.cb_like;
      // The lookups run in this fixed order, so when several views are absent the error names the
      // earliest one, here cb_like.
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

      id = R.id.tv_sent_info;
      TextView tvSentInfo = rootView.findViewById(id);
      if (tvSentInfo == null) {
        break missingId;
      }

      id = R.id.tv_sent_time;
      TextView tvSentTime = rootView.findViewById(id);
      if (tvSentTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ItemQueryOtherInfoBinding((LinearLayoutCompat) rootView, cbLike, cyPlayApply,
          forward, ivMediumVos, ivMsg, ivPlayType, lvPlayApply, lyComment, lyShare, lyThumbs,
          tvDurationApply, tvForward, tvLike, tvMsg, tvSentInfo, tvSentTime);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing tv_like
    // produces a message ending in id/tv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
