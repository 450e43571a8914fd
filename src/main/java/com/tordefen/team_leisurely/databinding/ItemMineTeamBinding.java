/*
 * Binds the item_mine_team layout: a ConstraintLayout root with three required children, an
 * avatar, a bubble image and a name text. inflate creates the tree and passes its root to bind.
 * bind finds the three children in order and builds an immutable binding, or throws as soon as one
 * is missing. getRoot returns the same root so it can be placed in a container.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemMineTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTeamAvatar;

  @NonNull
  public final ImageView ivTeamBubble;

  @NonNull
  public final TextView tvInnerGroupName;

  /**
   * Private, and reached only from bind once all three children are non-null.
   */
  private ItemMineTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivTeamAvatar, @NonNull ImageView ivTeamBubble,
      @NonNull TextView tvInnerGroupName) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.ivTeamBubble = ivTeamBubble;
    this.tvInnerGroupName = tvInnerGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is returned. When attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mine_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup. If iv_team_avatar is found but iv_team_bubble is not, id
   * holds iv_team_bubble and tv_innerGroup_name is never searched.
   */
  @NonNull
  public static ItemMineTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_team_avatar;
      RoundedImageView ivTeamAvatar = rootView.findViewById(id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_team_bubble;
      ImageView ivTeamBubble = rootView.findViewById(id);
      if (ivTeamBubble == null) {
        break missingId;
      }

      id = R.id.tv_innerGroup_name;
      TextView tvInnerGroupName = rootView.findViewById(id);
      if (tvInnerGroupName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMineTeamBinding((ConstraintLayout) rootView, ivTeamAvatar, ivTeamBubble,
          tvInnerGroupName);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
