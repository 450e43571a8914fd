/*
 * Wraps an inflated no_data_view layout, holding its root and three child views. The llEmpty field
 * is the root itself, obtained by a cast. The other two text views and the image view are found by
 * id in bind. inflate builds the layout and passes its root to bind, which throws naming the first
 * missing id if any lookup fails.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

/**
 * A view binding class for the view 'no_data_view.xml'.
 */
public final class NoDataViewBinding implements ViewBinding {
  /**
   * The same object as llEmpty; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Set from the root rather than looked up, so it always equals rootView.
   */
  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final TextView tvBlend;

  @NonNull
  public final TextView tvEmpty;

  private NoDataViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayoutCompat llEmpty, @NonNull TextView tvBlend, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvBlend = tvBlend;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing iv_empty is reported even when the
      // root has the wrong type.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root view itself is the llEmpty container.
      LinearLayoutCompat llEmpty = (LinearLayoutCompat) rootView;

      // id now moves on from iv_empty, because the llEmpty step above needs no id.
      id = R.id.tv_blend;
      TextView tvBlend = rootView.findViewById(id);
      if (tvBlend == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed both as the root and as llEmpty.
      return new NoDataViewBinding((LinearLayoutCompat) rootView, ivEmpty, llEmpty, tvBlend,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
