/*
 * Wraps an inflated item_team_to_examine layout and exposes its six identified child views as
 * final fields. inflate creates the layout and hands its root to bind; bind can also be called on
 * a root that already exists. bind searches for each view in order and throws on the first that is
 * absent, so a returned binding always has every field filled.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

/**
 * A view binding class for the view 'item_team_to_examine.xml'.
 */
public final class ItemTeamToExamineBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind throws before construction if btn_left or any other view is absent.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final RoundedImageView ivInnerGroupAvatar;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberType;

  /**
   * Reached only through bind, after every reference has been checked.
   */
  private ItemTeamToExamineBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull RoundedImageView ivInnerGroupAvatar,
      @NonNull LinearLayout lyBtn, @NonNull TextView tvMemberName, @NonNull TextView tvMemberType) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivInnerGroupAvatar = ivInnerGroupAvatar;
    this.lyBtn = lyBtn;
    this.tvMemberName = tvMemberName;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamToExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamToExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view, while a given parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.item_team_to_examine, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamToExamineBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break the error message names the
    // missing view.
    int id;
    missingId: {
      // The first null in this sequence stops the search; for example, if both buttons are absent,
      // only btn_left is reported.
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_innerGroup_avatar;
      RoundedImageView ivInnerGroupAvatar = rootView.findViewById(id);
      if (ivInnerGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = rootView.findViewById(id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root.
      return new ItemTeamToExamineBinding((LinearLayout) rootView, btnLeft, btnRight,
          ivInnerGroupAvatar, lyBtn, tvMemberName, tvMemberType);
    }
    // Looks up the resource name of the failing id and throws it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
