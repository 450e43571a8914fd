/*
 * Binds the item_apply layout to typed fields under a LinearLayout root. The views are a
 * ConstraintLayout container, an avatar, a play-type image, a Lottie animation view and eight
 * TextViews. inflate builds the tree from R.layout.item_apply and passes it to bind, which looks
 * up each of the twelve children by ID in a fixed order. If any lookup fails, no binding is
 * created and a NullPointerException names the first missing view. The fields are public and
 * final, so holders of the binding reach the views directly, and the set of views never changes
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cyPlayApply;

  @NonNull
  public final RoundedImageView ivApplyAvatar;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final LottieAnimationView lvPlayApply;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDurationApply;

  @NonNull
  public final TextView tvOnlooker;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind. Every argument has already been checked for null
   * before this constructor runs.
   */
  private ItemApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cyPlayApply, @NonNull RoundedImageView ivApplyAvatar,
      @NonNull ImageView ivPlayType, @NonNull LottieAnimationView lvPlayApply,
      @NonNull TextView tvAccept, @NonNull TextView tvComment, @NonNull TextView tvDurationApply,
      @NonNull TextView tvOnlooker, @NonNull TextView tvPrivateChat, @NonNull TextView tvRefuse,
      @NonNull TextView tvTeamName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cyPlayApply = cyPlayApply;
    this.ivApplyAvatar = ivApplyAvatar;
    this.ivPlayType = ivPlayType;
    this.lvPlayApply = lvPlayApply;
    this.tvAccept = tvAccept;
    this.tvComment = tvComment;
    this.tvDurationApply = tvDurationApply;
    this.tvOnlooker = tvOnlooker;
    this.tvPrivateChat = tvPrivateChat;
    this.tvRefuse = tvRefuse;
    this.tvTeamName = tvTeamName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it, so the returned View is the item root. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The twelve lookups run top to bottom, and each one sets id first. The first null breaks out
    // with id naming that view, so later views are never checked and cannot be reported in the
    // same error.
    missingId: {
      id = R.id.cy_play_apply;
      // findViewById searches the root and its descendants, so this container and the views inside
      // it are all found from rootView. How deeply they are nested does not matter.
      ConstraintLayout cyPlayApply = rootView.findViewById(id);
      if (cyPlayApply == null) {
        break missingId;
      }

      id = R.id.iv_apply_avatar;
      RoundedImageView ivApplyAvatar = rootView.findViewById(id);
      if (ivApplyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play_type;
      ImageView ivPlayType = rootView.findViewById(id);
      if (ivPlayType == null) {
        break missingId;
      }

      id = R.id.lv_play_apply;
      // The declared type is LottieAnimationView, so the view found under lv_play_apply has to be
      // that class.
      LottieAnimationView lvPlayApply = rootView.findViewById(id);
      if (lvPlayApply == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_duration_apply;
      TextView tvDurationApply = rootView.findViewById(id);
      if (tvDurationApply == null) {
        break missingId;
      }

      id = R.id.tv_onlooker;
      TextView tvOnlooker = rootView.findViewById(id);
      if (tvOnlooker == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = rootView.findViewById(id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups have returned views. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemApplyBinding((LinearLayout) rootView, cyPlayApply, ivApplyAvatar,
          ivPlayType, lvPlayApply, tvAccept, tvComment, tvDurationApply, tvOnlooker,
          tvPrivateChat, tvRefuse, tvTeamName, tvTime);
    }
    // For example, if tv_refuse is absent while every view before it exists, id equals
    // R.id.tv_refuse. The message then ends with its resource name, and tv_team_name and tv_time
    // are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
