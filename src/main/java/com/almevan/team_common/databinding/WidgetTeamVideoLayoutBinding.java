/*
 * Binds the nine views of the widget_team_video_layout resource. inflate builds the tree and
 * passes its root to bind, which checks each id in order and constructs the binding only if all
 * are found. Unlike the other bindings here, it has no seek bar, no current or total text and no
 * bottom bar. Its fullscreen control is the TextView tvTeamVideoFullscreen rather than an
 * ImageView.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

import moe.codeest.enviews.ENDownloadView;

public final class WidgetTeamVideoLayoutBinding implements ViewBinding {
  /**
   * The root view given to bind, stored after the RelativeLayout cast; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  /**
   * A TextView, so any code that treats the fullscreen control as an image must not rely on this
   * layout.
   */
  @NonNull
  public final TextView tvTeamVideoFullscreen;

  /**
   * Reached only through bind after all nine lookups are non-null, so no field is ever null.
   */
  private WidgetTeamVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView tvTeamVideoFullscreen) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.tvTeamVideoFullscreen = tvTeamVideoFullscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static WidgetTeamVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTeamVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root even when parent is given, so bind and the
    // RelativeLayout cast see the layout's root and not the parent.
    View root = inflater.inflate(R.layout.widget_team_video_layout, parent, false);
    // Fails on a null parent; a true flag needs a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed in, but it must contain all nine ids and must itself be a
   * RelativeLayout.
   */
  @NonNull
  public static WidgetTeamVideoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Example of the order: with only tv_team_video_fullscreen absent, eight lookups succeed and
    // the exception names that last id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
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

      id = R.id.tv_team_video_fullscreen;
      TextView tvTeamVideoFullscreen = rootView.findViewById(id);
      if (tvTeamVideoFullscreen == null) {
        break missingId;
      }

      return new WidgetTeamVideoLayoutBinding((RelativeLayout) rootView, back, layoutTop, loading,
          smallClose, start, surfaceContainer, thumb, title, tvTeamVideoFullscreen);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
