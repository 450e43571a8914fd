/*
 * View binding for the item_contacts_team row layout, the same layout ContactsItemAdapter
 * inflates: avatar image and its container, plus chat, name, praise and title texts under a
 * LinearLayout root. inflate() creates the row, and bind() looks up the six children by id. Any
 * layout edit that drops one of them fails with that id's resource name on the first bind.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;
import com.almevan.team_common.widget.ExpandRoundImageView;

public final class ItemContactsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ExpandRoundImageView for iv_avatar; ContactsItemAdapter fetches the same view and
   * casts it to ImageView for Glide.
   */
  @NonNull
  public final ExpandRoundImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private ItemContactsTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandRoundImageView ivAvatar, @NonNull RelativeLayout rlAvatar,
      @NonNull TextView tvChat, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlAvatar = rlAvatar;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned for bind(). Attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contacts_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if tv_praise is absent, the avatar, container, chat and name views resolve, then
    // the break leaves id as tv_praise and the exception names it.
    missingId: {
      id = R.id.iv_avatar;
      ExpandRoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new ItemContactsTeamBinding((LinearLayout) rootView, ivAvatar, rlAvatar, tvChat,
          tvName, tvPraise, tvTitle);
    }
    // getResourceName yields a readable name for the failing id, and the NullPointerException
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
