/*
 * Binds the widget_cooperation_help_detail_view layout: a ConstraintLayout root holding seven
 * required children. Two are CooperationExpandView instances told apart only by their IDs; the
 * rest are an avatar, three text views and a divider. Inflation and binding work as in the other
 * bindings: inflate builds the tree without the inflater attaching it, optionally adds it to the
 * parent, then calls bind. bind resolves each ID in declaration order and throws on the first one
 * that is missing.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.widget.CooperationExpandView;

public final class WidgetCooperationHelpDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with coopHelpExpandView, so code must pick between them by field, not by type.
   */
  @NonNull
  public final CooperationExpandView coopExpandView;

  @NonNull
  public final CooperationExpandView coopHelpExpandView;

  @NonNull
  public final RoundedImageView ivCoopReplyUserAvatar;

  @NonNull
  public final TextView tvCoopReplyAddFriend;

  @NonNull
  public final TextView tvCoopTitle;

  @NonNull
  public final TextView tvReplyUserNickName;

  /**
   * Typed as plain View, so the lookup succeeds whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View vCoopDetailDivider1;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private WidgetCooperationHelpDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CooperationExpandView coopExpandView,
      @NonNull CooperationExpandView coopHelpExpandView,
      @NonNull RoundedImageView ivCoopReplyUserAvatar, @NonNull TextView tvCoopReplyAddFriend,
      @NonNull TextView tvCoopTitle, @NonNull TextView tvReplyUserNickName,
      @NonNull View vCoopDetailDivider1) {
    this.rootView = rootView;
    this.coopExpandView = coopExpandView;
    this.coopHelpExpandView = coopHelpExpandView;
    this.ivCoopReplyUserAvatar = ivCoopReplyUserAvatar;
    this.tvCoopReplyAddFriend = tvCoopReplyAddFriend;
    this.tvCoopTitle = tvCoopTitle;
    this.tvReplyUserNickName = tvReplyUserNickName;
    this.vCoopDetailDivider1 = vCoopDetailDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static WidgetCooperationHelpDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCooperationHelpDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded as false and handled by the addView below; a true flag needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_cooperation_help_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCooperationHelpDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each findViewById, so when a null result breaks out of the block, id
    // still holds the missing view's ID. If iv_coop_reply_user_avatar were absent, the two expand
    // views would bind, the avatar lookup would break, and the message would name that ID.
    missingId: {
      id = R.id.coop_expand_view;
      CooperationExpandView coopExpandView = rootView.findViewById(id);
      if (coopExpandView == null) {
        break missingId;
      }

      id = R.id.coop_help_expand_view;
      CooperationExpandView coopHelpExpandView = rootView.findViewById(id);
      if (coopHelpExpandView == null) {
        break missingId;
      }

      id = R.id.iv_coop_reply_user_avatar;
      RoundedImageView ivCoopReplyUserAvatar = rootView.findViewById(id);
      if (ivCoopReplyUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_coop_reply_add_friend;
      TextView tvCoopReplyAddFriend = rootView.findViewById(id);
      if (tvCoopReplyAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_coop_title;
      TextView tvCoopTitle = rootView.findViewById(id);
      if (tvCoopTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_user_nickName;
      TextView tvReplyUserNickName = rootView.findViewById(id);
      if (tvReplyUserNickName == null) {
        break missingId;
      }

      id = R.id.v_coop_detail_divider1;
      View vCoopDetailDivider1 = rootView.findViewById(id);
      if (vCoopDetailDivider1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new WidgetCooperationHelpDetailViewBinding((ConstraintLayout) rootView, coopExpandView,
          coopHelpExpandView, ivCoopReplyUserAvatar, tvCoopReplyAddFriend, tvCoopTitle,
          tvReplyUserNickName, vCoopDetailDivider1);
    }
    // Runs only after a break; the name comes from the ID recorded in the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
