/*
 * Binds fragment_leisurely_look, a FrameLayout root holding a ConstraintLayout, a FrameLayout
 * container, a Guideline, an ImageView, a Lottie animation, a LinearLayout, three
 * RoundedImageViews, a ShapeBlurView and two TextViews. bind looks up the twelve child ids one
 * after another in alphabetical field order. It returns a binding only when every lookup succeeds;
 * the first failure throws a NullPointerException naming that id. Unlike the
 * ConstraintLayout-rooted bindings, getRoot here returns a FrameLayout, and bind casts the passed
 * root to FrameLayout.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

import net.center.blurview.ShapeBlurView;

public final class FragmentLeisurelyLookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEnterLook;

  /**
   * bind only checks that a FrameLayout exists under this id, not what it contains.
   */
  @NonNull
  public final FrameLayout flLeisurelyLookChatContainer;

  /**
   * A Guideline is a ConstraintLayout helper view that draws nothing; it is bound like any other
   * child, so code can read or move it through this field.
   */
  @NonNull
  public final Guideline gdlOnlookerCenter;

  @NonNull
  public final ImageView ivLeisurelyOnlookerBg;

  @NonNull
  public final LottieAnimationView lavLeisurelyLookEnter;

  @NonNull
  public final LinearLayout llLeisurelyLookEnter;

  /**
   * The three avatar fields share the RoundedImageView type, so if the layout swapped two of these
   * ids every cast in bind would still pass and the mix-up would not show here.
   */
  @NonNull
  public final RoundedImageView rivLeftGroupAvatar;

  @NonNull
  public final RoundedImageView rivOnlookerGroupAvatar;

  @NonNull
  public final RoundedImageView rivRightGroupAvatar;

  @NonNull
  public final ShapeBlurView sbvLeisurelyLookGroupName;

  @NonNull
  public final TextView tvLeisurelyLookGroupName;

  @NonNull
  public final TextView tvLeisurelyLookTopicName;

  /**
   * Receives views that bind has already checked for null; because it is private, bind is the only
   * path to an instance.
   */
  private FragmentLeisurelyLookBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEnterLook,
      @NonNull FrameLayout flLeisurelyLookChatContainer, @NonNull Guideline gdlOnlookerCenter,
      @NonNull ImageView ivLeisurelyOnlookerBg, @NonNull LottieAnimationView lavLeisurelyLookEnter,
      @NonNull LinearLayout llLeisurelyLookEnter, @NonNull RoundedImageView rivLeftGroupAvatar,
      @NonNull RoundedImageView rivOnlookerGroupAvatar,
      @NonNull RoundedImageView rivRightGroupAvatar,
      @NonNull ShapeBlurView sbvLeisurelyLookGroupName,
      @NonNull TextView tvLeisurelyLookGroupName, @NonNull TextView tvLeisurelyLookTopicName) {
    this.rootView = rootView;
    this.clEnterLook = clEnterLook;
    this.flLeisurelyLookChatContainer = flLeisurelyLookChatContainer;
    this.gdlOnlookerCenter = gdlOnlookerCenter;
    this.ivLeisurelyOnlookerBg = ivLeisurelyOnlookerBg;
    this.lavLeisurelyLookEnter = lavLeisurelyLookEnter;
    this.llLeisurelyLookEnter = llLeisurelyLookEnter;
    this.rivLeftGroupAvatar = rivLeftGroupAvatar;
    this.rivOnlookerGroupAvatar = rivOnlookerGroupAvatar;
    this.rivRightGroupAvatar = rivRightGroupAvatar;
    this.sbvLeisurelyLookGroupName = sbvLeisurelyLookGroupName;
    this.tvLeisurelyLookGroupName = tvLeisurelyLookGroupName;
    this.tvLeisurelyLookTopicName = tvLeisurelyLookTopicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeisurelyLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeisurelyLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leisurely_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeisurelyLookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_enter_look;
      // findViewById searches the whole subtree, not only direct children, and returns the first
      // match for an id, so nested children are found as well.
      ConstraintLayout clEnterLook = (ConstraintLayout) rootView.findViewById(id);
      if (clEnterLook == null) {
        break missingId;
      }

      id = R.id.fl_leisurely_look_chat_container;
      FrameLayout flLeisurelyLookChatContainer = (FrameLayout) rootView.findViewById(id);
      if (flLeisurelyLookChatContainer == null) {
        break missingId;
      }

      id = R.id.gdl_onlooker_center;
      // The cast needs the view under this id to really be a Guideline; a different widget there
      // fails with ClassCastException rather than the missing-view exception.
      Guideline gdlOnlookerCenter = (Guideline) rootView.findViewById(id);
      if (gdlOnlookerCenter == null) {
        break missingId;
      }

      id = R.id.iv_leisurely_onlooker_bg;
      ImageView ivLeisurelyOnlookerBg = (ImageView) rootView.findViewById(id);
      if (ivLeisurelyOnlookerBg == null) {
        break missingId;
      }

      id = R.id.lav_leisurely_look_enter;
      LottieAnimationView lavLeisurelyLookEnter = (LottieAnimationView) rootView.findViewById(id);
      if (lavLeisurelyLookEnter == null) {
        break missingId;
      }

      id = R.id.ll_leisurely_look_enter;
      LinearLayout llLeisurelyLookEnter = (LinearLayout) rootView.findViewById(id);
      if (llLeisurelyLookEnter == null) {
        break missingId;
      }

      id = R.id.riv_left_group_avatar;
      RoundedImageView rivLeftGroupAvatar = (RoundedImageView) rootView.findViewById(id);
      if (rivLeftGroupAvatar == null) {
        break missingId;
      }

      id = R.id.riv_onlooker_group_avatar;
      RoundedImageView rivOnlookerGroupAvatar = (RoundedImageView) rootView.findViewById(id);
      if (rivOnlookerGroupAvatar == null) {
        break missingId;
      }

      id = R.id.riv_right_group_avatar;
      RoundedImageView rivRightGroupAvatar = (RoundedImageView) rootView.findViewById(id);
      if (rivRightGroupAvatar == null) {
        break missingId;
      }

      id = R.id.sbv_leisurely_look_group_name;
      ShapeBlurView sbvLeisurelyLookGroupName = (ShapeBlurView) rootView.findViewById(id);
      if (sbvLeisurelyLookGroupName == null) {
        break missingId;
      }

      id = R.id.tv_leisurely_look_group_name;
      TextView tvLeisurelyLookGroupName = (TextView) rootView.findViewById(id);
      if (tvLeisurelyLookGroupName == null) {
        break missingId;
      }

      // Example: if the layout lacked only tv_leisurely_look_topic_name, all eleven earlier checks
      // pass, id then equals R.id.tv_leisurely_look_topic_name, and the message ends in
      // id/tv_leisurely_look_topic_name; none of the views already found are kept.
      id = R.id.tv_leisurely_look_topic_name;
      TextView tvLeisurelyLookTopicName = (TextView) rootView.findViewById(id);
      if (tvLeisurelyLookTopicName == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type; a root of another type fails here only
      // after all twelve lookups have succeeded.
      return new FragmentLeisurelyLookBinding((FrameLayout) rootView, clEnterLook,
          flLeisurelyLookChatContainer, gdlOnlookerCenter, ivLeisurelyOnlookerBg,
          lavLeisurelyLookEnter, llLeisurelyLookEnter, rivLeftGroupAvatar, rivOnlookerGroupAvatar,
          rivRightGroupAvatar, sbvLeisurelyLookGroupName, tvLeisurelyLookGroupName,
          tvLeisurelyLookTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
