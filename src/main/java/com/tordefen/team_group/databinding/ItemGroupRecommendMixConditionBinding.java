/*
 * Wraps a layout whose root is itself a TextView. bind needs no child lookup because the root is
 * the only view. The single public field and getRoot both refer to that same TextView.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ItemGroupRecommendMixConditionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field holds the same object as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final TextView tvRecommendMixFilterCondition;

  private ItemGroupRecommendMixConditionBinding(@NonNull TextView rootView,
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
  public static ItemGroupRecommendMixConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRecommendMixConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching and attaches afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_recommend_mix_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRecommendMixConditionBinding bind(@NonNull View rootView) {
    // There is no id to look up, so the only check is for a null argument. The message is the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a TextView.
    TextView tvRecommendMixFilterCondition = (TextView) rootView;

    // The same view is passed twice, so getRoot() and tvRecommendMixFilterCondition are
    // interchangeable.
    return new ItemGroupRecommendMixConditionBinding((TextView) rootView,
        tvRecommendMixFilterCondition);
  }
}
