/*
 * Binds the fragment_group_recommend_mix layout: a RecyclerView, a SmartRefreshLayout and a
 * ViewStub under a ConstraintLayout root. inflate builds the tree without attaching it, optionally
 * adds it to parent, and passes it to bind. bind looks up rv_recommend_mix, srl_recommend_mix and
 * viewStub_group_recommend_mix_empty in that order. It throws a NullPointerException naming the
 * first one it cannot find, and casts the root, which fails for any other root type.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_group.R;

public final class FragmentGroupRecommendMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendMix;

  @NonNull
  public final SmartRefreshLayout srlRecommendMix;

  /**
   * After ViewStub.inflate() the stub is detached from the tree, so use the returned view for the
   * inflated content; this field still refers to the stub.
   */
  @NonNull
  public final ViewStub viewStubGroupRecommendMixEmpty;

  private FragmentGroupRecommendMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendMix, @NonNull SmartRefreshLayout srlRecommendMix,
      @NonNull ViewStub viewStubGroupRecommendMixEmpty) {
    this.rootView = rootView;
    this.rvRecommendMix = rvRecommendMix;
    this.srlRecommendMix = srlRecommendMix;
    this.viewStubGroupRecommendMixEmpty = viewStubGroupRecommendMixEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRecommendMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRecommendMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_recommend_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRecommendMixBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_recommend_mix;
      RecyclerView rvRecommendMix = (RecyclerView) rootView.findViewById(id);
      if (rvRecommendMix == null) {
        break missingId;
      }

      id = R.id.srl_recommend_mix;
      SmartRefreshLayout srlRecommendMix = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRecommendMix == null) {
        break missingId;
      }

      // The stub is present only until it is inflated, so binding a tree where it already was can
      // stop here.
      id = R.id.viewStub_group_recommend_mix_empty;
      ViewStub viewStubGroupRecommendMixEmpty = (ViewStub) rootView.findViewById(id);
      if (viewStubGroupRecommendMixEmpty == null) {
        break missingId;
      }

      return new FragmentGroupRecommendMixBinding((ConstraintLayout) rootView, rvRecommendMix,
          srlRecommendMix, viewStubGroupRecommendMixEmpty);
    }
    // id names the lookup that failed; e.g. a missing srl_recommend_mix gives a message ending in
    // id/srl_recommend_mix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
