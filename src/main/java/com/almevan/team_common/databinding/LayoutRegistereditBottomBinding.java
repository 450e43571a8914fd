/*
 * Binds layout_registeredit_bottom, whose ConstraintLayout root holds an ImageView, a
 * RoundedImageView, an EditText and a TextView. inflate builds the tree and passes it to bind,
 * which finds the four children by ID and fails on the first one that is absent. tvNicename is an
 * EditText, so its content is editable input read through getText.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;

public final class LayoutRegistereditBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditNickname;

  @NonNull
  public final RoundedImageView ivIamge;

  /**
   * Typed EditText by the lookup in bind, so the layout element with this ID must be an EditText
   * or a subclass of it.
   */
  @NonNull
  public final EditText tvNicename;

  @NonNull
  public final TextView tvSure;

  private LayoutRegistereditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditNickname, @NonNull RoundedImageView ivIamge,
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
  public static LayoutRegistereditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistereditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only. The flag decides whether addView attaches
    // the root, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_registeredit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistereditBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_edit_nickname;
      ImageView ivEditNickname = rootView.findViewById(id);
      if (ivEditNickname == null) {
        break missingId;
      }

      id = R.id.iv_iamge;
      // The generic findViewById casts the found view to RoundedImageView, so a plain ImageView
      // under this ID would throw ClassCastException here.
      RoundedImageView ivIamge = rootView.findViewById(id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      EditText tvNicename = rootView.findViewById(id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. This line is reached only once all four lookups have
      // succeeded.
      return new LayoutRegistereditBottomBinding((ConstraintLayout) rootView, ivEditNickname,
          ivIamge, tvNicename, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
