/*
 * Binds the dialog_add_topic layout, a LinearLayout root with one EditText and two TextViews, to
 * typed fields. inflate turns the layout resource into views and passes the root to bind. bind
 * finds the three children by ID and builds the binding only if all three exist; otherwise it
 * throws a NullPointerException naming the first one that is missing.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class DialogAddTopicBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAddTopic;

  @NonNull
  public final TextView tvAddSubmit;

  @NonNull
  public final TextView tvCommentNumber;

  private DialogAddTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText editAddTopic,
      @NonNull TextView tvAddSubmit, @NonNull TextView tvCommentNumber) {
    this.rootView = rootView;
    this.editAddTopic = editAddTopic;
    this.tvAddSubmit = tvAddSubmit;
    this.tvCommentNumber = tvCommentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so attachToParent true needs a non-null parent, and
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTopicBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null exits the block with id still naming that
    // view, which the message then reports.
    missingId: {
      id = R.id.edit_add_topic;
      EditText editAddTopic = rootView.findViewById(id);
      if (editAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_add_submit;
      TextView tvAddSubmit = rootView.findViewById(id);
      if (tvAddSubmit == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogAddTopicBinding((LinearLayout) rootView, editAddTopic, tvAddSubmit,
          tvCommentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
