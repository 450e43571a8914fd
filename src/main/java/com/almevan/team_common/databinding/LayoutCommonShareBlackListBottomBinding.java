/*
 * Binds a LinearLayout whose three TextViews sit under ids with the common_pop prefix: black list,
 * cancel and share. The inflate overloads hand the root to bind, which finds the three views in
 * that order. It returns a binding, or throws a NullPointerException naming the first id that is
 * absent.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutCommonShareBlackListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonPopBlackList;

  @NonNull
  public final TextView tvCommonPopCancel;

  @NonNull
  public final TextView tvCommonPopShare;

  /**
   * Only bind constructs this, so every field is set to a view already checked for null.
   */
  private LayoutCommonShareBlackListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonPopBlackList, @NonNull TextView tvCommonPopCancel,
      @NonNull TextView tvCommonPopShare) {
    this.rootView = rootView;
    this.tvCommonPopBlackList = tvCommonPopBlackList;
    this.tvCommonPopCancel = tvCommonPopCancel;
    this.tvCommonPopShare = tvCommonPopShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned detached, without layout params from a parent.
   */
  @NonNull
  public static LayoutCommonShareBlackListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonShareBlackListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_share_black_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonShareBlackListBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_common_pop_cancel and tv_common_pop_share are both absent, the break happens at cancel
    // and the message reports only that id.
    missingId: {
      id = R.id.tv_common_pop_black_list;
      TextView tvCommonPopBlackList = rootView.findViewById(id);
      if (tvCommonPopBlackList == null) {
        break missingId;
      }

      id = R.id.tv_common_pop_cancel;
      TextView tvCommonPopCancel = rootView.findViewById(id);
      if (tvCommonPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_pop_share;
      TextView tvCommonPopShare = rootView.findViewById(id);
      if (tvCommonPopShare == null) {
        break missingId;
      }

      // Casts the root last; a non-LinearLayout root raises ClassCastException even though every
      // child was found.
      return new LayoutCommonShareBlackListBottomBinding((LinearLayout) rootView,
          tvCommonPopBlackList, tvCommonPopCancel, tvCommonPopShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
