/*
 * Binds the chat input bar layout, which covers text entry, send and record controls, a quote
 * strip and an emoji area with a pager and a list. Both inflate overloads route through bind. bind
 * takes the LinearLayout root as one reference and resolves the other eighteen children by ID in
 * alphabetical order of ID. It stops at the first missing view and throws with that ID's resource
 * name. A returned holder therefore has every field non-null, and every field points into the tree
 * that getRoot returns.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CustomViewPager;
import com.almevan.team_common.widget.RecordButton;
import com.tordefen.team_chat.R;

/**
 * ContentHead: 聊天界面底部操作(输入、发送、表情、更多操作等)
 */
public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordButton btnChatInputRecord;

  @NonNull
  public final Button btnChatSend;

  @NonNull
  public final ConstraintLayout clChatFace;

  @NonNull
  public final ConstraintLayout clChatQuote;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final ImageView ivChatFace;

  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final ImageView ivChatQuoteClear;

  @NonNull
  public final ImageView ivChatRecord;

  @NonNull
  public final LinearLayout llChatEmoji;

  /**
   * This is the same object as the private root: bind takes it from a cast of the root, not from a
   * lookup, so it can never be the reported missing view.
   */
  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final LinearLayout llChatInputEdit;

  @NonNull
  public final LinearLayout llChatPanel;

  @NonNull
  public final RecyclerView rvChatEmoji;

  /**
   * The lookup result is assigned to this declared type through an implicit cast, so the element
   * with ID rv_groups must be a RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvGroups;

  @NonNull
  public final TextView tvChatQuoteName;

  @NonNull
  public final TextView tvChatQuoteType;

  @NonNull
  public final View vPoint;

  @NonNull
  public final CustomViewPager vpChatEmoji;

  private LayoutChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecordButton btnChatInputRecord, @NonNull Button btnChatSend,
      @NonNull ConstraintLayout clChatFace, @NonNull ConstraintLayout clChatQuote,
      @NonNull AppCompatEditText etChatInput, @NonNull ImageView ivChatFace,
      @NonNull ImageView ivChatMore, @NonNull ImageView ivChatQuoteClear,
      @NonNull ImageView ivChatRecord, @NonNull LinearLayout llChatEmoji,
      @NonNull LinearLayout llChatInput, @NonNull LinearLayout llChatInputEdit,
      @NonNull LinearLayout llChatPanel, @NonNull RecyclerView rvChatEmoji,
      @NonNull RelativeLayout rvGroups, @NonNull TextView tvChatQuoteName,
      @NonNull TextView tvChatQuoteType, @NonNull View vPoint,
      @NonNull CustomViewPager vpChatEmoji) {
    this.rootView = rootView;
    this.btnChatInputRecord = btnChatInputRecord;
    this.btnChatSend = btnChatSend;
    this.clChatFace = clChatFace;
    this.clChatQuote = clChatQuote;
    this.etChatInput = etChatInput;
    this.ivChatFace = ivChatFace;
    this.ivChatMore = ivChatMore;
    this.ivChatQuoteClear = ivChatQuoteClear;
    this.ivChatRecord = ivChatRecord;
    this.llChatEmoji = llChatEmoji;
    this.llChatInput = llChatInput;
    this.llChatInputEdit = llChatInputEdit;
    this.llChatPanel = llChatPanel;
    this.rvChatEmoji = rvChatEmoji;
    this.rvGroups = rvGroups;
    this.tvChatQuoteName = tvChatQuoteName;
    this.tvChatQuoteType = tvChatQuoteType;
    this.vPoint = vPoint;
    this.vpChatEmoji = vpChatEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens by hand so that bind
    // receives the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports only the first gap in
    // lookup order. For example, if both iv_chat_more and v_point are absent, the checks pass
    // through iv_chat_face and stop at R.id.iv_chat_more. The message names that ID, and v_point
    // is never looked up.
    missingId: {
      id = R.id.btn_chat_input_record;
      RecordButton btnChatInputRecord = rootView.findViewById(id);
      if (btnChatInputRecord == null) {
        break missingId;
      }

      id = R.id.btn_chat_send;
      Button btnChatSend = rootView.findViewById(id);
      if (btnChatSend == null) {
        break missingId;
      }

      id = R.id.cl_chat_face;
      ConstraintLayout clChatFace = rootView.findViewById(id);
      if (clChatFace == null) {
        break missingId;
      }

      id = R.id.cl_chat_quote;
      ConstraintLayout clChatQuote = rootView.findViewById(id);
      if (clChatQuote == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      AppCompatEditText etChatInput = rootView.findViewById(id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_face;
      ImageView ivChatFace = rootView.findViewById(id);
      if (ivChatFace == null) {
        break missingId;
      }

      id = R.id.iv_chat_more;
      ImageView ivChatMore = rootView.findViewById(id);
      if (ivChatMore == null) {
        break missingId;
      }

      id = R.id.iv_chat_quote_clear;
      ImageView ivChatQuoteClear = rootView.findViewById(id);
      if (ivChatQuoteClear == null) {
        break missingId;
      }

      id = R.id.iv_chat_record;
      ImageView ivChatRecord = rootView.findViewById(id);
      if (ivChatRecord == null) {
        break missingId;
      }

      id = R.id.ll_chat_emoji;
      LinearLayout llChatEmoji = rootView.findViewById(id);
      if (llChatEmoji == null) {
        break missingId;
      }

      // No lookup or null check is needed, because this is the root itself. A root that is not a
      // LinearLayout fails here with ClassCastException, after the first nine lookups have already
      // passed.
      LinearLayout llChatInput = (LinearLayout) rootView;

      id = R.id.ll_chat_input_edit;
      LinearLayout llChatInputEdit = rootView.findViewById(id);
      if (llChatInputEdit == null) {
        break missingId;
      }

      id = R.id.ll_chat_panel;
      LinearLayout llChatPanel = rootView.findViewById(id);
      if (llChatPanel == null) {
        break missingId;
      }

      id = R.id.rv_chat_emoji;
      RecyclerView rvChatEmoji = rootView.findViewById(id);
      if (rvChatEmoji == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RelativeLayout rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_chat_quote_name;
      TextView tvChatQuoteName = rootView.findViewById(id);
      if (tvChatQuoteName == null) {
        break missingId;
      }

      id = R.id.tv_chat_quote_type;
      TextView tvChatQuoteType = rootView.findViewById(id);
      if (tvChatQuoteType == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.vp_chat_emoji;
      // CustomViewPager is resolved like the framework views, so its XML element must be that
      // class or a subclass for the implicit cast to pass.
      CustomViewPager vpChatEmoji = rootView.findViewById(id);
      if (vpChatEmoji == null) {
        break missingId;
      }

      // The root is cast again here and is the same object passed as llChatInput, so the private
      // root and that public field share one view.
      return new LayoutChatInputBinding((LinearLayout) rootView, btnChatInputRecord, btnChatSend,
          clChatFace, clChatQuote, etChatInput, ivChatFace, ivChatMore, ivChatQuoteClear,
          ivChatRecord, llChatEmoji, llChatInput, llChatInputEdit, llChatPanel, rvChatEmoji,
          rvGroups, tvChatQuoteName, tvChatQuoteType, vPoint, vpChatEmoji);
    }
    // This is reached only through a break, so id is the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
