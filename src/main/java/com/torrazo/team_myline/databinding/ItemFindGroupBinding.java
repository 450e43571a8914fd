/*
 * Holds references to the six child views of the item_find_group layout, whose root is a
 * ConstraintLayout, so each view is looked up once per inflated item. Both inflate overloads
 * create the tree and delegate to bind. bind resolves every id in a fixed order and builds the
 * holder only when all of them are present. Otherwise it throws and names the first id it could
 * not find.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemFindGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinState;

  @NonNull
  public final TextView tvType;

  private ItemFindGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView tvGroupName, @NonNull TextView tvIntro,
      @NonNull TextView tvJoin, @NonNull TextView tvJoinState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvGroupName = tvGroupName;
    this.tvIntro = tvIntro;
    this.tvJoin = tvJoin;
    this.tvJoinState = tvJoinState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, with attaching forced off. A true attachToParent
    // then adds the view manually, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_find_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Lookups stop at the first failure. For example, if tv_join is absent, avatar, tv_group_name
    // and tv_intro are found, id holds R.id.tv_join at the break, and tv_join_state and tv_type
    // are never searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = (TextView) rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_state;
      TextView tvJoinState = (TextView) rootView.findViewById(id);
      if (tvJoinState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This line runs only after all six views are found, and the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemFindGroupBinding((ConstraintLayout) rootView, avatar, tvGroupName, tvIntro,
          tvJoin, tvJoinState, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
