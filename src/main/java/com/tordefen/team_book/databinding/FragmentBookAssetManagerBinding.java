/*
 * Wraps the fragment_book_asset_manager layout: a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout, exposed as typed fields. The inflate overloads build the tree and pass it to
 * bind, which requires both children before creating the binding and otherwise throws with the
 * missing id's name.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_book.R;

public final class FragmentBookAssetManagerBinding implements ViewBinding {
  /**
   * Typed FrameLayout rather than ConstraintLayout, so getRoot here returns a FrameLayout and bind
   * casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBookManager;

  @NonNull
  public final SmartRefreshLayout srlBookManager;

  private FragmentBookAssetManagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBookManager, @NonNull SmartRefreshLayout srlBookManager) {
    this.rootView = rootView;
    this.rvBookManager = rvBookManager;
    this.srlBookManager = srlBookManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookAssetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookAssetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only if requested; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_book_asset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookAssetManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The list is checked before the refresh layout, so a missing list is reported even if the
      // refresh layout is also absent.
      id = R.id.rv_book_manager;
      RecyclerView rvBookManager = rootView.findViewById(id);
      if (rvBookManager == null) {
        break missingId;
      }

      id = R.id.srl_book_manager;
      SmartRefreshLayout srlBookManager = rootView.findViewById(id);
      if (srlBookManager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentBookAssetManagerBinding((FrameLayout) rootView, rvBookManager,
          srlBookManager);
    }
    // The message names the id left in place when the lookup broke out, e.g. one ending in
    // ":id/srl_book_manager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
