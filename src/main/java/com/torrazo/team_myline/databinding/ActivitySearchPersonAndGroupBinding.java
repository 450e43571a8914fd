/*
 * Binds the activity_search_person_and_group layout: a Group, list, title and more text for each
 * of person and group, plus a search bar, empty view and divider. inflate builds the tree and
 * passes it to bind. bind looks up eleven ids in a fixed order, wraps the included search bar in
 * its own binding, and calls the private constructor only after all succeed. The two Group fields
 * let a caller change the visibility of all views each Group references with one call.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.almevan.team_common.widget.EmptyView;

public final class ActivitySearchPersonAndGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, which are
   * listed in the layout.
   */
  @NonNull
  public final Group clGroupWidgetGroup;

  @NonNull
  public final Group clPersonWidgetGroup;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvPerson;

  /**
   * A nested binding of the included search bar, not a View; its root is found by the search_view
   * id.
   */
  @NonNull
  public final IncludeSearchViewLayoutBinding searchView;

  @NonNull
  public final TextView tvFriendMore;

  @NonNull
  public final TextView tvGroupMore;

  @NonNull
  public final TextView tvSearchGroupTitle;

  @NonNull
  public final TextView tvSearchPersonTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  private ActivitySearchPersonAndGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clGroupWidgetGroup, @NonNull Group clPersonWidgetGroup,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvPerson,
      @NonNull IncludeSearchViewLayoutBinding searchView, @NonNull TextView tvFriendMore,
      @NonNull TextView tvGroupMore, @NonNull TextView tvSearchGroupTitle,
      @NonNull TextView tvSearchPersonTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clGroupWidgetGroup = clGroupWidgetGroup;
    this.clPersonWidgetGroup = clPersonWidgetGroup;
    this.emptyView = emptyView;
    this.rvGroup = rvGroup;
    this.rvPerson = rvPerson;
    this.searchView = searchView;
    this.tvFriendMore = tvFriendMore;
    this.tvGroupMore = tvGroupMore;
    this.tvSearchGroupTitle = tvSearchGroupTitle;
    this.tvSearchPersonTitle = tvSearchPersonTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPersonAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPersonAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so the view handed
    // to bind is the inflated root.
    View root = inflater.inflate(R.layout.activity_search_person_and_group, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPersonAndGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      // Checks run in field order, so with both Groups absent the message names
      // cl_group_widget_group.
      id = R.id.cl_group_widget_group;
      Group clGroupWidgetGroup = rootView.findViewById(id);
      if (clGroupWidgetGroup == null) {
        break missingId;
      }

      id = R.id.cl_person_widget_group;
      Group clPersonWidgetGroup = rootView.findViewById(id);
      if (clPersonWidgetGroup == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = rootView.findViewById(id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }
      // Built as soon as the search bar is found, before the five later checks; on a later failure
      // this binding is dropped.
      IncludeSearchViewLayoutBinding binding_searchView = IncludeSearchViewLayoutBinding.bind(searchView);

      id = R.id.tv_friend_more;
      TextView tvFriendMore = rootView.findViewById(id);
      if (tvFriendMore == null) {
        break missingId;
      }

      id = R.id.tv_group_more;
      TextView tvGroupMore = rootView.findViewById(id);
      if (tvGroupMore == null) {
        break missingId;
      }

      id = R.id.tv_search_group_title;
      TextView tvSearchGroupTitle = rootView.findViewById(id);
      if (tvSearchGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_person_title;
      TextView tvSearchPersonTitle = rootView.findViewById(id);
      if (tvSearchPersonTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // A plain View lookup succeeds for any view type carrying this id.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout as the layout root.
      return new ActivitySearchPersonAndGroupBinding((ConstraintLayout) rootView,
          clGroupWidgetGroup, clPersonWidgetGroup, emptyView, rvGroup, rvPerson, binding_searchView,
          tvFriendMore, tvGroupMore, tvSearchGroupTitle, tvSearchPersonTitle, vDivider);
    }
    // Resolves the failing id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
