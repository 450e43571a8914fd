/*
 * Holds final references to seven views of the activity_comment_input_land layout under its
 * LinearLayout root: a ConstraintLayout, an EditText, a FrameLayout, an ImageView, an inner
 * LinearLayout, a TextView and a plain View. inflate produces the tree, optionally attaches it,
 * and hands the root to bind, which resolves the seven ids in sequence and either builds the
 * binding or throws for the first one absent.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class ActivityCommentInputLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentInputContainerLand;

  @NonNull
  public final EditText edtCommentInputLand;

  @NonNull
  public final FrameLayout flCommentExpressionContainer;

  @NonNull
  public final ImageView ivTeamCommentExpressionLand;

  @NonNull
  public final LinearLayout llCommentAllContainerLand;

  @NonNull
  public final TextView tvCommentInputSendLand;

  @NonNull
  public final View vCommentInputBlankAreaLand;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCommentInputLandBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCommentInputContainerLand,
      @NonNull EditText edtCommentInputLand,
      @NonNull FrameLayout flCommentExpressionContainer,
      @NonNull ImageView ivTeamCommentExpressionLand,
      @NonNull LinearLayout llCommentAllContainerLand,
      @NonNull TextView tvCommentInputSendLand,
      @NonNull View vCommentInputBlankAreaLand) {
    this.rootView = rootView;
    this.clCommentInputContainerLand = clCommentInputContainerLand;
    this.edtCommentInputLand = edtCommentInputLand;
    this.flCommentExpressionContainer = flCommentExpressionContainer;
    this.ivTeamCommentExpressionLand = ivTeamCommentExpressionLand;
    this.llCommentAllContainerLand = llCommentAllContainerLand;
    this.tvCommentInputSendLand = tvCommentInputSendLand;
    this.vCommentInputBlankAreaLand = vCommentInputBlankAreaLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentInputLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentInputLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, because inflate with true would return parent and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_comment_input_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentInputLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A worked case: if the ConstraintLayout and EditText are found but
    // fl_comment_expression_container is not, the third check breaks out with id set to that
    // container's id, and the four later lookups never run.
    missingId: {
      id = R.id.cl_comment_input_container_land;
      ConstraintLayout clCommentInputContainerLand = rootView.findViewById(id);
      if (clCommentInputContainerLand == null) {
        break missingId;
      }

      id = R.id.edt_comment_input_land;
      EditText edtCommentInputLand = rootView.findViewById(id);
      if (edtCommentInputLand == null) {
        break missingId;
      }

      id = R.id.fl_comment_expression_container;
      FrameLayout flCommentExpressionContainer = rootView.findViewById(id);
      if (flCommentExpressionContainer == null) {
        break missingId;
      }

      id = R.id.iv_team_comment_expression_land;
      ImageView ivTeamCommentExpressionLand = rootView.findViewById(id);
      if (ivTeamCommentExpressionLand == null) {
        break missingId;
      }

      id = R.id.ll_comment_all_container_land;
      LinearLayout llCommentAllContainerLand = rootView.findViewById(id);
      if (llCommentAllContainerLand == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_send_land;
      TextView tvCommentInputSendLand = rootView.findViewById(id);
      if (tvCommentInputSendLand == null) {
        break missingId;
      }

      id = R.id.v_comment_input_blank_area_land;
      // The blank area is looked up as a plain View, so any view class with this id satisfies it.
      View vCommentInputBlankAreaLand = rootView.findViewById(id);
      if (vCommentInputBlankAreaLand == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a LinearLayout root
      // element.
      return new ActivityCommentInputLandBinding((LinearLayout) rootView,
          clCommentInputContainerLand, edtCommentInputLand, flCommentExpressionContainer,
          ivTeamCommentExpressionLand, llCommentAllContainerLand, tvCommentInputSendLand,
          vCommentInputBlankAreaLand);
    }
    // Only reached through a break, with id naming the missing view; getResourceName itself throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
