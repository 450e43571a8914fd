/*
 * View binding for common_comment_layout. It exposes the ConstraintLayout root as
 * clCommonCommentContainer, plus the comment input, an expression icon, a rounded avatar and a
 * send text view. bind checks the four child ids in order and throws on the first one missing,
 * naming that id. When every lookup succeeds, it returns a binding that holds all the views.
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

public final class CommonCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonCommentContainer;

  @NonNull
  public final EditText edtCommentInput;

  @NonNull
  public final ImageView ivTeamCommentExpression;

  /**
   * RoundedImageView comes from the makeramen rounded image library, so the layout view with this
   * id must be of that class.
   */
  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final TextView tvCommentInputSend;

  private CommonCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonCommentContainer, @NonNull EditText edtCommentInput,
      @NonNull ImageView ivTeamCommentExpression, @NonNull RoundedImageView ivUserAvatar,
      @NonNull TextView tvCommentInputSend) {
    this.rootView = rootView;
    this.clCommonCommentContainer = clCommonCommentContainer;
    this.edtCommentInput = edtCommentInput;
    this.ivTeamCommentExpression = ivTeamCommentExpression;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCommentInputSend = tvCommentInputSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be the reason for the
      // exception.
      ConstraintLayout clCommonCommentContainer = (ConstraintLayout) rootView;

      // Lookups run input, expression icon, avatar, send. For example, if both the avatar and the
      // send view are missing, only iv_user_avatar is reported.
      id = R.id.edt_comment_input;
      EditText edtCommentInput = rootView.findViewById(id);
      if (edtCommentInput == null) {
        break missingId;
      }

      id = R.id.iv_team_comment_expression;
      ImageView ivTeamCommentExpression = rootView.findViewById(id);
      if (ivTeamCommentExpression == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_send;
      TextView tvCommentInputSend = rootView.findViewById(id);
      if (tvCommentInputSend == null) {
        break missingId;
      }

      // The same root object is passed both as the root and as clCommonCommentContainer.
      return new CommonCommentLayoutBinding((ConstraintLayout) rootView, clCommonCommentContainer,
          edtCommentInput, ivTeamCommentExpression, ivUserAvatar, tvCommentInputSend);
    }
    // This is reached only after a break, with id still set to the first child view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
