/*
 * Wraps the activity_add_friends layout, exposing its title bar, avatar, the etRemark and
 * etVerifyInfo edit fields, several text views, two image views and two containers as final
 * fields. inflate builds the view tree and passes it to bind. bind looks up all fifteen child
 * views in a fixed order and builds the instance only when every one is present; otherwise it
 * throws, naming the first missing id. The root is held apart from the children and is returned by
 * getRoot.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityAddFriendsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFriendLayout;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final RoundedImageView eivAvatar;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etVerifyInfo;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Looked up by its own id rather than taken from the root, so it refers to whichever view
   * carries that id in the tree.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvSetRemake;

  private ActivityAddFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFriendLayout, @NonNull CommTitleBar commonTitleBar,
      @NonNull RoundedImageView eivAvatar, @NonNull EditText etRemark, @NonNull EditText etVerifyInfo,
      @NonNull ImageView ivDel, @NonNull ImageView ivRightArrow, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvAgree, @NonNull TextView tvInfo, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkHint,
      @NonNull TextView tvSetRemake) {
    this.rootView = rootView;
    this.clFriendLayout = clFriendLayout;
    this.commonTitleBar = commonTitleBar;
    this.eivAvatar = eivAvatar;
    this.etRemark = etRemark;
    this.etVerifyInfo = etVerifyInfo;
    this.ivDel = ivDel;
    this.ivRightArrow = ivRightArrow;
    this.linearLayout = linearLayout;
    this.tvAgree = tvAgree;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkHint = tvRemarkHint;
    this.tvSetRemake = tvSetRemake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while putting off attachment lets the inflater build the root's layout
    // parameters from the parent. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break from any of the fifteen checks leaves the failing id
    // for the error message.
    missingId: {
      id = R.id.cl_friend_layout;
      ConstraintLayout clFriendLayout = rootView.findViewById(id);
      if (clFriendLayout == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.eiv_avatar;
      RoundedImageView eivAvatar = rootView.findViewById(id);
      if (eivAvatar == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_verify_info;
      EditText etVerifyInfo = rootView.findViewById(id);
      if (etVerifyInfo == null) {
        break missingId;
      }

      // This identifier is camel case, unlike the snake case ids around it, and the layout must
      // declare exactly this name for the lookup to resolve.
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = rootView.findViewById(id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_set_remake;
      TextView tvSetRemake = rootView.findViewById(id);
      if (tvSetRemake == null) {
        break missingId;
      }

      // Every view is non-null here; the cast throws a ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityAddFriendsBinding((LinearLayout) rootView, clFriendLayout, commonTitleBar,
          eivAvatar, etRemark, etVerifyInfo, ivDel, ivRightArrow, linearLayout, tvAgree, tvInfo,
          tvMessage, tvName, tvRemark, tvRemarkHint, tvSetRemake);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception states
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
