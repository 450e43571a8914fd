/*
 * Binds fragment_leisurely_list, whose ConstraintLayout root holds an EmptyView, a
 * SmartRefreshLayout, a title view and a ViewPager2. bind resolves the four children in a fixed
 * order (ev_leisurely, srl_leisurely_list, view_title, vp2_leisurely_list) and stops at the first
 * one that is absent. Only a complete set reaches the private constructor, whether the caller
 * starts from inflate or calls bind on an already inflated root.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;

public final class FragmentLeisurelyListBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; every public field refers to one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView evLeisurely;

  @NonNull
  public final SmartRefreshLayout srlLeisurelyList;

  /**
   * Typed as plain View, so any widget carrying the view_title id satisfies bind and no cast can
   * fail for it.
   */
  @NonNull
  public final View viewTitle;

  @NonNull
  public final ViewPager2 vp2LeisurelyList;

  private FragmentLeisurelyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evLeisurely, @NonNull SmartRefreshLayout srlLeisurelyList,
      @NonNull View viewTitle, @NonNull ViewPager2 vp2LeisurelyList) {
    this.rootView = rootView;
    this.evLeisurely = evLeisurely;
    this.srlLeisurelyList = srlLeisurelyList;
    this.viewTitle = viewTitle;
    this.vp2LeisurelyList = vp2LeisurelyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeisurelyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeisurelyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it produce layout params for the root even though the inflater itself
    // never attaches the view.
    View root = inflater.inflate(R.layout.fragment_leisurely_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeisurelyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ev_leisurely;
      EmptyView evLeisurely = (EmptyView) rootView.findViewById(id);
      if (evLeisurely == null) {
        break missingId;
      }

      id = R.id.srl_leisurely_list;
      SmartRefreshLayout srlLeisurelyList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlLeisurelyList == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.vp2_leisurely_list;
      // Example: if only vp2_leisurely_list is missing, the three earlier checks pass, id is left
      // holding R.id.vp2_leisurely_list, and the thrown message ends with id/vp2_leisurely_list.
      ViewPager2 vp2LeisurelyList = (ViewPager2) rootView.findViewById(id);
      if (vp2LeisurelyList == null) {
        break missingId;
      }

      return new FragmentLeisurelyListBinding((ConstraintLayout) rootView, evLeisurely,
          srlLeisurelyList, viewTitle, vp2LeisurelyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
