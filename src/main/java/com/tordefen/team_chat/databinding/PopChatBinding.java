/*
 * Binds a popup layout under a LinearLayout root, holding a list and two image views. bind checks
 * the bottom image, the top image and the list in that order, and throws with the first missing
 * ID's resource name. A returned instance therefore has all three references non-null. inflate
 * only creates the view tree and hands it to bind.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class PopChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsgPopupBottom;

  @NonNull
  public final ImageView ivMsgPopupTop;

  @NonNull
  public final RecyclerView rvPopChat;

  private PopChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsgPopupBottom,
      @NonNull ImageView ivMsgPopupTop, @NonNull RecyclerView rvPopChat) {
    this.rootView = rootView;
    this.ivMsgPopupBottom = ivMsgPopupBottom;
    this.ivMsgPopupTop = ivMsgPopupTop;
    this.rvPopChat = rvPopChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the returned root is the popup's own view. It is
    // added by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only rv_pop_chat is absent, both image lookups pass and id ends as
    // R.id.rv_pop_chat. The exception then names that entry.
    missingId: {
      id = R.id.iv_msg_popup_bottom;
      ImageView ivMsgPopupBottom = rootView.findViewById(id);
      if (ivMsgPopupBottom == null) {
        break missingId;
      }

      id = R.id.iv_msg_popup_top;
      ImageView ivMsgPopupTop = rootView.findViewById(id);
      if (ivMsgPopupTop == null) {
        break missingId;
      }

      id = R.id.rv_pop_chat;
      RecyclerView rvPopChat = rootView.findViewById(id);
      if (rvPopChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A different root type fails here only after
      // all three lookups have succeeded.
      return new PopChatBinding((LinearLayout) rootView, ivMsgPopupBottom, ivMsgPopupTop,
          rvPopChat);
    }
    // getResourceName converts the last assigned id into a readable name. It is reached only when
    // a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
