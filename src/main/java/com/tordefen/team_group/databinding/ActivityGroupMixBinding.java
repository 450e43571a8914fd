/*
 * Holds typed references to the views of the activity_group_mix layout: a title ConstraintLayout,
 * a back ImageView, two TextViews and a ViewPager2. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each view by id and throws on the first absent one, so a
 * returned instance has every field set.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordefen.team_group.R;

public final class ActivityGroupMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNextMix;

  @NonNull
  public final TextView tvRecommendMix;

  @NonNull
  public final ViewPager2 viewPager2GroupMix;

  /**
   * Private, so bind is the only creator, and its checks always come before construction.
   */
  private ActivityGroupMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView ivBack,
      @NonNull TextView tvNextMix, @NonNull TextView tvRecommendMix,
      @NonNull ViewPager2 viewPager2GroupMix) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.tvNextMix = tvNextMix;
    this.tvRecommendMix = tvRecommendMix;
    this.viewPager2GroupMix = viewPager2GroupMix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null because addView is called on it.
   * Otherwise parent only lends layout params to the root.
   */
  @NonNull
  public static ActivityGroupMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so the break leaves id on the first absent view. For
    // example, if viewPager2_group_mix is absent, the four earlier lookups pass and the error
    // names that id.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_next_mix;
      TextView tvNextMix = rootView.findViewById(id);
      if (tvNextMix == null) {
        break missingId;
      }

      id = R.id.tv_recommend_mix;
      TextView tvRecommendMix = rootView.findViewById(id);
      if (tvRecommendMix == null) {
        break missingId;
      }

      id = R.id.viewPager2_group_mix;
      ViewPager2 viewPager2GroupMix = rootView.findViewById(id);
      if (viewPager2GroupMix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with all
      // five views found.
      return new ActivityGroupMixBinding((ConstraintLayout) rootView, clTitleLayout, ivBack,
          tvNextMix, tvRecommendMix, viewPager2GroupMix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
