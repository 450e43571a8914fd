/*
 * Binds the widget_cooperation_reply_list layout, exposing its RecyclerView of replies and its
 * title TextView under a ConstraintLayout root. The inflate overloads create the tree and call
 * bind. bind resolves both children by ID and either returns a binding with both set or throws a
 * NullPointerException that names the first missing ID.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_cooperation.R;

public final class WidgetCooperationReplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCooperationReply;

  @NonNull
  public final TextView tvCoopReplyListTitle;

  /**
   * Private; bind creates the instance only after both lookups succeed.
   */
  private WidgetCooperationReplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCooperationReply, @NonNull TextView tvCoopReplyListTitle) {
    this.rootView = rootView;
    this.rvCooperationReply = rvCooperationReply;
    this.tvCoopReplyListTitle = tvCoopReplyListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static WidgetCooperationReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCooperationReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by the addView
    // call and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.widget_cooperation_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCooperationReplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being looked up, so a break reports the right one: if rv_cooperation_reply
    // is missing, the title is never looked up and the message names rv_cooperation_reply.
    missingId: {
      id = R.id.rv_cooperation_reply;
      RecyclerView rvCooperationReply = rootView.findViewById(id);
      if (rvCooperationReply == null) {
        break missingId;
      }

      id = R.id.tv_coop_reply_list_title;
      TextView tvCoopReplyListTitle = rootView.findViewById(id);
      if (tvCoopReplyListTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new WidgetCooperationReplyListBinding((ConstraintLayout) rootView,
          rvCooperationReply, tvCoopReplyListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
