/*
 * Binds a reader text item, a ConstraintLayout root holding a single TextView; bind builds the
 * holder only after that view is found.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_book.R;

public final class ItemBookReaderTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookReaderText;

  private ItemBookReaderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBookReaderText) {
    this.rootView = rootView;
    this.tvBookReaderText = tvBookReaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, which the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching happens only through the
    // explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_book_reader_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReaderTextBinding bind(@NonNull View rootView) {
    // The labeled block exits early with id set when the lookup fails. The NullPointerException
    // below then names tv_book_reader_text by its full resource name.
    int id;
    missingId: {
      id = R.id.tv_book_reader_text;
      TextView tvBookReaderText = rootView.findViewById(id);
      if (tvBookReaderText == null) {
        break missingId;
      }

      return new ItemBookReaderTextBinding((ConstraintLayout) rootView, tvBookReaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
