/*
 * Binds the widget_image_video_text_mix_view layout, a ConstraintLayout with a RecyclerView and a
 * TextView, to typed fields. inflate creates the layout and passes its root to bind. bind checks
 * both children in order and either returns a complete binding or throws, naming the first missing
 * id. The binding does not configure the RecyclerView, so its adapter and layout manager are left
 * to the code that uses it.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class WidgetImageVideoTextMixViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMediaMix;

  @NonNull
  public final TextView tvMixChapterNo;

  private WidgetImageVideoTextMixViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMediaMix, @NonNull TextView tvMixChapterNo) {
    this.rootView = rootView;
    this.rvMediaMix = rvMediaMix;
    this.tvMixChapterNo = tvMixChapterNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageVideoTextMixViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageVideoTextMixViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root even when attachToParent is false. When it is
    // true, the root is added as the last child of parent.
    View root = inflater.inflate(R.layout.widget_image_video_text_mix_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageVideoTextMixViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_media_mix;
      RecyclerView rvMediaMix = rootView.findViewById(id);
      if (rvMediaMix == null) {
        break missingId;
      }

      id = R.id.tv_mix_chapter_no;
      TextView tvMixChapterNo = rootView.findViewById(id);
      if (tvMixChapterNo == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast still fails if the layout root is
      // not a ConstraintLayout.
      return new WidgetImageVideoTextMixViewBinding((ConstraintLayout) rootView, rvMediaMix,
          tvMixChapterNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
