/*
 * Holds references to the three child views of the item_group_title layout, an indicator image, a
 * title and a member count, under a RelativeLayout root. Both inflate overloads create the tree
 * and delegate to bind. bind resolves each id once and builds the holder, or throws naming the
 * first id it could not find.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class ItemGroupTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvMemberNum;

  private ItemGroupTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvGroupTitle = tvGroupTitle;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that the parent is used only for layout params.
    // A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The lookup order is indicator, title, then member count. For example, if tv_member_num is
    // missing, the first two are found and id still holds R.id.tv_member_num when the break leads
    // to the throw.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = (ImageView) rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = (TextView) rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = (TextView) rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed, and the root must be a RelativeLayout
      // for the cast.
      return new ItemGroupTitleBinding((RelativeLayout) rootView, ivIndicator, tvGroupTitle,
          tvMemberNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
