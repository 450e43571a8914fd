/*
 * Binds a chapter list item layout to typed fields: a lock icon and three text views for the
 * chapter name, order and user name, under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the four views in declaration order and only
 * then constructs the holder, so callers can read every field without null checks.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class ItemBookChapterListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChapterLock;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterOrder;

  @NonNull
  public final TextView tvUserName;

  private ItemBookChapterListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChapterLock, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterOrder, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivChapterLock = ivChapterLock;
    this.tvChapterName = tvChapterName;
    this.tvChapterOrder = tvChapterOrder;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is in no hierarchy and the caller must add it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_chapter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChapterListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and stop at the first missing view. If both tv_chapter_name
    // and tv_user_name are absent, id still holds tv_chapter_name, and that is the name reported.
    missingId: {
      id = R.id.iv_chapter_lock;
      ImageView ivChapterLock = rootView.findViewById(id);
      if (ivChapterLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_order;
      TextView tvChapterOrder = rootView.findViewById(id);
      if (tvChapterOrder == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemBookChapterListLayoutBinding((ConstraintLayout) rootView, ivChapterLock,
          tvChapterName, tvChapterOrder, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
