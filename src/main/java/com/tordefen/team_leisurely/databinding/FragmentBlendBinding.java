/*
 * Holds typed references to the views of the fragment_blend layout: a ConstraintLayout root with
 * an ImageView, an ElasticRecyclerView and a ViewPager2. Both inflate overloads end in bind, which
 * looks up each child by id, casts it and passes all of them to the private constructor, so an
 * instance exists only when every view was found. The fields are final and set once, so the
 * binding reflects the tree as it stood when bind ran.
 */
package com.tordefen.team_leisurely.databinding;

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
import com.tordefen.team_leisurely.R;

public final class FragmentBlendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlendSearch;

  @NonNull
  public final ElasticRecyclerView rvBlend;

  @NonNull
  public final ViewPager2 viewpager2Blend;

  private FragmentBlendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlendSearch, @NonNull ElasticRecyclerView rvBlend,
      @NonNull ViewPager2 viewpager2Blend) {
    this.rootView = rootView;
    this.ivBlendSearch = ivBlendSearch;
    this.rvBlend = rvBlend;
    this.viewpager2Blend = viewpager2Blend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params for the root; the view is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_blend_search;
      ImageView ivBlendSearch = (ImageView) rootView.findViewById(id);
      if (ivBlendSearch == null) {
        break missingId;
      }

      id = R.id.rv_blend;
      ElasticRecyclerView rvBlend = (ElasticRecyclerView) rootView.findViewById(id);
      if (rvBlend == null) {
        break missingId;
      }

      id = R.id.viewpager2_blend;
      ViewPager2 viewpager2Blend = (ViewPager2) rootView.findViewById(id);
      if (viewpager2Blend == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type makes bind
      // fail here with a ClassCastException, after all three lookups have already succeeded.
      return new FragmentBlendBinding((ConstraintLayout) rootView, ivBlendSearch, rvBlend,
          viewpager2Blend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
