/*
 * Binds the list_msgright_item layout, holding its single answer text view found by id under a
 * RelativeLayout root. inflate adds the view to the parent itself only when asked, then passes the
 * root to bind. bind throws a NullPointerException naming the id if that view is absent.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_main.R;

public final class ListMsgrightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerUpTv;

  private ListMsgrightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerUpTv) {
    this.rootView = rootView;
    this.answerUpTv = answerUpTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMsgrightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMsgrightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind gets this item's root rather than the parent;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_msgright_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMsgrightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, a break here always means answer_up_tv was missing.
    missingId: {
      id = R.id.answer_up_tv;
      TextView answerUpTv = rootView.findViewById(id);
      if (answerUpTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ListMsgrightItemBinding((RelativeLayout) rootView, answerUpTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
