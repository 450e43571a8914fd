/*
 * Binds the nickname editing layout, whose root is a CustomLinearLayout, to nine typed child views
 * including two edit fields. inflate creates the view tree and optionally attaches it, then defers
 * to bind; bind resolves each id in the listed order and builds the holder only when all nine are
 * present, otherwise it throws naming the first absent id. The holder keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.tordefen.team_chat.R;

public final class ActivityEditUserNicNameBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which fixes its type as CustomLinearLayout for
   * callers.
   */
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final AppCompatEditText acetEditName;

  @NonNull
  public final AppCompatEditText acetEditPlu;

  @NonNull
  public final CommTitleBar ctbEdit;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvEditDesc;

  @NonNull
  public final TextView tvEditHintName;

  @NonNull
  public final TextView tvEditNums;

  @NonNull
  public final View vEditLine;

  private ActivityEditUserNicNameBinding(@NonNull CustomLinearLayout rootView,
      @NonNull AppCompatEditText acetEditName, @NonNull AppCompatEditText acetEditPlu,
      @NonNull CommTitleBar ctbEdit, @NonNull ImageView ivEditClear, @NonNull LinearLayout llInput,
      @NonNull TextView tvEditDesc, @NonNull TextView tvEditHintName, @NonNull TextView tvEditNums,
      @NonNull View vEditLine) {
    this.rootView = rootView;
    this.acetEditName = acetEditName;
    this.acetEditPlu = acetEditPlu;
    this.ctbEdit = ctbEdit;
    this.ivEditClear = ivEditClear;
    this.llInput = llInput;
    this.tvEditDesc = tvEditDesc;
    this.tvEditHintName = tvEditHintName;
    this.tvEditNums = tvEditNums;
    this.vEditLine = vEditLine;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserNicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserNicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_nic_name, parent, false);
    // Attachment happens here rather than inside the inflater; with attachToParent true the parent
    // must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserNicNameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found; if acet_edit_plu is absent, acet_edit_name passes, id becomes acet_edit_plu,
    // and control skips to the error code without trying the other seven.
    missingId: {
      id = R.id.acet_edit_name;
      AppCompatEditText acetEditName = rootView.findViewById(id);
      if (acetEditName == null) {
        break missingId;
      }

      id = R.id.acet_edit_plu;
      AppCompatEditText acetEditPlu = rootView.findViewById(id);
      if (acetEditPlu == null) {
        break missingId;
      }

      id = R.id.ctb_edit;
      CommTitleBar ctbEdit = rootView.findViewById(id);
      if (ctbEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit_clear;
      ImageView ivEditClear = rootView.findViewById(id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_edit_desc;
      TextView tvEditDesc = rootView.findViewById(id);
      if (tvEditDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint_name;
      TextView tvEditHintName = rootView.findViewById(id);
      if (tvEditHintName == null) {
        break missingId;
      }

      id = R.id.tv_edit_nums;
      TextView tvEditNums = rootView.findViewById(id);
      if (tvEditNums == null) {
        break missingId;
      }

      id = R.id.v_edit_line;
      View vEditLine = rootView.findViewById(id);
      if (vEditLine == null) {
        break missingId;
      }

      // The root is cast to CustomLinearLayout, so a layout whose top element is another type
      // throws ClassCastException even when all nine children exist.
      return new ActivityEditUserNicNameBinding((CustomLinearLayout) rootView, acetEditName,
          acetEditPlu, ctbEdit, ivEditClear, llInput, tvEditDesc, tvEditHintName, tvEditNums,
          vEditLine);
    }
    // getResources on the root supplies the resource table used to name the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
