/*
 * Holds typed references to the three tab views, the tab row and the pager of the
 * fragment_cooperation layout, whose root is a LinearLayout. inflate creates the layout and
 * delegates to bind. bind requires every child and stops at the first ID it cannot find.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CooperationTabView;
import com.almevan.team_common.widget.MyViewPager;
import com.tordefen.team_cooperation.R;

public final class FragmentCooperationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CooperationTabView ctvAnswer;

  public final CooperationTabView ctvBrowse;

  public final CooperationTabView ctvRelease;

  public final LinearLayout llTab;

  public final MyViewPager mvpCooperation;

  private FragmentCooperationBinding(LinearLayout rootView, CooperationTabView ctvAnswer,
      CooperationTabView ctvBrowse, CooperationTabView ctvRelease, LinearLayout llTab,
      MyViewPager mvpCooperation) {
    this.rootView = rootView;
    this.ctvAnswer = ctvAnswer;
    this.ctvBrowse = ctvBrowse;
    this.ctvRelease = ctvRelease;
    this.llTab = llTab;
    this.mvpCooperation = mvpCooperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached by the inflater, which keeps the
    // return value equal to the layout root.
    View root = inflater.inflate(R.layout.fragment_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCooperationBinding bind(@NonNull View rootView) {
    int id;
    // The tabs are checked first, then the row and pager. If ctv_browse and mvp_cooperation are
    // both missing, the error names ctv_browse because its check runs earlier.
    missingId: {
      id = R.id.ctv_answer;
      CooperationTabView ctvAnswer = (CooperationTabView) rootView.findViewById(id);
      if (ctvAnswer == null) {
        break missingId;
      }

      id = R.id.ctv_browse;
      CooperationTabView ctvBrowse = (CooperationTabView) rootView.findViewById(id);
      if (ctvBrowse == null) {
        break missingId;
      }

      id = R.id.ctv_release;
      CooperationTabView ctvRelease = (CooperationTabView) rootView.findViewById(id);
      if (ctvRelease == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mvp_cooperation;
      MyViewPager mvpCooperation = (MyViewPager) rootView.findViewById(id);
      if (mvpCooperation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentCooperationBinding((LinearLayout) rootView, ctvAnswer, ctvBrowse,
          ctvRelease, llTab, mvpCooperation);
    }
    // This throws a NullPointerException naming the failed ID, so the binding is never built
    // partially.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
