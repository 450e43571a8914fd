/*
 * Binds widget_font_viewpager2_indicator_view, a ConstraintLayout holding one RecyclerView, so
 * callers reach the list through rvFontIndicator. inflate builds the tree, and bind either returns
 * the binding or throws naming rv_font_indicator when that id is absent.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class WidgetFontViewpager2IndicatorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child; this class stores the reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvFontIndicator;

  private WidgetFontViewpager2IndicatorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFontIndicator) {
    this.rootView = rootView;
    this.rvFontIndicator = rvFontIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFontViewpager2IndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFontViewpager2IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_font_viewpager2_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFontViewpager2IndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single id, the labelled block has one failure exit: the break leads straight to the
      // exception for rv_font_indicator.
      id = R.id.rv_font_indicator;
      RecyclerView rvFontIndicator = rootView.findViewById(id);
      if (rvFontIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new WidgetFontViewpager2IndicatorViewBinding((ConstraintLayout) rootView,
          rvFontIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
