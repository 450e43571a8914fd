/*
 * Gives typed access to a list item layout rooted at a LinearLayout, holding a CheckBox, a
 * RoundedImageView and a TextView. Whether it is obtained through inflate or bind, an instance
 * exists only once bind has found all three children. Otherwise bind throws NullPointerException
 * naming the missing id.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ItemChooseFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox found under cb_choose_friend; this binding sets no listener or state on it.
   */
  @NonNull
  public final CheckBox cbChooseFriend;

  @NonNull
  public final RoundedImageView ivFriendAvatar;

  @NonNull
  public final TextView tvFriendName;

  /**
   * Stores the views that bind found and performs no checks itself, which is why it stays private.
   */
  private ItemChooseFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChooseFriend, @NonNull RoundedImageView ivFriendAvatar,
      @NonNull TextView tvFriendName) {
    this.rootView = rootView;
    this.cbChooseFriend = cbChooseFriend;
    this.ivFriendAvatar = ivFriendAvatar;
    this.tvFriendName = tvFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params built from that parent
    // but is left unattached for the caller to add.
    View root = inflater.inflate(R.layout.item_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order of checks: cb_choose_friend, iv_friend_avatar, tv_friend_name; if the check box is
    // present but the avatar is missing, iv_friend_avatar is the id reported.
    missingId: {
      id = R.id.cb_choose_friend;
      CheckBox cbChooseFriend = rootView.findViewById(id);
      if (cbChooseFriend == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      RoundedImageView ivFriendAvatar = rootView.findViewById(id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have succeeded.
      return new ItemChooseFriendBinding((LinearLayout) rootView, cbChooseFriend, ivFriendAvatar,
          tvFriendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
