/*
 * Holds the views of the profile edit layout in typed final fields so screen code can use them
 * without lookups. The inflate methods build the view tree and pass it to bind. bind finds each of
 * the eleven child views by id and builds the binding only if all are present; otherwise it
 * throws, naming the first id it could not find. The root is cast to NestedScrollView, so the
 * layout's top view must be of that type.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;
import com.almevan.team_common.widget.ExpandRoundImageView;

public final class ActivityEditInformationBinding implements ViewBinding {
  /**
   * This is the layout's top view and is reachable only through getRoot.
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
  public final ExpandRoundImageView ervAvatar;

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
  public final CommonItemView school;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityEditInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonItemView birthday, @NonNull CommonItemView civHomePageBackground,
      @NonNull CommTitleBar commonTitleBar, @NonNull ExpandRoundImageView ervAvatar,
      @NonNull CommonItemView friendsGroup, @NonNull CommonItemView gender,
      @NonNull LinearLayout headLiner, @NonNull CommonItemView intro,
      @NonNull CommonItemView location, @NonNull CommonItemView nickname,
      @NonNull CommonItemView school) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.civHomePageBackground = civHomePageBackground;
    this.commonTitleBar = commonTitleBar;
    this.ervAvatar = ervAvatar;
    this.friendsGroup = friendsGroup;
    this.gender = gender;
    this.headLiner = headLiner;
    this.intro = intro;
    this.location = location;
    this.nickname = nickname;
    this.school = school;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and is added below only when asked. A given parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_edit_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id still holds the
    // id of the view that was missing, which the code after the block uses.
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

      id = R.id.erv_avatar;
      ExpandRoundImageView ervAvatar = rootView.findViewById(id);
      if (ervAvatar == null) {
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

      id = R.id.school;
      CommonItemView school = rootView.findViewById(id);
      if (school == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws a ClassCastException rather than
      // the missing-view error.
      return new ActivityEditInformationBinding((NestedScrollView) rootView, birthday,
          civHomePageBackground, commonTitleBar, ervAvatar, friendsGroup, gender, headLiner,
          intro, location, nickname, school);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view,
    // for example an entry of nickname when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
