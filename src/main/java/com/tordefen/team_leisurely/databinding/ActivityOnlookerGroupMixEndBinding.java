/*
 * Holds typed references to the views of the activity_onlooker_group_mix_end layout: a
 * LinearLayout root, left and right group panels that each have an avatar, a name and an apply
 * button, a back button and an info container. Both inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind finds each view by ID and either returns a
 * filled instance or throws. Every field is final and set only through the private constructor, so
 * an instance exists only after all ten lookups succeed.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ActivityOnlookerGroupMixEndBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts whatever root it receives to LinearLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLeftGroupApply;

  @NonNull
  public final TextView btnRightGroupApply;

  @NonNull
  public final RoundedImageView ivLeftGroupAvatar;

  /**
   * 右队伍头像
   */
  @NonNull
  public final RoundedImageView ivRightGroupAvatar;

  /**
   * 左队伍内容
   */
  @NonNull
  public final LinearLayout llLeftGroup;

  @NonNull
  public final LinearLayout llOnlookerGroupMixInfo;

  /**
   * 右队伍内容
   */
  @NonNull
  public final LinearLayout llRightGroup;

  @NonNull
  public final TextView tvLeftGroupName;

  @NonNull
  public final TextView tvRightGroupName;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private ActivityOnlookerGroupMixEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnLeftGroupApply,
      @NonNull TextView btnRightGroupApply, @NonNull RoundedImageView ivLeftGroupAvatar,
      @NonNull RoundedImageView ivRightGroupAvatar, @NonNull LinearLayout llLeftGroup,
      @NonNull LinearLayout llOnlookerGroupMixInfo, @NonNull LinearLayout llRightGroup,
      @NonNull TextView tvLeftGroupName, @NonNull TextView tvRightGroupName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeftGroupApply = btnLeftGroupApply;
    this.btnRightGroupApply = btnRightGroupApply;
    this.ivLeftGroupAvatar = ivLeftGroupAvatar;
    this.ivRightGroupAvatar = ivRightGroupAvatar;
    this.llLeftGroup = llLeftGroup;
    this.llOnlookerGroupMixInfo = llOnlookerGroupMixInfo;
    this.llRightGroup = llRightGroup;
    this.tvLeftGroupName = tvLeftGroupName;
    this.tvRightGroupName = tvRightGroupName;
  }

  /**
   * Returns the LinearLayout root, the view a caller passes to setContentView or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root is
   * inflated without parent layout params.
   */
  @NonNull
  public static ActivityOnlookerGroupMixEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlookerGroupMixEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is always false, so the inflater uses parent only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_onlooker_group_mix_end, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlookerGroupMixEndBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // just failed, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in this fixed order, so if both btn_back and tv_right_group_name are absent,
      // only btn_back is reported.
      id = R.id.btn_back;
      // findViewById searches the root and all its descendants; the cast throws ClassCastException
      // if the view under this ID is not a TextView.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_left_group_apply;
      TextView btnLeftGroupApply = (TextView) rootView.findViewById(id);
      if (btnLeftGroupApply == null) {
        break missingId;
      }

      id = R.id.btn_right_group_apply;
      TextView btnRightGroupApply = (TextView) rootView.findViewById(id);
      if (btnRightGroupApply == null) {
        break missingId;
      }

      id = R.id.iv_left_group_avatar;
      RoundedImageView ivLeftGroupAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivLeftGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_group_avatar;
      RoundedImageView ivRightGroupAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivRightGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_left_group;
      LinearLayout llLeftGroup = (LinearLayout) rootView.findViewById(id);
      if (llLeftGroup == null) {
        break missingId;
      }

      id = R.id.ll_onlooker_group_mix_info;
      LinearLayout llOnlookerGroupMixInfo = (LinearLayout) rootView.findViewById(id);
      if (llOnlookerGroupMixInfo == null) {
        break missingId;
      }

      id = R.id.ll_right_group;
      LinearLayout llRightGroup = (LinearLayout) rootView.findViewById(id);
      if (llRightGroup == null) {
        break missingId;
      }

      id = R.id.tv_left_group_name;
      TextView tvLeftGroupName = (TextView) rootView.findViewById(id);
      if (tvLeftGroupName == null) {
        break missingId;
      }

      id = R.id.tv_right_group_name;
      TextView tvRightGroupName = (TextView) rootView.findViewById(id);
      if (tvRightGroupName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityOnlookerGroupMixEndBinding((LinearLayout) rootView, btnBack,
          btnLeftGroupApply, btnRightGroupApply, ivLeftGroupAvatar, ivRightGroupAvatar,
          llLeftGroup, llOnlookerGroupMixInfo, llRightGroup, tvLeftGroupName, tvRightGroupName);
    }
    // For example, an absent tv_left_group_name yields a message ending in
    // ":id/tv_left_group_name", the full name resolved from the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
