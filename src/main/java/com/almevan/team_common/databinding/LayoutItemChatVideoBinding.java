/*
 * Binds the chat video layout: a CardView root, also exposed as cvVideo, and an image view inside
 * it. inflate creates the card and bind verifies the image before constructing the object.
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

public final class LayoutItemChatVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView ivVideoPicture;

  private LayoutItemChatVideoBinding(@NonNull CardView rootView, @NonNull CardView cvVideo,
      @NonNull ImageView ivVideoPicture) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.ivVideoPicture = ivVideoPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root, not parent, which is what bind casts.
    View root = inflater.inflate(R.layout.layout_item_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChatVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Runs before id is assigned; the only break follows an assignment, so id is always set when
      // read. A root that is not a CardView throws ClassCastException here.
      CardView cvVideo = (CardView) rootView;

      id = R.id.iv_video_picture;
      ImageView ivVideoPicture = rootView.findViewById(id);
      if (ivVideoPicture == null) {
        break missingId;
      }

      return new LayoutItemChatVideoBinding((CardView) rootView, cvVideo, ivVideoPicture);
    }
    // Only iv_video_picture is looked up, so every message from here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
