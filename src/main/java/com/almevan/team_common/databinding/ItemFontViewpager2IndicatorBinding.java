/*
 * Gives typed access to a title text of the project's FontTextView class and a CardView marker,
 * both found by id under a LinearLayoutCompat root. inflate always ends in bind, which builds the
 * holder only when both are present.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.FontTextView;

/**
 * viewPager2 当前页面指示器
 */
public final class ItemFontViewpager2IndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as FontTextView, so bind's cast needs that class or a subclass at ftv_item_vp2_title.
   */
  @NonNull
  public final FontTextView ftvItemVp2Title;

  @NonNull
  public final CardView vItemVp2Indicator;

  private ItemFontViewpager2IndicatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontTextView ftvItemVp2Title, @NonNull CardView vItemVp2Indicator) {
    this.rootView = rootView;
    this.ftvItemVp2Title = ftvItemVp2Title;
    this.vItemVp2Indicator = vItemVp2Indicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontViewpager2IndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontViewpager2IndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_font_viewpager2_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontViewpager2IndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the failed lookup: a missing ftv_item_vp2_title stops
    // bind before v_item_vp2_indicator is tried.
    missingId: {
      id = R.id.ftv_item_vp2_title;
      FontTextView ftvItemVp2Title = (FontTextView) rootView.findViewById(id);
      if (ftvItemVp2Title == null) {
        break missingId;
      }

      id = R.id.v_item_vp2_indicator;
      CardView vItemVp2Indicator = (CardView) rootView.findViewById(id);
      if (vItemVp2Indicator == null) {
        break missingId;
      }

      return new ItemFontViewpager2IndicatorBinding((LinearLayoutCompat) rootView, ftvItemVp2Title,
          vItemVp2Indicator);
    }
    // getResourceName converts the failing numeric id into its name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
