/*
 * Gives typed access to the nineteen required views under the LinearLayout root of the
 * activity_information layout. These are a ConstraintLayout, four ImageViews, a
 * LottieAnimationView, four RelativeLayouts, a CommTitleBar and eight TextViews. Control flows
 * from either inflate overload into bind, or straight into bind for a root inflated elsewhere.
 * bind searches the root for each ID in turn and stops at the first one it cannot find, throwing
 * with that ID's name. Otherwise it hands all nineteen views to the private constructor in one
 * call.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cyPlayApply;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Typed as LottieAnimationView, so callers reach the animation API on it without casting.
   */
  @NonNull
  public final LottieAnimationView lvPlayApply;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlIntroduce;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final CommTitleBar titleBack;

  @NonNull
  public final TextView tvDurationApply;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvPreservation;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvVoice;

  /**
   * Argument order must match the call at the end of bind. Because several parameters share a
   * type, swapping two of them would still compile but wire the wrong view to a field.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cyPlayApply, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPlayType, @NonNull ImageView ivTopic, @NonNull ImageView ivVoice,
      @NonNull LottieAnimationView lvPlayApply, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlIntroduce, @NonNull RelativeLayout rlTopic,
      @NonNull RelativeLayout rlVoice, @NonNull CommTitleBar titleBack,
      @NonNull TextView tvDurationApply, @NonNull TextView tvEmpty, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvPreservation,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicContent, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.cyPlayApply = cyPlayApply;
    this.ivArrow = ivArrow;
    this.ivPlayType = ivPlayType;
    this.ivTopic = ivTopic;
    this.ivVoice = ivVoice;
    this.lvPlayApply = lvPlayApply;
    this.rlAll = rlAll;
    this.rlIntroduce = rlIntroduce;
    this.rlTopic = rlTopic;
    this.rlVoice = rlVoice;
    this.titleBack = titleBack;
    this.tvDurationApply = tvDurationApply;
    this.tvEmpty = tvEmpty;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvPreservation = tvPreservation;
    this.tvTopic = tvTopic;
    this.tvTopicContent = tvTopicContent;
    this.tvVoice = tvVoice;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, the same type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so root is the layout's top
    // view and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a check breaks out it still holds the ID that
    // failed.
    missingId: {
      id = R.id.cy_play_apply;
      // findViewById searches rootView and its descendants, so these views may sit at any depth
      // under the root.
      ConstraintLayout cyPlayApply = (ConstraintLayout) rootView.findViewById(id);
      if (cyPlayApply == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_play_type;
      ImageView ivPlayType = (ImageView) rootView.findViewById(id);
      if (ivPlayType == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = (ImageView) rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.lv_play_apply;
      LottieAnimationView lvPlayApply = (LottieAnimationView) rootView.findViewById(id);
      if (lvPlayApply == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = (RelativeLayout) rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_introduce;
      RelativeLayout rlIntroduce = (RelativeLayout) rootView.findViewById(id);
      if (rlIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = (RelativeLayout) rootView.findViewById(id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      // A failure here reports title_back even if later views such as tv_voice are also missing,
      // since those lookups never run.
      id = R.id.title_back;
      CommTitleBar titleBack = (CommTitleBar) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_duration_apply;
      TextView tvDurationApply = (TextView) rootView.findViewById(id);
      if (tvDurationApply == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = (TextView) rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_preservation;
      TextView tvPreservation = (TextView) rootView.findViewById(id);
      if (tvPreservation == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = (TextView) rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ActivityInformationBinding((LinearLayout) rootView, cyPlayApply, ivArrow,
          ivPlayType, ivTopic, ivVoice, lvPlayApply, rlAll, rlIntroduce, rlTopic, rlVoice,
          titleBack, tvDurationApply, tvEmpty, tvIntroduce, tvIntroduceContent, tvPreservation,
          tvTopic, tvTopicContent, tvVoice);
    }
    // Example: if cy_play_apply through tv_empty are found and tv_introduce is not, id holds the
    // tv_introduce ID here. The message is then the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
