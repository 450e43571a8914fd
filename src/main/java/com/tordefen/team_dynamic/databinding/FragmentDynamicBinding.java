/*
 * Wraps one inflated fragment_dynamic layout, whose root is a CustomConstraintLayout, and exposes
 * its title bar, indicator and ViewPager as final fields. Both inflate overloads end in bind,
 * which resolves each child by id once. It either returns a filled holder or throws naming the
 * first absent id. Callers keep the returned instance and read its fields instead of repeating
 * lookups.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.almevan.team_common.widget.CaterpillarIndicator;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_dynamic.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field instead of looking
   * it up.
   */
  @NonNull
  public final CustomConstraintLayout cclDynamic;

  @NonNull
  public final CommTitleBar ctbDynamic;

  @NonNull
  public final CaterpillarIndicator tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentDynamicBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout cclDynamic, @NonNull CommTitleBar ctbDynamic,
      @NonNull CaterpillarIndicator tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cclDynamic = cclDynamic;
    this.ctbDynamic = ctbDynamic;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the view
    // is added by hand next; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a CustomConstraintLayout, otherwise this cast throws ClassCastException
      // before any child lookup runs.
      CustomConstraintLayout cclDynamic = (CustomConstraintLayout) rootView;

      id = R.id.ctb_dynamic;
      CommTitleBar ctbDynamic = rootView.findViewById(id);
      if (ctbDynamic == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CaterpillarIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentDynamicBinding((CustomConstraintLayout) rootView, cclDynamic, ctbDynamic,
          tabLayout, viewpager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
