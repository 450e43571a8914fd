/*
 * Binds the dialog_team_comment_full_screen layout. Its ConstraintLayout root holds a comment
 * list, an input container, an expression icon, a rounded avatar image and three text views for
 * the input, send and title. inflate builds the tree and bind resolves the seven children by id.
 * bind throws with the first missing id's resource name, so a returned binding always has every
 * field set. The binding only holds references: the list gets no adapter or layout manager from
 * it, and the text views get no listeners. Callers set up all behaviour on the fields they read.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class DialogTeamCommentFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the layout element with this id must be a ConstraintLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clTeamCommentInputContainerLand;

  @NonNull
  public final ImageView ivTeamCommentExpressionLand;

  /**
   * Typed with the rounded image view class from an external library. The layout must declare that
   * class for this id, because a plain ImageView fails the cast.
   */
  @NonNull
  public final RoundedImageView ivUserAvatarLand;

  /**
   * Only the reference is kept. An adapter and layout manager must be attached before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView rvTeamCommentLand;

  /**
   * Declared as TextView. An EditText also fits, since it extends TextView, but callers see only
   * the TextView API through this field.
   */
  @NonNull
  public final TextView tvCommentInputLand;

  @NonNull
  public final TextView tvCommentInputSendLand;

  @NonNull
  public final TextView tvTeamCommentTitleLand;

  private DialogTeamCommentFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeamCommentInputContainerLand,
      @NonNull ImageView ivTeamCommentExpressionLand, @NonNull RoundedImageView ivUserAvatarLand,
      @NonNull RecyclerView rvTeamCommentLand, @NonNull TextView tvCommentInputLand,
      @NonNull TextView tvCommentInputSendLand, @NonNull TextView tvTeamCommentTitleLand) {
    this.rootView = rootView;
    this.clTeamCommentInputContainerLand = clTeamCommentInputContainerLand;
    this.ivTeamCommentExpressionLand = ivTeamCommentExpressionLand;
    this.ivUserAvatarLand = ivUserAvatarLand;
    this.rvTeamCommentLand = rvTeamCommentLand;
    this.tvCommentInputLand = tvCommentInputLand;
    this.tvCommentInputSendLand = tvCommentInputSendLand;
    this.tvTeamCommentTitleLand = tvTeamCommentTitleLand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamCommentFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamCommentFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating; attachToRoot stays false and the optional
    // add happens right after.
    View root = inflater.inflate(R.layout.dialog_team_comment_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamCommentFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow in the constructor's argument order. Each stores its id first, so the
    // break reports exactly the absent view, and the first absent one in this order wins.
    missingId: {
      id = R.id.cl_team_comment_input_container_land;
      ConstraintLayout clTeamCommentInputContainerLand = rootView.findViewById(id);
      if (clTeamCommentInputContainerLand == null) {
        break missingId;
      }

      id = R.id.iv_team_comment_expression_land;
      ImageView ivTeamCommentExpressionLand = rootView.findViewById(id);
      if (ivTeamCommentExpressionLand == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_land;
      // The generic findViewById result is cast on assignment, so a plain ImageView under this id
      // throws ClassCastException before the null check runs.
      RoundedImageView ivUserAvatarLand = rootView.findViewById(id);
      if (ivUserAvatarLand == null) {
        break missingId;
      }

      id = R.id.rv_team_comment_land;
      RecyclerView rvTeamCommentLand = rootView.findViewById(id);
      if (rvTeamCommentLand == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_land;
      TextView tvCommentInputLand = rootView.findViewById(id);
      if (tvCommentInputLand == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_send_land;
      TextView tvCommentInputSendLand = rootView.findViewById(id);
      if (tvCommentInputSendLand == null) {
        break missingId;
      }

      id = R.id.tv_team_comment_title_land;
      TextView tvTeamCommentTitleLand = rootView.findViewById(id);
      if (tvTeamCommentTitleLand == null) {
        break missingId;
      }

      // All seven children are non-null here; the root is cast to ConstraintLayout only at this
      // point.
      return new DialogTeamCommentFullScreenBinding((ConstraintLayout) rootView,
          clTeamCommentInputContainerLand, ivTeamCommentExpressionLand, ivUserAvatarLand,
          rvTeamCommentLand, tvCommentInputLand, tvCommentInputSendLand, tvTeamCommentTitleLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
