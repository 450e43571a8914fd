/*
 * Binds the item_release_text layout, a LinearLayout that holds a CooperationEditView and a close
 * icon. inflate hands the new view to bind, which must find acet_release_text and then
 * iv_release_close, in that order, before it builds the holder.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.CooperationEditView;

public final class ItemReleaseTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CooperationEditView acetReleaseText;

  @NonNull
  public final ImageView ivReleaseClose;

  private ItemReleaseTextBinding(@NonNull LinearLayout rootView,
      @NonNull CooperationEditView acetReleaseText, @NonNull ImageView ivReleaseClose) {
    this.rootView = rootView;
    this.acetReleaseText = acetReleaseText;
    this.ivReleaseClose = ivReleaseClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not turned into layout params and nothing
   * is attached.
   */
  @NonNull
  public static ItemReleaseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_release_text, parent, false);
    // Adding is done by hand because the inflate call above always passes false. A true flag with
    // a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acet_release_text;
      CooperationEditView acetReleaseText = rootView.findViewById(id);
      if (acetReleaseText == null) {
        break missingId;
      }

      id = R.id.iv_release_close;
      ImageView ivReleaseClose = rootView.findViewById(id);
      if (ivReleaseClose == null) {
        break missingId;
      }

      return new ItemReleaseTextBinding((LinearLayout) rootView, acetReleaseText, ivReleaseClose);
    }
    // If the edit view is missing, the close icon is never searched, so only the first absent id
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
