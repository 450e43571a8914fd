/*
 * Binds the dialog_select_time layout: a date-time picker from an external library plus cancel and
 * confirm text views under a LinearLayout root. inflate produces the tree and bind resolves the
 * three children, throwing with the first missing id's resource name if any lookup fails. The
 * picker field gives callers the concrete picker type, so its own methods can be called without a
 * cast.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.loper7.date_time_picker.DateTimePicker;
import com.tordefen.team_leisurely.R;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's picker class; the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmation;

  private DialogSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull DateTimePicker dateTimePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmation) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirmation = tvConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the flag below alone decides whether the root is added to
    // the parent.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so assigning the result to DateTimePicker inserts a cast. A view
      // with this id but of another class throws ClassCastException here rather than reaching the
      // null check.
      id = R.id.dateTimePicker;
      DateTimePicker dateTimePicker = rootView.findViewById(id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // This id is written in snake_case, unlike the camelCase picker id above; each must match
      // the layout exactly.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirmation;
      TextView tvConfirmation = rootView.findViewById(id);
      if (tvConfirmation == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views; the root is cast to LinearLayout here.
      return new DialogSelectTimeBinding((LinearLayout) rootView, dateTimePicker, tvCancel,
          tvConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
