/*
 * Holds typed references to the widget_cooperation_detail_view layout. That layout has a
 * ConstraintLayout root and seven children: a CooperationExpandView, a CooperationReplyListView, a
 * RoundedImageView, three text views and a plain divider view. Either inflate overload creates the
 * view tree and passes it to bind. bind finds each child in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. All fields are final, so a binding
 * keeps pointing at the same views for its lifetime.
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
import com.tordefen.team_cooperation.widget.CooperationReplyListView;

@SuppressWarnings({"StringOperationCanBeSimplified", "unused"})
public final class WidgetCooperationDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CooperationExpandView coopExpandView;

  @NonNull
  public final CooperationReplyListView coopReplyListView;

  @NonNull
  public final RoundedImageView ivCoopUserAvatar;

  @NonNull
  public final TextView tvCoopAddFriend;

  @NonNull
  public final TextView tvCoopTitle;

  @NonNull
  public final TextView tvUserNickName;

  // Typed as plain View, so any view class under v_coop_detail_divider1 is accepted. The other
  // fields throw ClassCastException in bind if their id holds an unrelated class.
  @NonNull
  public final View vCoopDetailDivider1;

  // Private, so instances exist only after bind has confirmed that all seven children are
  // non-null.
  private WidgetCooperationDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CooperationExpandView coopExpandView,
      @NonNull CooperationReplyListView coopReplyListView,
      @NonNull RoundedImageView ivCoopUserAvatar, @NonNull TextView tvCoopAddFriend,
      @NonNull TextView tvCoopTitle, @NonNull TextView tvUserNickName,
      @NonNull View vCoopDetailDivider1) {
    this.rootView = rootView;
    this.coopExpandView = coopExpandView;
    this.coopReplyListView = coopReplyListView;
    this.ivCoopUserAvatar = ivCoopUserAvatar;
    this.tvCoopAddFriend = tvCoopAddFriend;
    this.tvCoopTitle = tvCoopTitle;
    this.tvUserNickName = tvUserNickName;
    this.vCoopDetailDivider1 = vCoopDetailDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCooperationDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCooperationDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it, and the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.widget_cooperation_detail_view, parent, false);
    // Attaching is done here on request; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCooperationDetailViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The seven lookups run in this fixed order, and the first null ends the search, so children
      // after a missing one are never checked.
      id = R.id.coop_expand_view;
      CooperationExpandView coopExpandView = rootView.findViewById(id);
      if (coopExpandView == null) {
        break missingId;
      }

      id = R.id.coop_reply_list_view;
      CooperationReplyListView coopReplyListView = rootView.findViewById(id);
      if (coopReplyListView == null) {
        break missingId;
      }

      id = R.id.iv_coop_user_avatar;
      RoundedImageView ivCoopUserAvatar = rootView.findViewById(id);
      if (ivCoopUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_coop_add_friend;
      TextView tvCoopAddFriend = rootView.findViewById(id);
      if (tvCoopAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_coop_title;
      TextView tvCoopTitle = rootView.findViewById(id);
      if (tvCoopTitle == null) {
        break missingId;
      }

      // The id is referenced exactly as tv_user_nickName, including the capital N, and must keep
      // matching the id declared in the layout.
      id = R.id.tv_user_nickName;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.v_coop_detail_divider1;
      View vCoopDetailDivider1 = rootView.findViewById(id);
      if (vCoopDetailDivider1 == null) {
        break missingId;
      }

      return new WidgetCooperationDetailViewBinding((ConstraintLayout) rootView, coopExpandView,
          coopReplyListView, ivCoopUserAvatar, tvCoopAddFriend, tvCoopTitle, tvUserNickName,
          vCoopDetailDivider1);
    }
    // id holds the lookup that broke out. For example, if only tv_coop_title is absent, the
    // message reads "Missing required view with ID: <package>:id/tv_coop_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
