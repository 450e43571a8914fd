/*
 * Binds the list_msgleft_item layout, holding the call-up text and rounded header image found by
 * id under a RelativeLayout root. inflate adds the view to the parent itself only when asked, then
 * calls bind. bind throws a NullPointerException naming the first missing id.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_main.R;

public final class ListMsgleftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callUpTv;

  @NonNull
  public final RoundedImageView imageHeader;

  private ListMsgleftItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView callUpTv,
      @NonNull RoundedImageView imageHeader) {
    this.rootView = rootView;
    this.callUpTv = callUpTv;
    this.imageHeader = imageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMsgleftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMsgleftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item's own root for bind; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.list_msgleft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMsgleftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The text is looked up before the image, so if both are missing the error names call_up_tv.
    missingId: {
      id = R.id.call_up_tv;
      TextView callUpTv = rootView.findViewById(id);
      if (callUpTv == null) {
        break missingId;
      }

      id = R.id.image_header;
      RoundedImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ListMsgleftItemBinding((RelativeLayout) rootView, callUpTv, imageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
