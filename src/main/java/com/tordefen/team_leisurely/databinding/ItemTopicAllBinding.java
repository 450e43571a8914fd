/*
 * Wraps an inflated item_topic_all layout and holds its single identified child, a TextView.
 * inflate builds the layout and passes its root to bind, which finds that view and throws if it is
 * absent.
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

/**
 * A view binding class for the view 'item_topic_all.xml'.
 */
public final class ItemTopicAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind throws instead of constructing when tv_topic_item is missing.
   */
  @NonNull
  public final TextView tvTopicItem;

  private ItemTopicAllBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopicItem) {
    this.rootView = rootView;
    this.tvTopicItem = tvTopicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_topic_item;
      TextView tvTopicItem = rootView.findViewById(id);
      if (tvTopicItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemTopicAllBinding((LinearLayout) rootView, tvTopicItem);
    }
    // id still holds tv_topic_item here, because it is the only lookup, so that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
