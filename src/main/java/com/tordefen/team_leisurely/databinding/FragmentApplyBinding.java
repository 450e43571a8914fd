/*
 * Binds the fragment_apply layout: a RecyclerView inside a refresh container from an external
 * library, plus a ViewStub for an empty state, all under a ConstraintLayout root. inflate builds
 * the tree and bind resolves the three children by id. A missing child makes bind throw
 * NullPointerException with that child's resource name. The stub field keeps pointing at the
 * ViewStub object even after the stub has been inflated.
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

public final class FragmentApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds only the reference. An adapter and layout manager must be set before items
   * are shown.
   */
  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final SmartRefreshLayout srlApply;

  /**
   * Inflating a ViewStub removes it from the hierarchy and puts its layout in its place. After
   * that, this field no longer refers to the displayed empty view, and inflating the stub again
   * throws IllegalStateException because it has no parent.
   */
  @NonNull
  public final ViewStub viewStubEmpty;

  private FragmentApplyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvApply,
      @NonNull SmartRefreshLayout srlApply, @NonNull ViewStub viewStubEmpty) {
    this.rootView = rootView;
    this.rvApply = rvApply;
    this.srlApply = srlApply;
    this.viewStubEmpty = viewStubEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; attaching follows only when
    // the flag is set.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_apply;
      RecyclerView rvApply = rootView.findViewById(id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.srl_apply;
      SmartRefreshLayout srlApply = rootView.findViewById(id);
      if (srlApply == null) {
        break missingId;
      }

      // Once the stub has been inflated it is no longer in the tree, so binding a tree in that
      // state can fail at this lookup.
      id = R.id.viewStub_empty;
      ViewStub viewStubEmpty = rootView.findViewById(id);
      if (viewStubEmpty == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to ConstraintLayout here.
      return new FragmentApplyBinding((ConstraintLayout) rootView, rvApply, srlApply,
          viewStubEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
