/*
 * Wraps the fragment_book_asset_manager_container layout: a ConstraintLayout root with two tab
 * views inside a LinearLayout strip and a ViewPager2 for the pages. Both inflate overloads produce
 * a tree and hand it to bind, which looks up the four children in order and builds the binding
 * only when all are present. Any page or tab wiring happens in the calling code; the binding only
 * stores the references.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.almevan.team_common.widget.CooperationTabView;
import com.tordefen.team_book.R;

public final class FragmentBookAssetManagerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both tab fields share one view class, so mixing up their ids in the layout would not fail
   * here; each field is tied to its view only by its id.
   */
  @NonNull
  public final CooperationTabView ctvBookHistoryBrowser;

  @NonNull
  public final CooperationTabView ctvBookMyCreate;

  @NonNull
  public final LinearLayout llBookAssetManagerTab;

  /**
   * Holds the pager found under vp2_book_manager.
   */
  @NonNull
  public final ViewPager2 vp2BookManager;

  private FragmentBookAssetManagerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CooperationTabView ctvBookHistoryBrowser,
      @NonNull CooperationTabView ctvBookMyCreate, @NonNull LinearLayout llBookAssetManagerTab,
      @NonNull ViewPager2 vp2BookManager) {
    this.rootView = rootView;
    this.ctvBookHistoryBrowser = ctvBookHistoryBrowser;
    this.ctvBookMyCreate = ctvBookMyCreate;
    this.llBookAssetManagerTab = llBookAssetManagerTab;
    this.vp2BookManager = vp2BookManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookAssetManagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookAssetManagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when attachToParent is true, keeping the layout root as the value
    // passed to bind; a null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.fragment_book_asset_manager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookAssetManagerContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Both tabs are checked before their container strip, so a layout missing the whole strip
      // reports ctv_book_history_browser first, since findViewById searches the root's whole
      // subtree, not just direct children.
      id = R.id.ctv_book_history_browser;
      CooperationTabView ctvBookHistoryBrowser = rootView.findViewById(id);
      if (ctvBookHistoryBrowser == null) {
        break missingId;
      }

      id = R.id.ctv_book_my_create;
      CooperationTabView ctvBookMyCreate = rootView.findViewById(id);
      if (ctvBookMyCreate == null) {
        break missingId;
      }

      id = R.id.ll_book_asset_manager_tab;
      LinearLayout llBookAssetManagerTab = rootView.findViewById(id);
      if (llBookAssetManagerTab == null) {
        break missingId;
      }

      id = R.id.vp2_book_manager;
      ViewPager2 vp2BookManager = rootView.findViewById(id);
      if (vp2BookManager == null) {
        break missingId;
      }

      // All four references are non-null here; the root cast throws ClassCastException if the
      // outermost element is not a ConstraintLayout.
      return new FragmentBookAssetManagerContainerBinding((ConstraintLayout) rootView,
          ctvBookHistoryBrowser, ctvBookMyCreate, llBookAssetManagerTab, vp2BookManager);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
