/*
 * Holds typed references to the six child views of the widget_cooperation_expand_view layout and
 * to its ConstraintLayout root. Both inflate overloads build the tree from that layout and pass it
 * to bind. bind looks up each child by ID in a fixed order and creates an instance only if every
 * lookup succeeds, so callers can use the public fields without null checks. The tree is placed in
 * a hierarchy through getRoot.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.ExpandTextView;
import com.tordefen.team_cooperation.R;

public final class WidgetCooperationExpandViewBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandTextView etvPackUpContentText;

  @NonNull
  public final FrameLayout flEtvPackUpContent;

  @NonNull
  public final RecyclerView rvExpandPic;

  @NonNull
  public final TextView tvCoopDetailExpand;

  @NonNull
  public final TextView tvCoopPackUp;

  @NonNull
  public final TextView tvCoopPublishTime;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private WidgetCooperationExpandViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandTextView etvPackUpContentText, @NonNull FrameLayout flEtvPackUpContent,
      @NonNull RecyclerView rvExpandPic, @NonNull TextView tvCoopDetailExpand,
      @NonNull TextView tvCoopPackUp, @NonNull TextView tvCoopPublishTime) {
    this.rootView = rootView;
    this.etvPackUpContentText = etvPackUpContentText;
    this.flEtvPackUpContent = flEtvPackUpContent;
    this.rvExpandPic = rvExpandPic;
    this.tvCoopDetailExpand = tvCoopDetailExpand;
    this.tvCoopPackUp = tvCoopPackUp;
    this.tvCoopPublishTime = tvCoopPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and left
   * detached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static WidgetCooperationExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCooperationExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is given only so it can supply layout params, and
    // the view is added by hand below. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_cooperation_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCooperationExpandViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if rv_expand_pic is absent, the first two lookups succeed, id
    // ends as R.id.rv_expand_pic, and the exception below names that resource.
    missingId: {
      id = R.id.etv_pack_up_content_text;
      ExpandTextView etvPackUpContentText = rootView.findViewById(id);
      if (etvPackUpContentText == null) {
        break missingId;
      }

      id = R.id.fl_etv_pack_up_content;
      FrameLayout flEtvPackUpContent = rootView.findViewById(id);
      if (flEtvPackUpContent == null) {
        break missingId;
      }

      id = R.id.rv_expand_pic;
      RecyclerView rvExpandPic = rootView.findViewById(id);
      if (rvExpandPic == null) {
        break missingId;
      }

      id = R.id.tv_coop_detail_expand;
      TextView tvCoopDetailExpand = rootView.findViewById(id);
      if (tvCoopDetailExpand == null) {
        break missingId;
      }

      id = R.id.tv_coop_pack_up;
      TextView tvCoopPackUp = rootView.findViewById(id);
      if (tvCoopPackUp == null) {
        break missingId;
      }

      id = R.id.tv_coop_publish_time;
      TextView tvCoopPublishTime = rootView.findViewById(id);
      if (tvCoopPublishTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even when all six children are found.
      return new WidgetCooperationExpandViewBinding((ConstraintLayout) rootView,
          etvPackUpContentText, flEtvPackUpContent, rvExpandPic, tvCoopDetailExpand, tvCoopPackUp,
          tvCoopPublishTime);
    }
    // Reached only through a break; getResourceName gives the full "package:id/name" form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
