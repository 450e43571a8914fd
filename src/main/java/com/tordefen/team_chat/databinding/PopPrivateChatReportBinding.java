/*
 * Binds a small popup layout that has a title text view and a cancel text view under a
 * LinearLayout root. Both inflate overloads delegate to bind, which needs both IDs present. bind
 * checks tv_pop_cancle before tv_pop_title and reports the first one that is absent.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class PopPrivateChatReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopCancle;

  @NonNull
  public final TextView tvPopTitle;

  private PopPrivateChatReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopCancle, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.tvPopCancle = tvPopCancle;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivateChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivateChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout's own root. Attaching
    // happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_private_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivateChatReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_pop_cancle;
      TextView tvPopCancle = rootView.findViewById(id);
      if (tvPopCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. If the root is any other type, both lookups succeed
      // and the failure comes here as ClassCastException instead.
      return new PopPrivateChatReportBinding((LinearLayout) rootView, tvPopCancle, tvPopTitle);
    }
    // If both text views are missing, id still holds R.id.tv_pop_cancle, since the block breaks
    // before the title lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
