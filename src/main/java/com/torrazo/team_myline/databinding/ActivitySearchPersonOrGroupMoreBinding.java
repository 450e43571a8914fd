/*
 * Binds the activity_search_person_or_group_more layout to a nested search-bar binding, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes it to bind. bind
 * finds each id, wraps the included search view in an IncludeSearchViewLayoutBinding, and calls
 * the private constructor only when all three are present. Otherwise it throws with the missing
 * id's name.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;

public final class ActivitySearchPersonOrGroupMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout as its own binding, so its views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final IncludeSearchViewLayoutBinding includeSearchView;

  @NonNull
  public final RecyclerView rvMoreData;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivitySearchPersonOrGroupMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSearchViewLayoutBinding includeSearchView,
      @NonNull RecyclerView rvMoreData, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.includeSearchView = includeSearchView;
    this.rvMoreData = rvMoreData;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPersonOrGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPersonOrGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; the parent, if given, only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_search_person_or_group_more, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPersonOrGroupMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in `id`.
    int id;
    missingId: {
      // Checked first, so a missing include is reported even when the list and refresh layout are
      // missing too.
      id = R.id.include_search_view;
      View includeSearchView = rootView.findViewById(id);
      if (includeSearchView == null) {
        break missingId;
      }
      // Wrapped at once; if a later lookup fails, this nested binding is discarded along with the
      // exception.
      IncludeSearchViewLayoutBinding binding_includeSearchView = IncludeSearchViewLayoutBinding.bind(includeSearchView);

      id = R.id.rv_more_data;
      RecyclerView rvMoreData = rootView.findViewById(id);
      if (rvMoreData == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ActivitySearchPersonOrGroupMoreBinding((ConstraintLayout) rootView,
          binding_includeSearchView, rvMoreData, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
