/*
 * Binds fragment_recommend: a ConstraintLayout root with a RecyclerView, a SmartRefreshLayout and
 * a ViewStub. bind resolves the three ids in the order rv_recommend, srl_recommend,
 * viewStub_empty_recommend. It builds the binding only when all are present, and otherwise throws
 * a NullPointerException naming the first absent one.
 */
package com.tordefen.team_leisurely.databinding;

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
import com.tordefen.team_leisurely.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srlRecommend;

  /**
   * Holds the stub itself; a ViewStub removes itself from its parent when inflated, so after that
   * this field no longer refers to a view in the tree, and the inflated content is whatever
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub viewStubEmptyRecommend;

  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommend, @NonNull SmartRefreshLayout srlRecommend,
      @NonNull ViewStub viewStubEmptyRecommend) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.srlRecommend = srlRecommend;
    this.viewStubEmptyRecommend = viewStubEmptyRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = (RecyclerView) rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srl_recommend;
      SmartRefreshLayout srlRecommend = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRecommend == null) {
        break missingId;
      }

      id = R.id.viewStub_empty_recommend;
      // bind has to run while the stub is still in the hierarchy; once it has been inflated the
      // stub is detached, and this lookup can no longer return it.
      ViewStub viewStubEmptyRecommend = (ViewStub) rootView.findViewById(id);
      if (viewStubEmptyRecommend == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((ConstraintLayout) rootView, rvRecommend, srlRecommend,
          viewStubEmptyRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
