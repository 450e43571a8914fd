/*
 * Binds the item_group_blending_title layout, whose root is itself a TextView with no children.
 * inflate builds that view and hands it to bind, which uses the same object as both the root and
 * tvRecommendMixFilterCondition, so no lookup by ID is needed.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class ItemGroupBlendingTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecommendMixFilterCondition;

  private ItemGroupBlendingTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecommendMixFilterCondition) {
    this.rootView = rootView;
    this.tvRecommendMixFilterCondition = tvRecommendMixFilterCondition;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBlendingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBlendingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated TextView itself is returned; the root is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_group_blending_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBlendingTitleBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming rootView, although the parameter is annotated
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the text field are the same object; a root of another type makes this cast
    // throw ClassCastException.
    TextView tvRecommendMixFilterCondition = (TextView) rootView;

    return new ItemGroupBlendingTitleBinding((TextView) rootView, tvRecommendMixFilterCondition);
  }
}
