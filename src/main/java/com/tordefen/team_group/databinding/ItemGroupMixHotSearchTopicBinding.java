/*
 * Builds a binding for an item layout with three TextViews: content, flag and sort number. The
 * inflate overloads create the root without attaching it and optionally add it to parent before
 * binding. bind looks the children up in the order content, flag, sort number. It stops at the
 * first absent one, and only a complete set produces an instance whose fields are all non-null.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ItemGroupMixHotSearchTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMixHotSearchTopicContent;

  @NonNull
  public final TextView tvMixHotSearchTopicFlag;

  @NonNull
  public final TextView tvMixHotSearchTopicSortNo;

  /**
   * The constructor is private, so the static bind path and its checks are the only way to obtain
   * an instance.
   */
  private ItemGroupMixHotSearchTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMixHotSearchTopicContent, @NonNull TextView tvMixHotSearchTopicFlag,
      @NonNull TextView tvMixHotSearchTopicSortNo) {
    this.rootView = rootView;
    this.tvMixHotSearchTopicContent = tvMixHotSearchTopicContent;
    this.tvMixHotSearchTopicFlag = tvMixHotSearchTopicFlag;
    this.tvMixHotSearchTopicSortNo = tvMixHotSearchTopicSortNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMixHotSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMixHotSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params for the root without
    // letting the inflater attach it. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_mix_hot_search_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMixHotSearchTopicBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared exception code after this block. The return inside
    // it is the sole success exit.
    missingId: {
      id = R.id.tv_mix_hot_search_topic_content;
      TextView tvMixHotSearchTopicContent = rootView.findViewById(id);
      if (tvMixHotSearchTopicContent == null) {
        break missingId;
      }

      // This lookup runs only after content was found. A layout missing both flag and content
      // reports content.
      id = R.id.tv_mix_hot_search_topic_flag;
      TextView tvMixHotSearchTopicFlag = rootView.findViewById(id);
      if (tvMixHotSearchTopicFlag == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, id holds the sort-number id and the message names
      // that resource.
      id = R.id.tv_mix_hot_search_topic_sort_no;
      TextView tvMixHotSearchTopicSortNo = rootView.findViewById(id);
      if (tvMixHotSearchTopicSortNo == null) {
        break missingId;
      }

      // All three TextViews are non-null at this point. The only remaining failure is the
      // ConstraintLayout cast of the root.
      return new ItemGroupMixHotSearchTopicBinding((ConstraintLayout) rootView,
          tvMixHotSearchTopicContent, tvMixHotSearchTopicFlag, tvMixHotSearchTopicSortNo);
    }
    // The message joins a fixed prefix with the resource name of the id that failed, so one
    // missing view gives one named error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
