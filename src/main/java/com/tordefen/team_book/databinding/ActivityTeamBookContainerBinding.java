/*
 * Gives typed access to the views of the activity_team_book_container layout: a title bar, a page
 * indicator, an image view and a ViewPager2. inflate always inflates without attaching, optionally
 * adds the root to the parent, and then calls bind. bind finds the four required children by id.
 * It throws NullPointerException with the id's resource name for the first one that is absent.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.FontViewPager2Indicator;
import com.tordefen.team_book.R;

/**
 * View binding class for the team book container screen.
 */
public final class ActivityTeamBookContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommTitleBar commTitleBar;

  public final FontViewPager2Indicator fvp2Indicator;

  public final ImageView ivBookTitleBarBottomMask;

  /**
   * The ViewPager2 found under vp2_book_container; whatever pages it shows are set by code outside
   * this binding.
   */
  public final ViewPager2 vp2BookContainer;

  private ActivityTeamBookContainerBinding(ConstraintLayout rootView, CommTitleBar commTitleBar,
      FontViewPager2Indicator fvp2Indicator, ImageView ivBookTitleBarBottomMask,
      ViewPager2 vp2BookContainer) {
    this.rootView = rootView;
    this.commTitleBar = commTitleBar;
    this.fvp2Indicator = fvp2Indicator;
    this.ivBookTitleBarBottomMask = ivBookTitleBarBottomMask;
    this.vp2BookContainer = vp2BookContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTeamBookContainerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params at this stage.
    return inflate(inflater, null, false);
  }

  public static ActivityTeamBookContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back. With a non-null parent,
    // the root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.activity_team_book_container, parent, false);
    // A true flag with a null parent throws here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null ends the search, so only one missing id is
   * ever reported. The root must be a ConstraintLayout for the final cast.
   */
  public static ActivityTeamBookContainerBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.fvp2_indicator;
      FontViewPager2Indicator fvp2Indicator = rootView.findViewById(id);
      if (fvp2Indicator == null) {
        break missingId;
      }

      id = R.id.iv_book_title_bar_bottom_mask;
      ImageView ivBookTitleBarBottomMask = rootView.findViewById(id);
      if (ivBookTitleBarBottomMask == null) {
        break missingId;
      }

      id = R.id.vp2_book_container;
      ViewPager2 vp2BookContainer = rootView.findViewById(id);
      if (vp2BookContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActivityTeamBookContainerBinding((ConstraintLayout) rootView, commTitleBar,
          fvp2Indicator, ivBookTitleBarBottomMask, vp2BookContainer);
    }
    // Resolves the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
