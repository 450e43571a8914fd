/*
 * Binds the item_coop_detail_expand_text layout, a ConstraintLayout root with a single TextView,
 * resolving that TextView once in bind so callers can set text through a field instead of repeated
 * lookups.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_cooperation.R;

/**
 * 展开布局管理类
 */
public final class ItemCoopDetailExpandTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.tv_coop_detail_expand; the constructor is reached only after that lookup
   * succeeds.
   */
  @NonNull
  public final TextView tvCoopDetailExpand;

  private ItemCoopDetailExpandTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoopDetailExpand) {
    this.rootView = rootView;
    this.tvCoopDetailExpand = tvCoopDetailExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoopDetailExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoopDetailExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; attaching, if asked, happens through addView so
    // the method can still return the inflated root itself to bind.
    View root = inflater.inflate(R.layout.item_coop_detail_expand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoopDetailExpandTextBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id at the throw is always R.id.tv_coop_detail_expand.
    missingId: {
      id = R.id.tv_coop_detail_expand;
      TextView tvCoopDetailExpand = rootView.findViewById(id);
      if (tvCoopDetailExpand == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type passes the lookup
      // and then fails here with ClassCastException.
      return new ItemCoopDetailExpandTextBinding((ConstraintLayout) rootView, tvCoopDetailExpand);
    }
    // getResourceName gives the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
