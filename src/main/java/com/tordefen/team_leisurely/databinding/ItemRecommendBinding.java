/*
 * Wraps an inflated item_recommend layout and holds typed references to its nine identified child
 * views. inflate builds the layout and passes its root to bind, or a caller can call bind directly
 * on an existing root. bind resolves the views one by one and constructs the binding only if none
 * is missing; otherwise it throws with the name of the first missing id.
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

/**
 * A view binding class for the view 'item_recommend.xml'.
 */
public final class ItemRecommendBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and guaranteed non-null, since the constructor runs only after bind
   * has found every view.
   */
  @NonNull
  public final ConstraintLayout cyPlay;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final RoundedImageView ivRecommendAvatar;

  @NonNull
  public final LottieAnimationView lvPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvRecommendItemContent;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTimeAccept;

  /**
   * Only bind calls this, after checking each argument.
   */
  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cyPlay,
      @NonNull ImageView ivPlayType, @NonNull RoundedImageView ivRecommendAvatar,
      @NonNull LottieAnimationView lvPlay, @NonNull TextView tvDuration,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvRecommendItemContent,
      @NonNull TextView tvTeamName, @NonNull TextView tvTimeAccept) {
    this.rootView = rootView;
    this.cyPlay = cyPlay;
    this.ivPlayType = ivPlayType;
    this.ivRecommendAvatar = ivRecommendAvatar;
    this.lvPlay = lvPlay;
    this.tvDuration = tvDuration;
    this.tvPrivateChat = tvPrivateChat;
    this.tvRecommendItemContent = tvRecommendItemContent;
    this.tvTeamName = tvTeamName;
    this.tvTimeAccept = tvTimeAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only provides the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    // Passing true without a parent fails at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path can report which view was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null ends the block, so later views are not
      // searched for.
      id = R.id.cy_play;
      ConstraintLayout cyPlay = rootView.findViewById(id);
      if (cyPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_type;
      ImageView ivPlayType = rootView.findViewById(id);
      if (ivPlayType == null) {
        break missingId;
      }

      id = R.id.iv_recommend_avatar;
      // findViewById is generic, so its result is assigned as RoundedImageView without an explicit
      // cast; a view of another type under this id fails with ClassCastException at this
      // assignment rather than at the null check.
      RoundedImageView ivRecommendAvatar = rootView.findViewById(id);
      if (ivRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.lv_play;
      LottieAnimationView lvPlay = rootView.findViewById(id);
      if (lvPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = rootView.findViewById(id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_recommend_item_content;
      TextView tvRecommendItemContent = rootView.findViewById(id);
      if (tvRecommendItemContent == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_time_accept;
      TextView tvTimeAccept = rootView.findViewById(id);
      if (tvTimeAccept == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemRecommendBinding((LinearLayout) rootView, cyPlay, ivPlayType, ivRecommendAvatar,
          lvPlay, tvDuration, tvPrivateChat, tvRecommendItemContent, tvTeamName, tvTimeAccept);
    }
    // Converts the id of the failed lookup into its resource name, so the exception message names
    // the view, such as id/tv_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
