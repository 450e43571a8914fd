/*
 * Binds the empty_view_group_list layout: an image and two text children under a LinearLayout root
 * that is also exposed as llEmptyViewGroupList. inflate builds the tree unattached, optionally
 * adds it to parent, and hands it to bind, which checks iv_empty, tv_all_group_click_see_more and
 * tv_empty in that order. The first absent one ends bind with a NullPointerException naming that
 * ID, so later ones are not checked; a root that is not a LinearLayout fails the cast.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class EmptyViewGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as rootView, since the root carries this ID.
   */
  @NonNull
  public final LinearLayout llEmptyViewGroupList;

  @NonNull
  public final TextView tvAllGroupClickSeeMore;

  @NonNull
  public final TextView tvEmpty;

  private EmptyViewGroupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmptyViewGroupList, @NonNull TextView tvAllGroupClickSeeMore,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyViewGroupList = llEmptyViewGroupList;
    this.tvAllGroupClickSeeMore = tvAllGroupClickSeeMore;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself; addView attaches it only when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.empty_view_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewGroupListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      LinearLayout llEmptyViewGroupList = (LinearLayout) rootView;

      id = R.id.tv_all_group_click_see_more;
      TextView tvAllGroupClickSeeMore = (TextView) rootView.findViewById(id);
      if (tvAllGroupClickSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyViewGroupListBinding((LinearLayout) rootView, ivEmpty,
          llEmptyViewGroupList, tvAllGroupClickSeeMore, tvEmpty);
    }
    // Reached only through a break, with id naming whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
