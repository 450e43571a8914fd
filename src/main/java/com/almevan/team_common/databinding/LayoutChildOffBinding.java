/*
 * Binds the layout with an OnOffView, a TextView and a plain View under a ConstraintLayout root.
 * The inflate overloads pass the new root to bind, which resolves the three ids in turn. It builds
 * the binding only when none is null, and otherwise throws with the missing id's resource name.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.OnOffView;

public final class LayoutChildOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the OnOffView from the widget package, so the view carrying this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final OnOffView oovOffDisturb;

  @NonNull
  public final TextView tvOffDisturb;

  @NonNull
  public final View vOffLine;

  private LayoutChildOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnOffView oovOffDisturb, @NonNull TextView tvOffDisturb, @NonNull View vOffLine) {
    this.rootView = rootView;
    this.oovOffDisturb = oovOffDisturb;
    this.tvOffDisturb = tvOffDisturb;
    this.vOffLine = vOffLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the ConstraintLayout itself; with attachToParent true the
   * parent must be non-null for the addView below.
   */
  @NonNull
  public static LayoutChildOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_child_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oov_off_disturb;
      OnOffView oovOffDisturb = rootView.findViewById(id);
      if (oovOffDisturb == null) {
        break missingId;
      }

      id = R.id.tv_off_disturb;
      TextView tvOffDisturb = rootView.findViewById(id);
      if (tvOffDisturb == null) {
        break missingId;
      }

      id = R.id.v_off_line;
      View vOffLine = rootView.findViewById(id);
      if (vOffLine == null) {
        break missingId;
      }

      // The root is not cast until here, and the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new LayoutChildOffBinding((ConstraintLayout) rootView, oovOffDisturb, tvOffDisturb,
          vOffLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
