/*
 * Binds the dialog_chat_red_envelopes layout, giving typed access to its image views, Lottie
 * animation view, rounded avatar image and text views. bind checks eleven children by ID under a
 * ConstraintLayout root, and the root also fills the public clRedEnvelopesRoot slot, so that field
 * and getRoot return the same object. Only a fully resolved tree yields a binding, and the first
 * absent ID ends bind with a NullPointerException. The inflate overloads reach the same result by
 * calling bind on the freshly inflated root.
 */
package com.tordefen.team_chat.databinding;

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
import com.almevan.team_common.widget.FontTextView;
import com.tordefen.team_chat.R;

public final class DialogChatRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRedEnvelopesBg;

  /**
   * Same object as rootView, but public while rootView is private.
   */
  @NonNull
  public final ConstraintLayout clRedEnvelopesRoot;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRedEnvelopesBg;

  @NonNull
  public final ImageView ivRedEnvelopesClose;

  /**
   * LottieAnimationView from the Lottie library. The binding only holds the reference and leaves
   * any animation setup to the code that uses it.
   */
  @NonNull
  public final LottieAnimationView lavRedEnvelopesOpenAnim;

  @NonNull
  public final RoundedImageView rivRedEnvelopesAvatar;

  @NonNull
  public final TextView tvRedEnvelopesBottomTips;

  @NonNull
  public final TextView tvRedEnvelopesDesc;

  @NonNull
  public final TextView tvRedEnvelopesDetails;

  /**
   * Typed as FontTextView rather than TextView, so the view under tv_red_envelopes_title must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final FontTextView tvRedEnvelopesTitle;

  @NonNull
  public final TextView tvRedEnvelopesUserName;

  private DialogChatRedEnvelopesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRedEnvelopesBg,
      @NonNull ConstraintLayout clRedEnvelopesRoot, @NonNull ImageView ivOpen,
      @NonNull ImageView ivRedEnvelopesBg, @NonNull ImageView ivRedEnvelopesClose,
      @NonNull LottieAnimationView lavRedEnvelopesOpenAnim,
      @NonNull RoundedImageView rivRedEnvelopesAvatar,
      @NonNull TextView tvRedEnvelopesBottomTips, @NonNull TextView tvRedEnvelopesDesc,
      @NonNull TextView tvRedEnvelopesDetails, @NonNull FontTextView tvRedEnvelopesTitle,
      @NonNull TextView tvRedEnvelopesUserName) {
    this.rootView = rootView;
    this.clRedEnvelopesBg = clRedEnvelopesBg;
    this.clRedEnvelopesRoot = clRedEnvelopesRoot;
    this.ivOpen = ivOpen;
    this.ivRedEnvelopesBg = ivRedEnvelopesBg;
    this.ivRedEnvelopesClose = ivRedEnvelopesClose;
    this.lavRedEnvelopesOpenAnim = lavRedEnvelopesOpenAnim;
    this.rivRedEnvelopesAvatar = rivRedEnvelopesAvatar;
    this.tvRedEnvelopesBottomTips = tvRedEnvelopesBottomTips;
    this.tvRedEnvelopesDesc = tvRedEnvelopesDesc;
    this.tvRedEnvelopesDetails = tvRedEnvelopesDetails;
    this.tvRedEnvelopesTitle = tvRedEnvelopesTitle;
    this.tvRedEnvelopesUserName = tvRedEnvelopesUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only shapes the root's layout parameters. A true
   * attachToParent then adds the root by hand and requires a non-null parent.
   */
  @NonNull
  public static DialogChatRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_red_envelopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRedEnvelopesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // A break leaves this block with id naming the lookup that returned null, and control falls
    // through to the exception below.
    missingId: {
      id = R.id.cl_red_envelopes_bg;
      ConstraintLayout clRedEnvelopesBg = rootView.findViewById(id);
      if (clRedEnvelopesBg == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so it cannot trigger the missing-ID path. id
      // still holds cl_red_envelopes_bg at this point, which is harmless because that lookup
      // already succeeded.
      ConstraintLayout clRedEnvelopesRoot = (ConstraintLayout) rootView;

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_red_envelopes_bg;
      ImageView ivRedEnvelopesBg = rootView.findViewById(id);
      if (ivRedEnvelopesBg == null) {
        break missingId;
      }

      id = R.id.iv_red_envelopes_close;
      ImageView ivRedEnvelopesClose = rootView.findViewById(id);
      if (ivRedEnvelopesClose == null) {
        break missingId;
      }

      id = R.id.lav_red_envelopes_open_anim;
      LottieAnimationView lavRedEnvelopesOpenAnim = rootView.findViewById(id);
      if (lavRedEnvelopesOpenAnim == null) {
        break missingId;
      }

      id = R.id.riv_red_envelopes_avatar;
      RoundedImageView rivRedEnvelopesAvatar = rootView.findViewById(id);
      if (rivRedEnvelopesAvatar == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_bottom_tips;
      TextView tvRedEnvelopesBottomTips = rootView.findViewById(id);
      if (tvRedEnvelopesBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_desc;
      TextView tvRedEnvelopesDesc = rootView.findViewById(id);
      if (tvRedEnvelopesDesc == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_details;
      TextView tvRedEnvelopesDetails = rootView.findViewById(id);
      if (tvRedEnvelopesDetails == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_title;
      FontTextView tvRedEnvelopesTitle = rootView.findViewById(id);
      if (tvRedEnvelopesTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_user_name;
      TextView tvRedEnvelopesUserName = rootView.findViewById(id);
      if (tvRedEnvelopesUserName == null) {
        break missingId;
      }

      return new DialogChatRedEnvelopesBinding((ConstraintLayout) rootView, clRedEnvelopesBg,
          clRedEnvelopesRoot, ivOpen, ivRedEnvelopesBg, ivRedEnvelopesClose,
          lavRedEnvelopesOpenAnim, rivRedEnvelopesAvatar, tvRedEnvelopesBottomTips,
          tvRedEnvelopesDesc, tvRedEnvelopesDetails, tvRedEnvelopesTitle, tvRedEnvelopesUserName);
    }
    // The message uses the resource entry name of the first missing view in lookup order. For
    // example, an absent iv_open is reported even if later views such as tv_red_envelopes_title
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
