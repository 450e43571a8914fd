/*
 * Inflates or wraps a list-row layout and keeps typed references to its avatar image, its three
 * text views and its divider view, so callers do not repeat lookups. Both inflate overloads end in
 * bind, which looks up each child by ID once. It then either builds this immutable holder or
 * throws, naming the first ID it could not find. getRoot returns the same ConstraintLayout that
 * bind received.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

/**
 * ContentHead: 接收红包的内容
 */
public final class ItemRedEnvelopesReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, because bind casts the root view itself instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clItemReceive;

  @NonNull
  public final RoundedImageView rivItemReceiveAvatar;

  @NonNull
  public final TextView tvItemReceiveMoney;

  @NonNull
  public final TextView tvItemReceiveTime;

  @NonNull
  public final TextView tvItemReceiveUserName;

  @NonNull
  public final View vItemReceiveLine;

  private ItemRedEnvelopesReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemReceive, @NonNull RoundedImageView rivItemReceiveAvatar,
      @NonNull TextView tvItemReceiveMoney, @NonNull TextView tvItemReceiveTime,
      @NonNull TextView tvItemReceiveUserName, @NonNull View vItemReceiveLine) {
    this.rootView = rootView;
    this.clItemReceive = clItemReceive;
    this.rivItemReceiveAvatar = rivItemReceiveAvatar;
    this.tvItemReceiveMoney = tvItemReceiveMoney;
    this.tvItemReceiveTime = tvItemReceiveTime;
    this.tvItemReceiveUserName = tvItemReceiveUserName;
    this.vItemReceiveLine = vItemReceiveLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopesReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element have no container to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopesReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated row rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_red_envelopes_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopesReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID, and later views are never checked. For example, if the time text view is
    // absent, the avatar and money lookups pass and id becomes R.id.tv_item_receive_time. The
    // exception message then carries that resource's full name.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any ID check runs.
      ConstraintLayout clItemReceive = (ConstraintLayout) rootView;

      id = R.id.riv_item_receive_avatar;
      RoundedImageView rivItemReceiveAvatar = rootView.findViewById(id);
      if (rivItemReceiveAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_receive_money;
      TextView tvItemReceiveMoney = rootView.findViewById(id);
      if (tvItemReceiveMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_receive_time;
      TextView tvItemReceiveTime = rootView.findViewById(id);
      if (tvItemReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_item_receive_user_name;
      TextView tvItemReceiveUserName = rootView.findViewById(id);
      if (tvItemReceiveUserName == null) {
        break missingId;
      }

      id = R.id.v_item_receive_line;
      View vItemReceiveLine = rootView.findViewById(id);
      if (vItemReceiveLine == null) {
        break missingId;
      }

      return new ItemRedEnvelopesReceiveBinding((ConstraintLayout) rootView, clItemReceive,
          rivItemReceiveAvatar, tvItemReceiveMoney, tvItemReceiveTime, tvItemReceiveUserName,
          vItemReceiveLine);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
