/*
 * Binds the main layout, whose root is a CustomConstraintLayout, and exposes the bottom navigation
 * bar, a divider view and the pager. inflate creates the tree and passes it to bind, which
 * resolves three children by ID and throws, naming the first one missing.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.BottomNavigationView;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.MyViewPager;
import com.tordefen.team_main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final CustomConstraintLayout mainRoot;

  @NonNull
  public final View vMainLine;

  @NonNull
  public final MyViewPager vpMain;

  private ActivityMainBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull BottomNavigationView bnvMain, @NonNull CustomConstraintLayout mainRoot,
      @NonNull View vMainLine, @NonNull MyViewPager vpMain) {
    this.rootView = rootView;
    this.bnvMain = bnvMain;
    this.mainRoot = mainRoot;
    this.vMainLine = vMainLine;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception below can name it.
    int id;
    missingId: {
      id = R.id.bnv_main;
      BottomNavigationView bnvMain = (BottomNavigationView) rootView.findViewById(id);
      if (bnvMain == null) {
        break missingId;
      }

      // mainRoot is the root view itself, found without a lookup, so it needs no null check and is
      // the same object that getRoot returns.
      CustomConstraintLayout mainRoot = (CustomConstraintLayout) rootView;

      id = R.id.v_main_line;
      // Kept as a plain View, so any view type under this ID is accepted without a cast.
      View vMainLine = rootView.findViewById(id);
      if (vMainLine == null) {
        break missingId;
      }

      id = R.id.vp_main;
      MyViewPager vpMain = (MyViewPager) rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainRoot.
      return new ActivityMainBinding((CustomConstraintLayout) rootView, bnvMain, mainRoot,
          vMainLine, vpMain);
    }
    // Reached only when a lookup breaks out of the block; the name has the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
