/*
 * Binds the dialog_chat_at layout, whose root is a LinearLayout. inflate builds the tree and calls
 * bind, which looks up ten child views by ID and refuses to build the binding if any is absent.
 * The root itself fills two slots, the private rootView and the public clDialogChatAt, so both
 * refer to the same object. Callers reach the edit text, RecyclerView, SmartRefreshLayout and
 * other views through public final fields that stay valid as long as the binding is held.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_chat.R;

public final class DialogChatAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root by cast rather than by ID lookup, so it
   * is public while rootView stays private.
   */
  @NonNull
  public final LinearLayout clDialogChatAt;

  @NonNull
  public final ConstraintLayout clDialogChatSec;

  @NonNull
  public final AppCompatEditText etChatAtSearch;

  @NonNull
  public final ImageView ivChatAtAll;

  @NonNull
  public final ImageView ivChatAtClose;

  /**
   * Typed as ConstraintLayout. The generic findViewById result is cast to this type, so the view
   * under ll_chat_at_all must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChatAtAll;

  @NonNull
  public final LinearLayout llChatAtSearch;

  @NonNull
  public final RecyclerView rvChatMember;

  @NonNull
  public final SmartRefreshLayout srlChatAt;

  @NonNull
  public final TextView tvChatAtSearchTips;

  @NonNull
  public final View vChatAtLine;

  private DialogChatAtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clDialogChatAt, @NonNull ConstraintLayout clDialogChatSec,
      @NonNull AppCompatEditText etChatAtSearch, @NonNull ImageView ivChatAtAll,
      @NonNull ImageView ivChatAtClose, @NonNull ConstraintLayout llChatAtAll,
      @NonNull LinearLayout llChatAtSearch, @NonNull RecyclerView rvChatMember,
      @NonNull SmartRefreshLayout srlChatAt, @NonNull TextView tvChatAtSearchTips,
      @NonNull View vChatAtLine) {
    this.rootView = rootView;
    this.clDialogChatAt = clDialogChatAt;
    this.clDialogChatSec = clDialogChatSec;
    this.etChatAtSearch = etChatAtSearch;
    this.ivChatAtAll = ivChatAtAll;
    this.ivChatAtClose = ivChatAtClose;
    this.llChatAtAll = llChatAtAll;
    this.llChatAtSearch = llChatAtSearch;
    this.rvChatMember = rvChatMember;
    this.srlChatAt = srlChatAt;
    this.tvChatAtSearchTips = tvChatAtSearchTips;
    this.vChatAtLine = vChatAtLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation because attachToRoot is false. When
   * attachToParent is true, the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogChatAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatAtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // The root needs no lookup and cannot be missing, so id is first assigned just before the
    // first check that can break.
    missingId: {
      LinearLayout clDialogChatAt = (LinearLayout) rootView;

      id = R.id.cl_dialog_chat_sec;
      ConstraintLayout clDialogChatSec = rootView.findViewById(id);
      if (clDialogChatSec == null) {
        break missingId;
      }

      id = R.id.et_chat_at_search;
      AppCompatEditText etChatAtSearch = rootView.findViewById(id);
      if (etChatAtSearch == null) {
        break missingId;
      }

      id = R.id.iv_chat_at_all;
      ImageView ivChatAtAll = rootView.findViewById(id);
      if (ivChatAtAll == null) {
        break missingId;
      }

      id = R.id.iv_chat_at_close;
      ImageView ivChatAtClose = rootView.findViewById(id);
      if (ivChatAtClose == null) {
        break missingId;
      }

      id = R.id.ll_chat_at_all;
      ConstraintLayout llChatAtAll = rootView.findViewById(id);
      if (llChatAtAll == null) {
        break missingId;
      }

      id = R.id.ll_chat_at_search;
      LinearLayout llChatAtSearch = rootView.findViewById(id);
      if (llChatAtSearch == null) {
        break missingId;
      }

      id = R.id.rv_chat_member;
      RecyclerView rvChatMember = rootView.findViewById(id);
      if (rvChatMember == null) {
        break missingId;
      }

      id = R.id.srl_chat_at;
      SmartRefreshLayout srlChatAt = rootView.findViewById(id);
      if (srlChatAt == null) {
        break missingId;
      }

      id = R.id.tv_chat_at_search_tips;
      TextView tvChatAtSearchTips = rootView.findViewById(id);
      if (tvChatAtSearchTips == null) {
        break missingId;
      }

      id = R.id.v_chat_at_line;
      View vChatAtLine = rootView.findViewById(id);
      if (vChatAtLine == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for clDialogChatAt. This is
      // reached only after all ten lookups succeeded.
      return new DialogChatAtBinding((LinearLayout) rootView, clDialogChatAt, clDialogChatSec,
          etChatAtSearch, ivChatAtAll, ivChatAtClose, llChatAtAll, llChatAtSearch, rvChatMember,
          srlChatAt, tvChatAtSearchTips, vChatAtLine);
    }
    // id still holds the failed ID. If, say, rv_chat_member is absent, the message names it even
    // though srl_chat_at and later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
