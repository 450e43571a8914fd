/*
 * Binds the emoji panel layout, rooted in a RelativeLayout, to six typed child fields: an edit
 * text, a button, an image, a linear container, a list and a tips label. inflate builds the tree
 * from R.layout.fragment_emoji and hands it to bind. bind checks the children in field order and
 * throws with the first missing ID's resource name. The root is not duplicated in another public
 * field.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText acetTest;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvTips;

  private FragmentEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText acetTest, @NonNull Button btnTest, @NonNull ImageView ivRemove,
      @NonNull LinearLayout llTest, @NonNull RecyclerView rvEmoji, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.acetTest = acetTest;
    this.btnTest = btnTest;
    this.ivRemove = ivRemove;
    this.llTest = llTest;
    this.rvEmoji = rvEmoji;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing each ID in id before its lookup is what lets the code after the block name the
      // failing child.
      id = R.id.acet_test;
      AppCompatEditText acetTest = (AppCompatEditText) rootView.findViewById(id);
      if (acetTest == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = (Button) rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = (ImageView) rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = (LinearLayout) rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      // tv_tips is checked last, so a message naming it means the five earlier views were all
      // found.
      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // RelativeLayout fails with a ClassCastException instead of a missing-ID error.
      return new FragmentEmojiBinding((RelativeLayout) rootView, acetTest, btnTest, ivRemove,
          llTest, rvEmoji, tvTips);
    }
    // For example, if iv_remove is absent, the lookup stops after acet_test and btn_test and the
    // message ends in ":id/iv_remove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
