/*
 * Gives typed access to the single text view of a pop-list item: inflate builds the row, and bind
 * finds the text by id and pairs it with the ConstraintLayout root.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class ItemCommonPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemCommonPop;

  private ItemCommonPopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemCommonPop) {
    this.rootView = rootView;
    this.tvItemCommonPop = tvItemCommonPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_common_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopListBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the null check throws directly and
    // names tv_item_common_pop through its resource name.
    int id = R.id.tv_item_common_pop;
    TextView tvItemCommonPop = (TextView) rootView.findViewById(id);
    if (tvItemCommonPop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a ConstraintLayout.
    return new ItemCommonPopListBinding((ConstraintLayout) rootView, tvItemCommonPop);
  }
}
