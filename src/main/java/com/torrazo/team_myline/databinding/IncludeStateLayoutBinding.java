/*
 * Binds the state layout, a RelativeLayout root holding an empty-state panel, an error panel and
 * an error button. inflate creates the tree and bind resolves the three children by id. A binding
 * is returned only when all three are present; otherwise bind throws with the name of the first
 * missing id.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class IncludeStateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout stateLayoutEmpty;

  @NonNull
  public final LinearLayout stateLayoutError;

  /**
   * Typed as Button, so bind throws ClassCastException if the view with this id is another kind of
   * view.
   */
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
    // Inflated without attaching so that bind receives the layout root; a true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run empty panel, error panel, error button; if both panels are present but the
    // button is not, id holds R.id.state_layout_error_bt and the error names it.
    missingId: {
      id = R.id.state_layout_empty;
      LinearLayout stateLayoutEmpty = rootView.findViewById(id);
      if (stateLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.state_layout_error;
      LinearLayout stateLayoutError = rootView.findViewById(id);
      if (stateLayoutError == null) {
        break missingId;
      }

      id = R.id.state_layout_error_bt;
      Button stateLayoutErrorBt = rootView.findViewById(id);
      if (stateLayoutErrorBt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new IncludeStateLayoutBinding((RelativeLayout) rootView, stateLayoutEmpty,
          stateLayoutError, stateLayoutErrorBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
