/*
 * Binds a list-style popup layout: a LinearLayout root holding a RecyclerView and a cancel
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * two children by id and throws with the resource name of the first one missing.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class PopCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to this field rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout clRootCommonListPop;

  @NonNull
  public final RecyclerView rvCommonListPop;

  @NonNull
  public final TextView tvCommonListPopCancel;

  private PopCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRootCommonListPop, @NonNull RecyclerView rvCommonListPop,
      @NonNull TextView tvCommonListPopCancel) {
    this.rootView = rootView;
    this.clRootCommonListPop = clRootCommonListPop;
    this.rvCommonListPop = rvCommonListPop;
    this.tvCommonListPopCancel = tvCommonListPopCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the parent is given only for layout params. With
    // attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.pop_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This step has no id lookup and cannot break out, so id is set only by the two lookups
      // below before an error is reported. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout clRootCommonListPop = (LinearLayout) rootView;

      id = R.id.rv_common_list_pop;
      RecyclerView rvCommonListPop = rootView.findViewById(id);
      if (rvCommonListPop == null) {
        break missingId;
      }

      id = R.id.tv_common_list_pop_cancel;
      TextView tvCommonListPopCancel = rootView.findViewById(id);
      if (tvCommonListPopCancel == null) {
        break missingId;
      }

      return new PopCommonListBinding((LinearLayout) rootView, clRootCommonListPop, rvCommonListPop,
          tvCommonListPopCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
