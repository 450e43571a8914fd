/*
 * Binds the fragment_leisurely layout: a ConstraintLayout root holding a CaterpillarIndicator and
 * a classic ViewPager. inflate produces the root view and hands it to bind, which finds both
 * children by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first id not found. The indicator is checked first, so when both
 * are absent the message names tab_leisurely_layout.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.almevan.team_common.widget.CaterpillarIndicator;
import com.tordefen.team_leisurely.R;

public final class FragmentLeisurelyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaterpillarIndicator tabLeisurelyLayout;

  @NonNull
  public final ViewPager viewPagerLeisurely;

  private FragmentLeisurelyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaterpillarIndicator tabLeisurelyLayout,
      @NonNull ViewPager viewPagerLeisurely) {
    this.rootView = rootView;
    this.tabLeisurelyLayout = tabLeisurelyLayout;
    this.viewPagerLeisurely = viewPagerLeisurely;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeisurelyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeisurelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leisurely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeisurelyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tab_leisurely_layout;
      CaterpillarIndicator tabLeisurelyLayout = (CaterpillarIndicator) rootView.findViewById(id);
      if (tabLeisurelyLayout == null) {
        break missingId;
      }

      // The id name keeps its capital P; R.id names are case sensitive, so viewpager_leisurely
      // would be a different field that does not resolve.
      id = R.id.viewPager_leisurely;
      ViewPager viewPagerLeisurely = (ViewPager) rootView.findViewById(id);
      if (viewPagerLeisurely == null) {
        break missingId;
      }

      return new FragmentLeisurelyBinding((ConstraintLayout) rootView, tabLeisurelyLayout,
          viewPagerLeisurely);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
