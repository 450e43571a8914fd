/*
 * Gives typed access to the views of the page-state layout: an empty panel, an error panel and the
 * error panel's button. inflate always routes through bind, which checks the three ids in a fixed
 * order and builds a holder around the RelativeLayout root only if all are present.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class IncludeStateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout stateLayoutEmpty;

  @NonNull
  public final LinearLayout stateLayoutError;

  @NonNull
  public final Button stateLayoutErrorBt;

  private IncludeStateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout stateLayoutEmpty, @NonNull LinearLayout stateLayoutError,
      @NonNull Button stateLayoutErrorBt) {
    this.rootView = rootView;
    this.stateLayoutEmpty = stateLayoutEmpty;
    this.stateLayoutError = stateLayoutError;
    this.stateLayoutErrorBt = stateLayoutErrorBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view twice. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks to the code after
    // it, with id still holding the id that failed.
    missingId: {
      id = R.id.state_layout_empty;
      LinearLayout stateLayoutEmpty = (LinearLayout) rootView.findViewById(id);
      if (stateLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.state_layout_error;
      LinearLayout stateLayoutError = (LinearLayout) rootView.findViewById(id);
      if (stateLayoutError == null) {
        break missingId;
      }

      id = R.id.state_layout_error_bt;
      Button stateLayoutErrorBt = (Button) rootView.findViewById(id);
      if (stateLayoutErrorBt == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // RelativeLayout.
      return new IncludeStateLayoutBinding((RelativeLayout) rootView, stateLayoutEmpty,
          stateLayoutError, stateLayoutErrorBt);
    }
    // getResourceName turns the numeric id back into its resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
