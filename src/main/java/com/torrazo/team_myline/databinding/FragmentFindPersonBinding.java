/*
 * Binds the fragment_find_person layout to six typed references found under a LinearLayout root.
 * inflate creates the tree and passes the root to bind. bind searches for each ID in turn and
 * throws with the resource name of the first one missing, so only a complete set reaches the
 * private constructor.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrazo.team_myline.R;

public final class FragmentFindPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llPersonSearch;

  @NonNull
  public final RecyclerView rvPerson;

  /**
   * Found by ID rather than taken from the root, unlike the refresh layout in the
   * fragment_find_group binding.
   */
  @NonNull
  public final SmartRefreshLayout srlFindPerson;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearchPersonGroup;

  private FragmentFindPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llPersonSearch,
      @NonNull RecyclerView rvPerson, @NonNull SmartRefreshLayout srlFindPerson,
      @NonNull TextView tvMore, @NonNull TextView tvSearchPersonGroup) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.llPersonSearch = llPersonSearch;
    this.rvPerson = rvPerson;
    this.srlFindPerson = srlFindPerson;
    this.tvMore = tvMore;
    this.tvSearchPersonGroup = tvSearchPersonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no container to build params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root instead of parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_find_person, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPersonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set. For example, a layout that lacks
    // tv_more but holds every view before it reports tv_more, and tv_search_person_group is never
    // checked.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_person_search;
      LinearLayout llPersonSearch = rootView.findViewById(id);
      if (llPersonSearch == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = rootView.findViewById(id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.srl_find_person;
      SmartRefreshLayout srlFindPerson = rootView.findViewById(id);
      if (srlFindPerson == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_search_person_group;
      TextView tvSearchPersonGroup = rootView.findViewById(id);
      if (tvSearchPersonGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child is
      // present.
      return new FragmentFindPersonBinding((LinearLayout) rootView, ivRightArrow, llPersonSearch,
          rvPerson, srlFindPerson, tvMore, tvSearchPersonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
