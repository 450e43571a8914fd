/*
 * Inflates the layout_reigsteredit_bottom layout and keeps typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads lead into bind, which looks
 * up each child by id in a fixed order. bind builds the binding only when all four are found and
 * otherwise throws. The constructor is private, so bind is the only path to an instance.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.ExpandRoundImageView;

public final class LayoutReigstereditBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditNickname;

  @NonNull
  public final ExpandRoundImageView ivIamge;

  @NonNull
  public final EditText tvNicename;

  @NonNull
  public final TextView tvSure;

  private LayoutReigstereditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditNickname, @NonNull ExpandRoundImageView ivIamge,
      @NonNull EditText tvNicename, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivEditNickname = ivEditNickname;
    this.ivIamge = ivIamge;
    this.tvNicename = tvNicename;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReigstereditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReigstereditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the
    // inflated view itself is returned as the root. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_reigsteredit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReigstereditBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labelled block
    // leaves id pointing at the first missing view.
    missingId: {
      id = R.id.iv_edit_nickname;
      ImageView ivEditNickname = (ImageView) rootView.findViewById(id);
      if (ivEditNickname == null) {
        break missingId;
      }

      id = R.id.iv_iamge;
      ExpandRoundImageView ivIamge = (ExpandRoundImageView) rootView.findViewById(id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      EditText tvNicename = (EditText) rootView.findViewById(id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new LayoutReigstereditBottomBinding((ConstraintLayout) rootView, ivEditNickname,
          ivIamge, tvNicename, tvSure);
    }
    // The id is turned into its resource name so the message names the view; for example, if only
    // tv_sure is absent, the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
