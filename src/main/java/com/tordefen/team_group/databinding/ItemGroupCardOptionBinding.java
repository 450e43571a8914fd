/*
 * Wraps a FrameLayout item layout whose only required child is a TeamGroupCardItemView. The
 * inflate overloads create the view tree, and bind finds the child by id. bind throws
 * NullPointerException with the resource name when the child is absent.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.TeamGroupCardItemView;
import com.tordefen.team_group.R;

public final class ItemGroupCardOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TeamGroupCardItemView teamGroupCardView;

  private ItemGroupCardOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TeamGroupCardItemView teamGroupCardView) {
    this.rootView = rootView;
    this.teamGroupCardView = teamGroupCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached here. Attachment depends solely on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_group_card_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCardOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so id can only hold this value when the block is left by break.
      id = R.id.teamGroupCardView;
      TeamGroupCardItemView teamGroupCardView = rootView.findViewById(id);
      if (teamGroupCardView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of another type throws ClassCastException even
      // though the child was found.
      return new ItemGroupCardOptionBinding((FrameLayout) rootView, teamGroupCardView);
    }
    // This resource lookup runs only on the failure path, so successful binds pay no cost for
    // building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
