/*
 * Binds the activity_user_info layout, whose root is a NestedScrollView, to twelve typed
 * references. inflate creates the tree and passes its root to bind. bind searches the root's
 * subtree for each ID in a fixed order and stops at the first lookup that returns null, throwing
 * with that resource's name; otherwise it hands all twelve views to the private constructor. Every
 * field is final and set once.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the layout's outer container and exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonItemView birthday;

  @NonNull
  public final CommonItemView civHomePageBackground;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView friendsGroup;

  @NonNull
  public final CommonItemView gender;

  @NonNull
  public final LinearLayout headLiner;

  @NonNull
  public final CommonItemView intro;

  @NonNull
  public final CommonItemView location;

  @NonNull
  public final CommonItemView nickname;

  @NonNull
  public final ProgressBar pbReplace;

  /**
   * Typed as the library RoundedImageView, so a view of another class under riv_header fails in
   * bind with ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final RoundedImageView rivHeader;

  @NonNull
  public final CommonItemView school;

  private ActivityUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonItemView birthday, @NonNull CommonItemView civHomePageBackground,
      @NonNull CommTitleBar commonTitleBar, @NonNull CommonItemView friendsGroup,
      @NonNull CommonItemView gender, @NonNull LinearLayout headLiner,
      @NonNull CommonItemView intro, @NonNull CommonItemView location,
      @NonNull CommonItemView nickname, @NonNull ProgressBar pbReplace,
      @NonNull RoundedImageView rivHeader, @NonNull CommonItemView school) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.civHomePageBackground = civHomePageBackground;
    this.commonTitleBar = commonTitleBar;
    this.friendsGroup = friendsGroup;
    this.gender = gender;
    this.headLiner = headLiner;
    this.intro = intro;
    this.location = location;
    this.nickname = nickname;
    this.pbReplace = pbReplace;
    this.rivHeader = rivHeader;
    this.school = school;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build params from, and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; attaching it
    // by hand below gives the same placement the inflater would.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding that lookup's ID. For example, if every view up to gender exists but head_liner is
    // missing, the exception names head_liner and the six later IDs are not searched.
    missingId: {
      id = R.id.birthday;
      CommonItemView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.civ_home_page_background;
      CommonItemView civHomePageBackground = rootView.findViewById(id);
      if (civHomePageBackground == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.friends_group;
      CommonItemView friendsGroup = rootView.findViewById(id);
      if (friendsGroup == null) {
        break missingId;
      }

      id = R.id.gender;
      CommonItemView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.head_liner;
      LinearLayout headLiner = rootView.findViewById(id);
      if (headLiner == null) {
        break missingId;
      }

      id = R.id.intro;
      CommonItemView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.location;
      CommonItemView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nickname;
      CommonItemView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pb_replace;
      ProgressBar pbReplace = rootView.findViewById(id);
      if (pbReplace == null) {
        break missingId;
      }

      id = R.id.riv_header;
      RoundedImageView rivHeader = rootView.findViewById(id);
      if (rivHeader == null) {
        break missingId;
      }

      id = R.id.school;
      CommonItemView school = rootView.findViewById(id);
      if (school == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityUserInfoBinding((NestedScrollView) rootView, birthday,
          civHomePageBackground, commonTitleBar, friendsGroup, gender, headLiner, intro,
          location, nickname, pbReplace, rivHeader, school);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
