/*
 * Binds the layout_item_dynamic_icons layout to typed final fields, so callers reach its nine
 * child views without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind can also wrap a tree inflated elsewhere. Each reference is resolved
 * once, so a binding stays tied to the tree it was built from. If a layout lacks one of the IDs,
 * bind fails with an exception naming it, instead of the failure appearing later when a field is
 * used.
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

public final class LayoutItemDynamicIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private LayoutItemDynamicIconsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivComment, @NonNull ImageView ivZan,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llShare, @NonNull TextView tvCollection, @NonNull TextView tvComment,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivZan = ivZan;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llShare = llShare;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attachment, if asked for, happens next through addView, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_dynamic_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicIconsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a check breaks out of this block, id holds the ID of the
    // first missing view. For example, if iv_collection is found but iv_comment is not, the
    // message names iv_comment and the later IDs are never searched.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutItemDynamicIconsBinding((LinearLayout) rootView, ivCollection, ivComment,
          ivZan, llCollection, llComment, llShare, tvCollection, tvComment, tvShare);
    }
    // getResourceName gives the full package:type/entry form, so the exception text points at the
    // exact layout ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
