/*
 * Binds the chat message layout: a LinearLayout root, also exposed as llChatMessage, that holds
 * another LinearLayout for the message content and two TextViews for an error text and a user
 * name. The inflate overloads pass the inflated root to bind. Bind checks three child ids in order
 * and either builds the binding or throws with the name of the first missing id.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llChatMessage;

  @NonNull
  public final LinearLayout llChatMessageContext;

  @NonNull
  public final TextView tvErrorCustom;

  @NonNull
  public final TextView tvUserName;

  private LayoutChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChatMessage, @NonNull LinearLayout llChatMessageContext,
      @NonNull TextView tvErrorCustom, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llChatMessage = llChatMessage;
    this.llChatMessageContext = llChatMessageContext;
    this.tvErrorCustom = tvErrorCustom;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is attached only by the explicit
   * addView, which needs it non-null.
   */
  @NonNull
  public static LayoutChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Not looked up by id; the cast fails with ClassCastException when the root is not a
      // LinearLayout, before any child is checked.
      LinearLayout llChatMessage = (LinearLayout) rootView;

      id = R.id.ll_chat_message_context;
      LinearLayout llChatMessageContext = rootView.findViewById(id);
      if (llChatMessageContext == null) {
        break missingId;
      }

      id = R.id.tv_error_custom;
      TextView tvErrorCustom = rootView.findViewById(id);
      if (tvErrorCustom == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutChatMessageBinding((LinearLayout) rootView, llChatMessage,
          llChatMessageContext, tvErrorCustom, tvUserName);
    }
    // For example, if only tv_error_custom is absent, id still holds its value here and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
