/*
 * Binds a recommendation item layout with a voice section, a rounded avatar, a player image, an
 * animation view and four TextViews. Both inflate overloads inflate detached, optionally call
 * addView on parent, and then delegate to bind. bind resolves the eight children in a fixed order.
 * The first failed lookup ends the search and produces a NullPointerException naming that id. A
 * full set yields a binding whose root is the ConstraintLayout cast of rootView.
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

public final class ItemGroupRecommendMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendVoiceLayout;

  @NonNull
  public final RoundedImageView ivRecommendGroupAvatar;

  @NonNull
  public final ImageView ivRecommendVoicePlayer;

  @NonNull
  public final LottieAnimationView lavRecommendVoiceAnim;

  @NonNull
  public final TextView tvRecommendApplyMix;

  @NonNull
  public final TextView tvRecommendGroupName;

  @NonNull
  public final TextView tvRecommendTopicDesc;

  @NonNull
  public final TextView tvRecommendVoiceTime;

  /**
   * The constructor is private and performs no checks. The non-null guarantee for every field
   * rests on bind having verified each lookup first.
   */
  private ItemGroupRecommendMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendVoiceLayout,
      @NonNull RoundedImageView ivRecommendGroupAvatar, @NonNull ImageView ivRecommendVoicePlayer,
      @NonNull LottieAnimationView lavRecommendVoiceAnim, @NonNull TextView tvRecommendApplyMix,
      @NonNull TextView tvRecommendGroupName, @NonNull TextView tvRecommendTopicDesc,
      @NonNull TextView tvRecommendVoiceTime) {
    this.rootView = rootView;
    this.clRecommendVoiceLayout = clRecommendVoiceLayout;
    this.ivRecommendGroupAvatar = ivRecommendGroupAvatar;
    this.ivRecommendVoicePlayer = ivRecommendVoicePlayer;
    this.lavRecommendVoiceAnim = lavRecommendVoiceAnim;
    this.tvRecommendApplyMix = tvRecommendApplyMix;
    this.tvRecommendGroupName = tvRecommendGroupName;
    this.tvRecommendTopicDesc = tvRecommendTopicDesc;
    this.tvRecommendVoiceTime = tvRecommendVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRecommendMixBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches. The caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRecommendMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment waits for attachToParent,
    // and a true value with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_recommend_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRecommendMixBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the error path. Each check below uses
    // the same exit, so the checks stay independent of one another.
    missingId: {
      id = R.id.cl_recommend_voice_layout;
      ConstraintLayout clRecommendVoiceLayout = rootView.findViewById(id);
      if (clRecommendVoiceLayout == null) {
        break missingId;
      }

      // The result is typed as RoundedImageView. A view with this id of another class fails the
      // assignment with ClassCastException.
      id = R.id.iv_recommend_group_avatar;
      RoundedImageView ivRecommendGroupAvatar = rootView.findViewById(id);
      if (ivRecommendGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_recommend_voice_player;
      ImageView ivRecommendVoicePlayer = rootView.findViewById(id);
      if (ivRecommendVoicePlayer == null) {
        break missingId;
      }

      id = R.id.lav_recommend_voice_anim;
      LottieAnimationView lavRecommendVoiceAnim = rootView.findViewById(id);
      if (lavRecommendVoiceAnim == null) {
        break missingId;
      }

      // Worked case: if tv_recommend_apply_mix and tv_recommend_voice_time are both absent, the
      // first four lookups succeed and this one returns null. The break here names
      // tv_recommend_apply_mix, and the later lookup is never attempted.
      id = R.id.tv_recommend_apply_mix;
      TextView tvRecommendApplyMix = rootView.findViewById(id);
      if (tvRecommendApplyMix == null) {
        break missingId;
      }

      id = R.id.tv_recommend_groupName;
      TextView tvRecommendGroupName = rootView.findViewById(id);
      if (tvRecommendGroupName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_topic_desc;
      TextView tvRecommendTopicDesc = rootView.findViewById(id);
      if (tvRecommendTopicDesc == null) {
        break missingId;
      }

      // Only when this last lookup succeeds does control reach the return. A failure leaves id
      // equal to tv_recommend_voice_time.
      id = R.id.tv_recommend_voice_time;
      TextView tvRecommendVoiceTime = rootView.findViewById(id);
      if (tvRecommendVoiceTime == null) {
        break missingId;
      }

      // The eight children are passed in constructor order. Swapping two arguments of the same
      // view type, such as the TextViews, would compile but bind the wrong views.
      return new ItemGroupRecommendMixBinding((ConstraintLayout) rootView, clRecommendVoiceLayout,
          ivRecommendGroupAvatar, ivRecommendVoicePlayer, lavRecommendVoiceAnim,
          tvRecommendApplyMix, tvRecommendGroupName, tvRecommendTopicDesc, tvRecommendVoiceTime);
    }
    // This message-building step runs only after a break and names the one id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
