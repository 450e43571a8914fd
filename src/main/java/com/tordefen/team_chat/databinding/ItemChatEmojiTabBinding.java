/*
 * Binds one emoji tab item layout: an icon, a background view, and the ConstraintLayout root
 * shared as clItemEmojiTab. inflate builds the tree from R.layout.item_chat_emoji_tab and hands it
 * to bind. bind looks up the icon, then the background, and throws with the first missing ID's
 * resource name.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class ItemChatEmojiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clItemEmojiTab;

  @NonNull
  public final ImageView ivItemTab;

  @NonNull
  public final View vItemTabBg;

  private ItemChatEmojiTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemEmojiTab, @NonNull ImageView ivItemTab,
      @NonNull View vItemTabBg) {
    this.rootView = rootView;
    this.clItemEmojiTab = clItemEmojiTab;
    this.ivItemTab = ivItemTab;
    this.vItemTabBg = vItemTabBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_emoji_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of the wrong type fails this cast with a ClassCastException before either child is
      // checked.
      ConstraintLayout clItemEmojiTab = (ConstraintLayout) rootView;

      id = R.id.iv_item_tab;
      ImageView ivItemTab = (ImageView) rootView.findViewById(id);
      if (ivItemTab == null) {
        break missingId;
      }

      id = R.id.v_item_tab_bg;
      // The background is kept as a plain View, so only its presence is checked.
      View vItemTabBg = rootView.findViewById(id);
      if (vItemTabBg == null) {
        break missingId;
      }

      return new ItemChatEmojiTabBinding((ConstraintLayout) rootView, clItemEmojiTab, ivItemTab,
          vItemTabBg);
    }
    // For example, a missing background yields a message ending in ":id/v_item_tab_bg", after the
    // icon has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
