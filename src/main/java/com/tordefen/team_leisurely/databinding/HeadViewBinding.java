/*
 * Binds head_view, a LinearLayout root holding one TextView, tv_ord_number. inflate creates the
 * tree and bind finds the text view, throwing a NullPointerException that names tv_ord_number if
 * it is absent.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class HeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single bound child; bind casts it to TextView, so any TextView subclass is accepted under
   * this id.
   */
  @NonNull
  public final TextView tvOrdNumber;

  private HeadViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrdNumber) {
    this.rootView = rootView;
    this.tvOrdNumber = tvOrdNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    // Only one view is checked, so reaching the throw below always means tv_ord_number was not
    // found in the root's subtree.
    int id;
    missingId: {
      id = R.id.tv_ord_number;
      TextView tvOrdNumber = (TextView) rootView.findViewById(id);
      if (tvOrdNumber == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout for this cast to succeed.
      return new HeadViewBinding((LinearLayout) rootView, tvOrdNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
