/*
 * Binds the dialog_record layout: a VoiceButton, three ImageViews and three TextViews under a
 * ConstraintLayout root. Callers either inflate, which creates the layout and then binds it, or
 * call bind on a root they already have. bind checks the seven children in a fixed order and
 * throws for the first one that is missing. Only after all seven are found does the private
 * constructor run, so a returned binding never holds a null view.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.VoiceButton;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoiceButton btnWxVoice;

  @NonNull
  public final ImageView ivRecordBg;

  @NonNull
  public final ImageView ivRecordCancle;

  @NonNull
  public final ImageView ivRecordSubmit;

  @NonNull
  public final TextView tvCancleText;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvSubmitText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogRecordBinding(@NonNull ConstraintLayout rootView, @NonNull VoiceButton btnWxVoice,
      @NonNull ImageView ivRecordBg, @NonNull ImageView ivRecordCancle,
      @NonNull ImageView ivRecordSubmit, @NonNull TextView tvCancleText,
      @NonNull TextView tvRecordText, @NonNull TextView tvSubmitText) {
    this.rootView = rootView;
    this.btnWxVoice = btnWxVoice;
    this.ivRecordBg = ivRecordBg;
    this.ivRecordCancle = ivRecordCancle;
    this.ivRecordSubmit = ivRecordSubmit;
    this.tvCancleText = tvCancleText;
    this.tvRecordText = tvRecordText;
    this.tvSubmitText = tvSubmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must attach it before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives correct layout params while still
    // returning the layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it still holds the failed id when control breaks out of
    // the block below.
    int id;
    missingId: {
      // The VoiceButton lookup comes first. If it is absent, no other view is searched and the
      // error names btn_wx_voice.
      id = R.id.btn_wx_voice;
      VoiceButton btnWxVoice = rootView.findViewById(id);
      if (btnWxVoice == null) {
        break missingId;
      }

      id = R.id.iv_record_bg;
      ImageView ivRecordBg = rootView.findViewById(id);
      if (ivRecordBg == null) {
        break missingId;
      }

      id = R.id.iv_record_cancle;
      ImageView ivRecordCancle = rootView.findViewById(id);
      if (ivRecordCancle == null) {
        break missingId;
      }

      id = R.id.iv_record_submit;
      ImageView ivRecordSubmit = rootView.findViewById(id);
      if (ivRecordSubmit == null) {
        break missingId;
      }

      id = R.id.tv_cancle_text;
      TextView tvCancleText = rootView.findViewById(id);
      if (tvCancleText == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = rootView.findViewById(id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_submit_text;
      TextView tvSubmitText = rootView.findViewById(id);
      if (tvSubmitText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogRecordBinding((ConstraintLayout) rootView, btnWxVoice, ivRecordBg,
          ivRecordCancle, ivRecordSubmit, tvCancleText, tvRecordText, tvSubmitText);
    }
    // getResourceName turns the numeric id into a readable name for the message. Example: a
    // missing iv_record_submit gives "Missing required view with ID: " followed by its
    // package:id/iv_record_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
