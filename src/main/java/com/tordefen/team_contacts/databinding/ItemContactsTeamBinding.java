/*
 * Binds the item_contacts_team layout: a ConstraintLayout root with a RoundedImageView and four
 * TextViews. bind checks the five children in turn, keeping the id being searched in one local. It
 * either returns a binding holding all of them or throws naming the first absent one; the inflate
 * overloads only create the tree and delegate to bind.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_contacts.R;

/**
 * ViewBinding实现类 对应的界面: {@link R.layout#item_contacts_team}
 */
public final class ItemContactsTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with this id must be that class or a subclass, or
   * bind's cast fails.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private ItemContactsTeamBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RoundedImageView ivAvatar, @NonNull TextView tvChat,
                                  @NonNull TextView tvName, @NonNull TextView tvPraise,
                                  @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller must attach it
    // itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done by addView below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_contacts_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A missing id yields null and breaks out; a wrong view class throws ClassCastException
      // instead.
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all five views non-null, matching the @NonNull fields.
      return new ItemContactsTeamBinding((ConstraintLayout) rootView, ivAvatar, tvChat, tvName,
          tvPraise, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
