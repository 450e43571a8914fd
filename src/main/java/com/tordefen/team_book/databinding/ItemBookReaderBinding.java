/*
 * Binds a reader item layout whose LinearLayout root holds a ChargeToOtherView and an
 * ImageVideoTextMixView, exposing both as typed fields. inflate creates the layout and calls bind,
 * which requires both ids to be present before the constructor runs.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.charge.ChargeToOtherView;
import com.tordefen.team_book.R;
import com.tordefen.team_book.widget.ImageVideoTextMixView;

public final class ItemBookReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChargeToOtherView itemReaderChargeToOtherView;

  @NonNull
  public final ImageVideoTextMixView ivtMixView;

  private ItemBookReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ChargeToOtherView itemReaderChargeToOtherView,
      @NonNull ImageVideoTextMixView ivtMixView) {
    this.rootView = rootView;
    this.itemReaderChargeToOtherView = itemReaderChargeToOtherView;
    this.ivtMixView = ivtMixView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing the ViewBinding return type so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Resource ids are case-sensitive, so this mixed-case id must match the layout exactly as
      // written. findViewById searches the root and all its descendants.
      id = R.id.item_reader_chargeToOtherView;
      ChargeToOtherView itemReaderChargeToOtherView = rootView.findViewById(id);
      if (itemReaderChargeToOtherView == null) {
        break missingId;
      }

      id = R.id.ivt_mix_view;
      ImageVideoTextMixView ivtMixView = rootView.findViewById(id);
      if (ivtMixView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemBookReaderBinding((LinearLayout) rootView, itemReaderChargeToOtherView,
          ivtMixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
