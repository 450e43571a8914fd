/*
 * Binds the layout_create_book layout, whose root is a CardView, to typed fields for two
 * ImageViews, a LinearLayout and a TextView. inflate creates the layout and calls bind. bind
 * checks each child by id and throws a NullPointerException naming the first one absent. The root
 * itself is exposed twice, through getRoot and as cbvCreate.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class LayoutCreateBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cbvCreate;

  @NonNull
  public final ImageView ivCreateBook;

  @NonNull
  public final ImageView ivErrorBook;

  @NonNull
  public final LinearLayout llCreateBook;

  @NonNull
  public final TextView tvErrorBook;

  private LayoutCreateBookBinding(@NonNull CardView rootView, @NonNull CardView cbvCreate,
      @NonNull ImageView ivCreateBook, @NonNull ImageView ivErrorBook,
      @NonNull LinearLayout llCreateBook, @NonNull TextView tvErrorBook) {
    this.rootView = rootView;
    this.cbvCreate = cbvCreate;
    this.ivCreateBook = ivCreateBook;
    this.ivErrorBook = ivErrorBook;
    this.llCreateBook = llCreateBook;
    this.tvErrorBook = tvErrorBook;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so that bind
    // receives the CardView rather than the parent.
    View root = inflater.inflate(R.layout.layout_create_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root is cast rather than looked up, so cbvCreate is the same object as rootView and
      // can never be reported missing. A root that is not a CardView fails here with
      // ClassCastException, before any lookup runs.
      CardView cbvCreate = (CardView) rootView;

      id = R.id.iv_create_book;
      ImageView ivCreateBook = rootView.findViewById(id);
      if (ivCreateBook == null) {
        break missingId;
      }

      id = R.id.iv_error_book;
      ImageView ivErrorBook = rootView.findViewById(id);
      if (ivErrorBook == null) {
        break missingId;
      }

      id = R.id.ll_create_book;
      LinearLayout llCreateBook = rootView.findViewById(id);
      if (llCreateBook == null) {
        break missingId;
      }

      id = R.id.tv_error_book;
      TextView tvErrorBook = rootView.findViewById(id);
      if (tvErrorBook == null) {
        break missingId;
      }

      return new LayoutCreateBookBinding((CardView) rootView, cbvCreate, ivCreateBook, ivErrorBook,
          llCreateBook, tvErrorBook);
    }
    // The id set just before the break names the missing child. For example, when iv_create_book
    // is found but iv_error_book is not, the message names iv_error_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
