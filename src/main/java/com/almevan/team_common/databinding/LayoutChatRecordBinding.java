/*
 * Binds the chat record layout, a LinearLayout root with two ImageViews and a time TextView.
 * Inflate produces the root, and bind resolves the three children in the order ivOther, ivSelf,
 * tvTime, returning a binding only when all are present.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutChatRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding only comes from bind, after every reference has been checked for null.
   */
  private LayoutChatRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOther,
      @NonNull ImageView ivSelf, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOther = ivOther;
    this.ivSelf = ivSelf;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the inflated LinearLayout as the returned view; attaching
   * via addView then requires a non-null parent.
   */
  @NonNull
  public static LayoutChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the root's hierarchy; the first null leaves id pointing at that view's
    // id.
    missingId: {
      id = R.id.iv_other;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = rootView.findViewById(id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is only cast here, so a non-LinearLayout root fails with ClassCastException after
      // all children are found.
      return new LayoutChatRecordBinding((LinearLayout) rootView, ivOther, ivSelf, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
