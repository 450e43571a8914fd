/*
 * Binds the fragment_preview_picture layout: a CommTitleBar and a ViewPager2 from this module's
 * widget package, under a LinearLayout root. inflate builds the layout and calls bind, which finds
 * both children by id in order and throws on the first one missing.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.viewpager2.widget.ViewPager2;

public final class FragmentPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar ctbPreview;

  @NonNull
  public final ViewPager2 vpPreview;

  private FragmentPreviewPictureBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar ctbPreview, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.ctbPreview = ctbPreview;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. A requested attachment needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_preview;
      CommTitleBar ctbPreview = rootView.findViewById(id);
      if (ctbPreview == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPager2 vpPreview = rootView.findViewById(id);
      if (vpPreview == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentPreviewPictureBinding((LinearLayout) rootView, ctbPreview, vpPreview);
    }
    // Example: if ctb_preview is absent, the block breaks before vp_preview is searched, so only
    // ctb_preview is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
