/*
 * Binds a list item layout whose root ConstraintLayout is itself exposed as clChoose, along with a
 * RoundedImageView, a CheckBox and a TextView. bind uses the root it is given as clChoose without
 * any lookup. It then finds the three children by id and throws on the first one missing, naming
 * it.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_message.R;

public final class ItemChooseDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final RoundedImageView ivChooseAvatar;

  /**
   * Typed as CheckBox, so the view under iv_choose_friend must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ivChooseFriend;

  @NonNull
  public final TextView tvChooseName;

  private ItemChooseDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull RoundedImageView ivChooseAvatar,
      @NonNull CheckBox ivChooseFriend, @NonNull TextView tvChooseName) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.ivChooseAvatar = ivChooseAvatar;
    this.ivChooseFriend = ivChooseFriend;
    this.tvChooseName = tvChooseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDefaultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast, not looked up, because it is the clChoose view itself; a root that is
      // not a ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout clChoose = (ConstraintLayout) rootView;

      // From here the lookups run in the order iv_choose_avatar, iv_choose_friend, tv_choose_name.
      id = R.id.iv_choose_avatar;
      RoundedImageView ivChooseAvatar = rootView.findViewById(id);
      if (ivChooseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose_friend;
      CheckBox ivChooseFriend = rootView.findViewById(id);
      if (ivChooseFriend == null) {
        break missingId;
      }

      id = R.id.tv_choose_name;
      TextView tvChooseName = rootView.findViewById(id);
      if (tvChooseName == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as clChoose.
      return new ItemChooseDefaultBinding((ConstraintLayout) rootView, clChoose, ivChooseAvatar,
          ivChooseFriend, tvChooseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
