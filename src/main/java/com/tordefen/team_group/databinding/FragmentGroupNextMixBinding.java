/*
 * Binds the fragment_group_next_mix layout: a RecyclerView, a SmartRefreshLayout and a ViewStub
 * under a ConstraintLayout root. inflate builds the tree unattached, may add it to parent, and
 * hands it to bind, which finds rv_next_mix, srl_next_mix and viewStub_group_next_mix_empty in
 * that order. The first absent one ends bind with a NullPointerException naming it, and an
 * unexpected class for any view fails its cast.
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

public final class FragmentGroupNextMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNextMix;

  @NonNull
  public final SmartRefreshLayout srlNextMix;

  /**
   * Once ViewStub.inflate() runs, the stub is removed from its parent, so this field keeps
   * pointing at the detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub viewStubGroupNextMixEmpty;

  private FragmentGroupNextMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNextMix, @NonNull SmartRefreshLayout srlNextMix,
      @NonNull ViewStub viewStubGroupNextMixEmpty) {
    this.rootView = rootView;
    this.rvNextMix = rvNextMix;
    this.srlNextMix = srlNextMix;
    this.viewStubGroupNextMixEmpty = viewStubGroupNextMixEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupNextMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupNextMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_next_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupNextMixBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_next_mix;
      RecyclerView rvNextMix = (RecyclerView) rootView.findViewById(id);
      if (rvNextMix == null) {
        break missingId;
      }

      id = R.id.srl_next_mix;
      SmartRefreshLayout srlNextMix = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlNextMix == null) {
        break missingId;
      }

      // Looked up last, so a hierarchy already missing one of the earlier views is reported under
      // that view's ID, not this one.
      id = R.id.viewStub_group_next_mix_empty;
      ViewStub viewStubGroupNextMixEmpty = (ViewStub) rootView.findViewById(id);
      if (viewStubGroupNextMixEmpty == null) {
        break missingId;
      }

      return new FragmentGroupNextMixBinding((ConstraintLayout) rootView, rvNextMix, srlNextMix,
          viewStubGroupNextMixEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
