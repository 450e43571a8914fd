/*
 * Binds the views of the widget_team_common_video_layout_land resource, in the same
 * inflate-then-bind pattern as the other bindings in this package, with eleven required child ids.
 * Compared with WidgetTeamCommonVideoLayoutBinding it has no fullscreen, smallClose or
 * viewLongClick references. Its play control is looked up as team_video_land_start instead of
 * start. Code that handles both layouts therefore cannot use one field name for the play button.
 */
package com.almevan.team_common.databinding;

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

import com.almevan.team_common.R;

import moe.codeest.enviews.ENDownloadView;

public final class WidgetTeamCommonVideoLayoutLandBinding implements ViewBinding {
  /**
   * Same object that bind received, kept as RelativeLayout so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * The only ImageView here besides back, filled from R.id.team_video_land_start.
   */
  @NonNull
  public final ImageView teamVideoLandStart;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, and only once all eleven lookups have returned non-null views.
   */
  private WidgetTeamCommonVideoLayoutLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView current, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading, @NonNull SeekBar progress,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView teamVideoLandStart,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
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

  /**
   * Equivalent to inflating with a null parent and no attach, so the root has no parent-derived
   * layout params.
   */
  @NonNull
  public static WidgetTeamCommonVideoLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTeamCommonVideoLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root for bind. Attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_team_common_video_layout_land, parent, false);
    // parent must be non-null whenever attachToParent is true; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from either inflate overload or from elsewhere, as long as it contains every id
   * below.
   */
  @NonNull
  public static WidgetTeamCommonVideoLayoutLandBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookup order decides which id is reported. If both thumb and total are missing, thumb is
    // found absent first and is the one named.
    missingId: {
      id = R.id.back;
      // findViewById casts its result to the declared type on assignment, so an id that exists on
      // a different view class throws ClassCastException rather than reaching the missing-view
      // report.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the cast then requires the root to be a
      // RelativeLayout.
      return new WidgetTeamCommonVideoLayoutLandBinding((RelativeLayout) rootView, back, current,
          layoutBottom, layoutTop, loading, progress, surfaceContainer, teamVideoLandStart, thumb,
          title, total);
    }
    // id still holds the value set just before the failing lookup, so the name matches that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
