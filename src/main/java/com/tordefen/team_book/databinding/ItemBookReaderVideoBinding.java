/*
 * Binds a reader video item: a ConstraintLayout root holding one CardView under the id
 * cv_book_reader_video_player_container. inflate creates the layout first; bind then finds that
 * card and constructs the holder.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class ItemBookReaderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only typed reference into the layout besides the root. A CardView is a
   * FrameLayout, so it can host child views added at run time.
   */
  @NonNull
  public final CardView cvBookReaderVideoPlayerContainer;

  private ItemBookReaderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBookReaderVideoPlayerContainer) {
    this.rootView = rootView;
    this.cvBookReaderVideoPlayerContainer = cvBookReaderVideoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_reader_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReaderVideoBinding bind(@NonNull View rootView) {
    int id;
    // If the card is missing, id already holds its resource id when the break exits the block, so
    // the message below names it.
    missingId: {
      id = R.id.cv_book_reader_video_player_container;
      CardView cvBookReaderVideoPlayerContainer = rootView.findViewById(id);
      if (cvBookReaderVideoPlayerContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new ItemBookReaderVideoBinding((ConstraintLayout) rootView,
          cvBookReaderVideoPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
