/*
 * Binds one row layout for the chat mention list: an avatar, a name container with two text views,
 * a divider line, and the root shared as clChatAt. inflate builds the tree from
 * R.layout.item_chat_at and passes it to bind. bind resolves the children in a fixed order and
 * throws with the first missing ID's resource name, so a returned binding has every field set.
 * Passing a parent lets the row get layout params suited to that container, such as a list,
 * without being attached.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

public final class ItemChatAtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clChatAt;

  @NonNull
  public final RoundedImageView ivChatAtUserAvatar;

  @NonNull
  public final LinearLayout llChatAtUserName;

  @NonNull
  public final TextView tvChatAtNickName;

  @NonNull
  public final TextView tvChatAtUserName;

  @NonNull
  public final View vChatAtUserLine;

  private ItemChatAtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatAt, @NonNull RoundedImageView ivChatAtUserAvatar,
      @NonNull LinearLayout llChatAtUserName, @NonNull TextView tvChatAtNickName,
      @NonNull TextView tvChatAtUserName, @NonNull View vChatAtUserLine) {
    this.rootView = rootView;
    this.clChatAt = clChatAt;
    this.ivChatAtUserAvatar = ivChatAtUserAvatar;
    this.llChatAtUserName = llChatAtUserName;
    this.tvChatAtNickName = tvChatAtNickName;
    this.tvChatAtUserName = tvChatAtUserName;
    this.vChatAtUserLine = vChatAtUserLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_chat_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast fails with a ClassCastException if the root is not a ConstraintLayout, before any
      // child is checked.
      ConstraintLayout clChatAt = (ConstraintLayout) rootView;

      id = R.id.iv_chat_at_user_avatar;
      RoundedImageView ivChatAtUserAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivChatAtUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat_at_user_name;
      // The name container and the two text views are looked up separately from the root, so they
      // are found even when nested inside the container.
      LinearLayout llChatAtUserName = (LinearLayout) rootView.findViewById(id);
      if (llChatAtUserName == null) {
        break missingId;
      }

      id = R.id.tv_chat_at_nick_name;
      TextView tvChatAtNickName = (TextView) rootView.findViewById(id);
      if (tvChatAtNickName == null) {
        break missingId;
      }

      id = R.id.tv_chat_at_user_name;
      TextView tvChatAtUserName = (TextView) rootView.findViewById(id);
      if (tvChatAtUserName == null) {
        break missingId;
      }

      id = R.id.v_chat_at_user_line;
      // The divider is kept as a plain View, so no cast is needed and only its presence is
      // checked.
      View vChatAtUserLine = rootView.findViewById(id);
      if (vChatAtUserLine == null) {
        break missingId;
      }

      return new ItemChatAtBinding((ConstraintLayout) rootView, clChatAt, ivChatAtUserAvatar,
          llChatAtUserName, tvChatAtNickName, tvChatAtUserName, vChatAtUserLine);
    }
    // For example, a missing nickname view stops the lookup after the avatar and the container,
    // and the message ends in ":id/tv_chat_at_nick_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
