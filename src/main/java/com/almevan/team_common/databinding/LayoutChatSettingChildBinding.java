/*
 * Binds the chat setting child layout: a ConstraintLayout root holding an arrow ImageView, a
 * nested ConstraintLayout, content, description and name TextViews, and a plain View. Both inflate
 * overloads end in bind, which resolves six ids in a fixed order. It then either hands all of them
 * to the private constructor or throws a NullPointerException naming the first absent id. Callers
 * reach the children through the public final fields and the root through getRoot.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutChatSettingChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatSettingChildArrow;

  /**
   * Declared as ConstraintLayout, so the layout must give this id to a ConstraintLayout; otherwise
   * the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChildName;

  @NonNull
  public final TextView tvSettingChildContent;

  @NonNull
  public final TextView tvSettingChildDesc;

  @NonNull
  public final TextView tvSettingChildName;

  @NonNull
  public final View vSettingChildLine;

  /**
   * Parameter order must mirror the call in bind; three TextView parameters sit side by side, and
   * swapping two would still compile.
   */
  private LayoutChatSettingChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatSettingChildArrow, @NonNull ConstraintLayout llChildName,
      @NonNull TextView tvSettingChildContent, @NonNull TextView tvSettingChildDesc,
      @NonNull TextView tvSettingChildName, @NonNull View vSettingChildLine) {
    this.rootView = rootView;
    this.ivChatSettingChildArrow = ivChatSettingChildArrow;
    this.llChildName = llChildName;
    this.tvSettingChildContent = tvSettingChildContent;
    this.tvSettingChildDesc = tvSettingChildDesc;
    this.tvSettingChildName = tvSettingChildName;
    this.vSettingChildLine = vSettingChildLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attachment happens afterward
   * through addView and needs a non-null parent.
   */
  @NonNull
  public static LayoutChatSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSettingChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow the field order. When the content and description texts are both absent, the
    // exception names tv_setting_child_content because it is checked first.
    missingId: {
      id = R.id.iv_chat_setting_child_arrow;
      ImageView ivChatSettingChildArrow = rootView.findViewById(id);
      if (ivChatSettingChildArrow == null) {
        break missingId;
      }

      id = R.id.ll_child_name;
      ConstraintLayout llChildName = rootView.findViewById(id);
      if (llChildName == null) {
        break missingId;
      }

      id = R.id.tv_setting_child_content;
      TextView tvSettingChildContent = rootView.findViewById(id);
      if (tvSettingChildContent == null) {
        break missingId;
      }

      id = R.id.tv_setting_child_desc;
      TextView tvSettingChildDesc = rootView.findViewById(id);
      if (tvSettingChildDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_child_name;
      TextView tvSettingChildName = rootView.findViewById(id);
      if (tvSettingChildName == null) {
        break missingId;
      }

      id = R.id.v_setting_child_line;
      View vSettingChildLine = rootView.findViewById(id);
      if (vSettingChildLine == null) {
        break missingId;
      }

      return new LayoutChatSettingChildBinding((ConstraintLayout) rootView,
          ivChatSettingChildArrow, llChildName, tvSettingChildContent, tvSettingChildDesc,
          tvSettingChildName, vSettingChildLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
