/*
 * Binds the "more" panel layout to its one list view under a ConstraintLayout root. inflate builds
 * the tree from R.layout.fragment_chat_more and passes it to bind. bind throws with the resource
 * name if rv_chat_more is absent.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_chat.R;

public final class FragmentChatMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatMore;

  private FragmentChatMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatMore) {
    this.rootView = rootView;
    this.rvChatMore = rvChatMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only leave id set to rv_chat_more.
      id = R.id.rv_chat_more;
      RecyclerView rvChatMore = (RecyclerView) rootView.findViewById(id);
      if (rvChatMore == null) {
        break missingId;
      }

      // The root cast runs only after the list is found, so a non-ConstraintLayout root fails here
      // with a ClassCastException.
      return new FragmentChatMoreBinding((ConstraintLayout) rootView, rvChatMore);
    }
    // The message names the entry as package:id/rv_chat_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
