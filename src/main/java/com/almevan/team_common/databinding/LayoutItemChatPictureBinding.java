/*
 * Binds the chat picture layout: a CardView root, also exposed as cvMessagePicture, holding one
 * image view. inflate produces the card and bind checks for the image before building the object.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutItemChatPictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final CardView cvMessagePicture;

  @NonNull
  public final ImageView ivChatMessagePicture;

  private LayoutItemChatPictureBinding(@NonNull CardView rootView,
      @NonNull CardView cvMessagePicture, @NonNull ImageView ivChatMessagePicture) {
    this.rootView = rootView;
    this.cvMessagePicture = cvMessagePicture;
    this.ivChatMessagePicture = ivChatMessagePicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChatPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChatPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root itself, which bind needs for its casts.
    View root = inflater.inflate(R.layout.layout_item_chat_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChatPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Runs before id is assigned; this compiles because the only break follows an assignment. A
      // root that is not a CardView throws ClassCastException here.
      CardView cvMessagePicture = (CardView) rootView;

      id = R.id.iv_chat_message_picture;
      ImageView ivChatMessagePicture = rootView.findViewById(id);
      if (ivChatMessagePicture == null) {
        break missingId;
      }

      return new LayoutItemChatPictureBinding((CardView) rootView, cvMessagePicture,
          ivChatMessagePicture);
    }
    // Only iv_chat_message_picture can be missing, so every message from here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
