/*
 * Binds an item layout with a voice section, avatar, player image, animation view and five
 * TextViews, exposing them as typed non-null fields. inflate creates the tree without attaching,
 * attaches it only when asked, and then calls bind. bind resolves the nine children by id in
 * declaration order. It stops at the first absent one and throws NullPointerException naming it,
 * so an instance exists only when every child was found. The root is cast to ConstraintLayout
 * last.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_group.R;

/**
 * Each public field is final and set once in the private constructor. A binding always refers to
 * the views of the single tree it was built from.
 */
public final class ItemGroupNextMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVoiceLayout;

  @NonNull
  public final RoundedImageView ivGroupNextMixAvatar;

  @NonNull
  public final ImageView ivVoicePlayer;

  @NonNull
  public final LottieAnimationView lavVoiceAnim;

  @NonNull
  public final TextView tvGroupNextMixGroupName;

  @NonNull
  public final TextView tvModelFlag;

  @NonNull
  public final TextView tvNextMixTime;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemGroupNextMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoiceLayout, @NonNull RoundedImageView ivGroupNextMixAvatar,
      @NonNull ImageView ivVoicePlayer, @NonNull LottieAnimationView lavVoiceAnim,
      @NonNull TextView tvGroupNextMixGroupName, @NonNull TextView tvModelFlag,
      @NonNull TextView tvNextMixTime, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.clVoiceLayout = clVoiceLayout;
    this.ivGroupNextMixAvatar = ivGroupNextMixAvatar;
    this.ivVoicePlayer = ivVoicePlayer;
    this.lavVoiceAnim = lavVoiceAnim;
    this.tvGroupNextMixGroupName = tvGroupNextMixGroupName;
    this.tvModelFlag = tvModelFlag;
    this.tvNextMixTime = tvNextMixTime;
    this.tvTopicDesc = tvTopicDesc;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNextMixBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, so the result is detached and its root lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNextMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater does not attach the root. The branch below
    // decides attachment, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_next_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNextMixBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is overwritten before each one. The id left in
    // place after a break is therefore the first missing view in this order.
    missingId: {
      // clVoiceLayout is found through rootView like the other children, so it can sit at any
      // depth under the root.
      id = R.id.cl_voice_layout;
      ConstraintLayout clVoiceLayout = rootView.findViewById(id);
      if (clVoiceLayout == null) {
        break missingId;
      }

      id = R.id.iv_group_next_mix_avatar;
      RoundedImageView ivGroupNextMixAvatar = rootView.findViewById(id);
      if (ivGroupNextMixAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_player;
      ImageView ivVoicePlayer = rootView.findViewById(id);
      if (ivVoicePlayer == null) {
        break missingId;
      }

      // The lookup assigns to a LottieAnimationView variable. A view with this id of a different
      // type fails with ClassCastException, not the missing-view error.
      id = R.id.lav_voice_anim;
      LottieAnimationView lavVoiceAnim = rootView.findViewById(id);
      if (lavVoiceAnim == null) {
        break missingId;
      }

      id = R.id.tv_group_next_mix_groupName;
      TextView tvGroupNextMixGroupName = rootView.findViewById(id);
      if (tvGroupNextMixGroupName == null) {
        break missingId;
      }

      // Worked case: if the layout has every view except tv_model_flag, the first five lookups
      // succeed, id becomes R.id.tv_model_flag, and the break leads to an exception naming that
      // resource.
      id = R.id.tv_model_flag;
      TextView tvModelFlag = rootView.findViewById(id);
      if (tvModelFlag == null) {
        break missingId;
      }

      id = R.id.tv_next_mix_time;
      TextView tvNextMixTime = rootView.findViewById(id);
      if (tvNextMixTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all nine children were non-null.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root of the wrong type is reported only once the
      // children check has passed.
      return new ItemGroupNextMixBinding((ConstraintLayout) rootView, clVoiceLayout,
          ivGroupNextMixAvatar, ivVoicePlayer, lavVoiceAnim, tvGroupNextMixGroupName, tvModelFlag,
          tvNextMixTime, tvTopicDesc, tvVoiceTime);
    }
    // This line is reached only by break. It converts the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
