/*
 * Binds a reader image item, a CardView root wrapping one ImageView, reached through inflate or
 * bind.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class ItemBookReaderImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBookReaderImage;

  private ItemBookReaderImageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBookReaderImage) {
    this.rootView = rootView;
    this.ivBookReaderImage = ivBookReaderImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // This is the only binding here whose root is a CardView, and getRoot returns it as that type.
    return rootView;
  }

  @NonNull
  public static ItemBookReaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_reader_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReaderImageBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so the code after the labeled block can name the
    // missing view. With one child, only iv_book_reader_image can be reported.
    int id;
    missingId: {
      id = R.id.iv_book_reader_image;
      ImageView ivBookReaderImage = rootView.findViewById(id);
      if (ivBookReaderImage == null) {
        break missingId;
      }

      // Requires a CardView root; any other root class throws ClassCastException here.
      return new ItemBookReaderImageBinding((CardView) rootView, ivBookReaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
