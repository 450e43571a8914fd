/*
 * Binds the update dialog layout: a LinearLayout root holding close and jump buttons, an inner
 * LinearLayout, a progress bar and a content text view. Callers get a binding from inflate or by
 * passing an existing view to bind. bind checks all five children and reports the first missing
 * one by resource name.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_main.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final LinearLayout lyPup;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnJump, @NonNull LinearLayout lyPup, @NonNull ProgressBar progressUpdate,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJump = btnJump;
    this.lyPup = lyPup;
    this.progressUpdate = progressUpdate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the dialog's root
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When this is true, parent must be non-null; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. If progress_update is absent, for example, the
    // lookup of tv_content never runs, and the message names progress_update.
    int id;
    // Any null lookup breaks out of this block to the exception below.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = (Button) rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.ly_pup;
      LinearLayout lyPup = (LinearLayout) rootView.findViewById(id);
      if (lyPup == null) {
        break missingId;
      }

      id = R.id.progress_update;
      ProgressBar progressUpdate = (ProgressBar) rootView.findViewById(id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; a different root throws
      // ClassCastException here.
      return new DialogUpdateBinding((LinearLayout) rootView, btnClose, btnJump, lyPup,
          progressUpdate, tvContent);
    }
    // getResourceName gives the missing view's name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
