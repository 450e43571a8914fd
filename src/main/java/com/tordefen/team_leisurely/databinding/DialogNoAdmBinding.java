/*
 * Binds the dialog_no_adm layout. inflate builds the tree, and bind looks up a confirm button, an
 * inner layout and a content text view; a binding exists only when all three are found. bind
 * throws NullPointerException naming the first absent id, and it casts the root to LinearLayout,
 * so the layout's top element must be one.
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

public final class DialogNoAdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout lyPup;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind, so every argument here has already been checked as non-null.
   */
  private DialogNoAdmBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout lyPup, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lyPup = lyPup;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional add is done separately below. In both
    // cases the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_no_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdmBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, layout, text. That order decides which id the exception
    // names when more than one is missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with the missing-id message.
      return new DialogNoAdmBinding((LinearLayout) rootView, btnConfirm, lyPup, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
