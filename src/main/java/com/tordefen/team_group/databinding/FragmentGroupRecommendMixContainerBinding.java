/*
 * Binds the fragment_group_recommend_mix_container layout: an ImageView, an ElasticRecyclerView
 * and a ViewPager2 under a ConstraintLayout root. inflate builds the tree unattached, may add it
 * to parent, and passes it to bind, which looks up the three children in that order and casts the
 * root. The first missing child ends bind with a NullPointerException naming its ID; a view whose
 * class differs from the cast fails with ClassCastException.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.almevan.team_common.widget.ElasticRecyclerView;
import com.tordefen.team_group.R;

public final class FragmentGroupRecommendMixContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMixConditionSearch;

  /**
   * Typed as ElasticRecyclerView, so the view declared under rv_recommend_mix_condition must be
   * that class or a subclass, or bind fails its cast.
   */
  @NonNull
  public final ElasticRecyclerView rvRecommendMixCondition;

  @NonNull
  public final ViewPager2 viewpager2RecommendMixContainer;

  private FragmentGroupRecommendMixContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMixConditionSearch,
      @NonNull ElasticRecyclerView rvRecommendMixCondition,
      @NonNull ViewPager2 viewpager2RecommendMixContainer) {
    this.rootView = rootView;
    this.ivMixConditionSearch = ivMixConditionSearch;
    this.rvRecommendMixCondition = rvRecommendMixCondition;
    this.viewpager2RecommendMixContainer = viewpager2RecommendMixContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRecommendMixContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRecommendMixContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself rather than parent; addView
    // attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_group_recommend_mix_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRecommendMixContainerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_mix_condition_search;
      ImageView ivMixConditionSearch = (ImageView) rootView.findViewById(id);
      if (ivMixConditionSearch == null) {
        break missingId;
      }

      id = R.id.rv_recommend_mix_condition;
      ElasticRecyclerView rvRecommendMixCondition = (ElasticRecyclerView) rootView.findViewById(id);
      if (rvRecommendMixCondition == null) {
        break missingId;
      }

      id = R.id.viewpager2_recommend_mix_container;
      ViewPager2 viewpager2RecommendMixContainer = (ViewPager2) rootView.findViewById(id);
      if (viewpager2RecommendMixContainer == null) {
        break missingId;
      }

      return new FragmentGroupRecommendMixContainerBinding((ConstraintLayout) rootView,
          ivMixConditionSearch, rvRecommendMixCondition, viewpager2RecommendMixContainer);
    }
    // Reached only through a break, so id holds whichever of the three IDs returned null, e.g.
    // viewpager2_recommend_mix_container when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
