/*
 * Holds the LinearLayoutCompat root and the eight child views of the item_join_friends_group
 * layout. The inflate overloads build the tree from that layout and send its root to bind. bind
 * resolves the children one by one and either returns a complete binding or throws, naming the
 * first ID it could not find. Fields are final, so a binding stays tied to the tree it was built
 * from.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemJoinFriendsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final LinearLayoutCompat flLabel;

  @NonNull
  public final RoundedImageView ivMemberAvatar;

  @NonNull
  public final TextView tvAvatarLabel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvWait;

  /**
   * Private, so a binding is created only by bind after all eight views are found; the values are
   * stored without further checks.
   */
  private ItemJoinFriendsGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull LinearLayoutCompat flLabel,
      @NonNull RoundedImageView ivMemberAvatar, @NonNull TextView tvAvatarLabel,
      @NonNull TextView tvGroupName, @NonNull TextView tvIntro, @NonNull TextView tvJoin,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.flLabel = flLabel;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvGroupName = tvGroupName;
    this.tvIntro = tvIntro;
    this.tvJoin = tvJoin;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinFriendsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because it is dereferenced to add the root.
   */
  @NonNull
  public static ItemJoinFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not the parent, is returned and handed to
    // bind; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_join_friends_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cl_avatar, fl_label, iv_member_avatar and then the five text views, in that order. id
   * is rewritten before each lookup, so when one returns null, id names that view and no later
   * ones are tried.
   */
  @NonNull
  public static ItemJoinFriendsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block bypasses the return and reaches the exception after it.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.fl_label;
      LinearLayoutCompat flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      RoundedImageView ivMemberAvatar = rootView.findViewById(id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_label;
      TextView tvAvatarLabel = rootView.findViewById(id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; any other root type makes the cast throw
      // ClassCastException.
      return new ItemJoinFriendsGroupBinding((LinearLayoutCompat) rootView, clAvatar, flLabel,
          ivMemberAvatar, tvAvatarLabel, tvGroupName, tvIntro, tvJoin, tvWait);
    }
    // Resolves the failed ID to its resource name so that the message identifies which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
