/*
 * Binds the activity_group_bending layout into eight typed child references, including a
 * ViewPager2, under a RelativeLayout root. The inflate methods inflate the layout and pass its
 * root to bind. bind looks up each child by ID in order and constructs the binding only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordefen.team_leisurely.R;

public final class ActivityGroupBendingBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clTitleLayout;

  @NonNull
  public final LinearLayout lyBack;

  @NonNull
  public final RelativeLayout lyBlending;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBlend;

  @NonNull
  public final TextView tvBlending;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager2 viewpager2Group;

  /**
   * Private; reached only from bind, after every argument has been checked for null.
   */
  private ActivityGroupBendingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clTitleLayout, @NonNull LinearLayout lyBack,
      @NonNull RelativeLayout lyBlending, @NonNull TextView tvApply, @NonNull TextView tvBlend,
      @NonNull TextView tvBlending, @NonNull TextView tvRecommend,
      @NonNull ViewPager2 viewpager2Group) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.lyBack = lyBack;
    this.lyBlending = lyBlending;
    this.tvApply = tvApply;
    this.tvBlend = tvBlend;
    this.tvBlending = tvBlending;
    this.tvRecommend = tvRecommend;
    this.viewpager2Group = viewpager2Group;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for LayoutParams. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_bending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBendingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block gives every failed lookup a single exit. id is updated before each lookup,
    // so at that exit it names the missing view.
    missingId: {
      id = R.id.cl_title_layout;
      LinearLayout clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.ly_back;
      LinearLayout lyBack = rootView.findViewById(id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_blending;
      RelativeLayout lyBlending = rootView.findViewById(id);
      if (lyBlending == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_blend;
      TextView tvBlend = rootView.findViewById(id);
      if (tvBlend == null) {
        break missingId;
      }

      id = R.id.tv_blending;
      TextView tvBlending = rootView.findViewById(id);
      if (tvBlending == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Last lookup: if only viewpager2_group is missing, the seven earlier lookups pass, id stays
      // R.id.viewpager2_group, and the exception names viewpager2_group.
      id = R.id.viewpager2_group;
      ViewPager2 viewpager2Group = rootView.findViewById(id);
      if (viewpager2Group == null) {
        break missingId;
      }

      return new ActivityGroupBendingBinding((RelativeLayout) rootView, clTitleLayout, lyBack,
          lyBlending, tvApply, tvBlend, tvBlending, tvRecommend, viewpager2Group);
    }
    // getResourceName turns the numeric ID back into its full name for the message, such as
    // "com.tordefen.team_leisurely:id/tv_apply" when tv_apply is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
