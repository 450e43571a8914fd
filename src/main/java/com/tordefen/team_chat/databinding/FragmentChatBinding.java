/*
 * Binds the chat fragment layout: a title bar, a refresh wrapper, a list, two text views, a
 * divider and an included input section. inflate builds the tree from R.layout.fragment_chat and
 * passes it to bind. bind resolves each child in order and throws on the first missing ID. The
 * included section is not stored as a raw view. Its root is passed to LayoutChatInputBinding.bind,
 * so includeChat exposes that layout's own typed fields. The root view doubles as clChatRoot.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_chat.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final CommTitleBar ctbChat;

  /**
   * Holds a nested binding for the included layout, not a View. Reach its children through this
   * object's fields.
   */
  @NonNull
  public final LayoutChatInputBinding includeChat;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout srfChat;

  @NonNull
  public final TextView tvAddAnim;

  @NonNull
  public final TextView tvReadMsg;

  @NonNull
  public final View vChatLine;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoot, @NonNull CommTitleBar ctbChat,
      @NonNull LayoutChatInputBinding includeChat, @NonNull RelativeLayout rlChat,
      @NonNull RecyclerView rvChat, @NonNull SmartRefreshLayout srfChat,
      @NonNull TextView tvAddAnim, @NonNull TextView tvReadMsg, @NonNull View vChatLine) {
    this.rootView = rootView;
    this.clChatRoot = clChatRoot;
    this.ctbChat = ctbChat;
    this.includeChat = includeChat;
    this.rlChat = rlChat;
    this.rvChat = rvChat;
    this.srfChat = srfChat;
    this.tvAddAnim = tvAddAnim;
    this.tvReadMsg = tvReadMsg;
    this.vChatLine = vChatLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the view is added to
    // the parent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout,
      // before any child is checked.
      ConstraintLayout clChatRoot = (ConstraintLayout) rootView;

      id = R.id.ctb_chat;
      CommTitleBar ctbChat = (CommTitleBar) rootView.findViewById(id);
      if (ctbChat == null) {
        break missingId;
      }

      id = R.id.include_chat;
      // The include is found by its own ID in this layout.
      View includeChat = rootView.findViewById(id);
      // The include is null-checked before it is delegated, so a missing include is reported under
      // include_chat rather than surfacing inside the nested bind.
      if (includeChat == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // the missing-ID message below.
      LayoutChatInputBinding binding_includeChat = LayoutChatInputBinding.bind(includeChat);

      id = R.id.rl_chat;
      RelativeLayout rlChat = (RelativeLayout) rootView.findViewById(id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srf_chat;
      SmartRefreshLayout srfChat = (SmartRefreshLayout) rootView.findViewById(id);
      if (srfChat == null) {
        break missingId;
      }

      id = R.id.tv_add_anim;
      TextView tvAddAnim = (TextView) rootView.findViewById(id);
      if (tvAddAnim == null) {
        break missingId;
      }

      id = R.id.tv_read_msg;
      TextView tvReadMsg = (TextView) rootView.findViewById(id);
      if (tvReadMsg == null) {
        break missingId;
      }

      id = R.id.v_chat_line;
      View vChatLine = rootView.findViewById(id);
      if (vChatLine == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, clChatRoot, ctbChat,
          binding_includeChat, rlChat, rvChat, srfChat, tvAddAnim, tvReadMsg, vChatLine);
    }
    // id names the first lookup that failed. For example, if rv_chat is absent, the title bar and
    // include have already bound and the message ends in ":id/rv_chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
