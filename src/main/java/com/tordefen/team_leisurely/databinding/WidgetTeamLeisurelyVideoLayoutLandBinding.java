/*
 * Holds typed, non-null references to the RelativeLayout root of the
 * widget_team_leisurely_video_layout_land layout, eleven of its child views and bindings for two
 * included sub-layouts. Both inflate overloads end in bind, which looks up each child by id in
 * field order and binds each included sub-layout as soon as its root is found. It then either
 * builds the object or throws naming the first id it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

import moe.codeest.enviews.ENDownloadView;

public final class WidgetTeamLeisurelyVideoLayoutLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A binding for the sub-layout included under cl_leisurely_group_area_land, not a view; that
   * sub-layout's children are reached through it.
   */
  @NonNull
  public final IncludeTeamLeisurelyVideoTopLandBinding clLeisurelyGroupAreaLand;

  @NonNull
  public final TextView current;

  /**
   * Likewise a nested binding, for the sub-layout included under
   * include_leisurely_video_bottom_land.
   */
  @NonNull
  public final IncludeLeisurelyBottomLayoutLandBinding includeLeisurelyVideoBottomLand;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  /**
   * Must be a SeekBar or a subclass, since a view of another class under progress makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView teamVideoLandStart;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private WidgetTeamLeisurelyVideoLayoutLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back,
      @NonNull IncludeTeamLeisurelyVideoTopLandBinding clLeisurelyGroupAreaLand,
      @NonNull TextView current,
      @NonNull IncludeLeisurelyBottomLayoutLandBinding includeLeisurelyVideoBottomLand,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull SeekBar progress,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView teamVideoLandStart,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.clLeisurelyGroupAreaLand = clLeisurelyGroupAreaLand;
    this.current = current;
    this.includeLeisurelyVideoBottomLand = includeLeisurelyVideoBottomLand;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.teamVideoLandStart = teamVideoLandStart;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind needs, with
    // LayoutParams from the parent when one is given. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_team_leisurely_video_layout_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTeamLeisurelyVideoLayoutLandBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break leaves it on the first missing view. If back is found
    // but cl_leisurely_group_area_land is not, the message names the latter and no later id is
    // checked.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_leisurely_group_area_land;
      View clLeisurelyGroupAreaLand = rootView.findViewById(id);
      if (clLeisurelyGroupAreaLand == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this sequence and throws on its own if the included
      // top sub-layout lacks one of its views, before current and the rest are checked.
      IncludeTeamLeisurelyVideoTopLandBinding binding_clLeisurelyGroupAreaLand = IncludeTeamLeisurelyVideoTopLandBinding.bind(clLeisurelyGroupAreaLand);

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.include_leisurely_video_bottom_land;
      View includeLeisurelyVideoBottomLand = rootView.findViewById(id);
      if (includeLeisurelyVideoBottomLand == null) {
        break missingId;
      }
      // The same holds for the bottom sub-layout: all of its own lookups must succeed before
      // layout_bottom is checked.
      IncludeLeisurelyBottomLayoutLandBinding binding_includeLeisurelyVideoBottomLand = IncludeLeisurelyBottomLayoutLandBinding.bind(includeLeisurelyVideoBottomLand);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.team_video_land_start;
      ImageView teamVideoLandStart = rootView.findViewById(id);
      if (teamVideoLandStart == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, but the root cast still requires the layout's
      // top view to be a RelativeLayout.
      return new WidgetTeamLeisurelyVideoLayoutLandBinding((RelativeLayout) rootView, back,
          binding_clLeisurelyGroupAreaLand, current, binding_includeLeisurelyVideoBottomLand,
          layoutBottom, layoutTop, loading, progress, surfaceContainer, teamVideoLandStart, thumb,
          title, total);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
