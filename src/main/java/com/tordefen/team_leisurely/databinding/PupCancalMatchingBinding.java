/*
 * Holds typed, non-null references to the root and four children of the pup_cancal_matching
 * layout, so callers reach them as fields. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each child by id, then either builds the
 * object or throws naming the first id it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class PupCancalMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final LinearLayout lyPup;

  @NonNull
  public final TextView tvContent;

  private PupCancalMatchingBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnJump, @NonNull LinearLayout lyPup, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJump = btnJump;
    this.lyPup = lyPup;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupCancalMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupCancalMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. attachToRoot stays false so
    // the call returns the inflated root, which bind needs, rather than the parent. Attaching is
    // then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pup_cancal_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupCancalMatchingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the missing view: if btn_close is found
    // but btn_jump is not, the message names btn_jump.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.ly_pup;
      LinearLayout lyPup = rootView.findViewById(id);
      if (lyPup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails with ClassCastException.
      return new PupCancalMatchingBinding((LinearLayout) rootView, btnClose, btnJump, lyPup,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
