/*
 * Wraps the fragment_leisurely_video layout, a FrameLayout root with a single
 * TeamLeisurelyVideoPlayer child. inflate builds the view tree and bind resolves the player by id,
 * so the binding either holds a player or is never created.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.view.TeamLeisurelyVideoPlayer;

public final class FragmentLeisurelyVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; its type is the app's own player view, so the cast in bind fails if
   * the layout puts another view class under gsy_video_player.
   */
  @NonNull
  public final TeamLeisurelyVideoPlayer gsyVideoPlayer;

  private FragmentLeisurelyVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TeamLeisurelyVideoPlayer gsyVideoPlayer) {
    this.rootView = rootView;
    this.gsyVideoPlayer = gsyVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeisurelyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeisurelyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leisurely_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeisurelyVideoBinding bind(@NonNull View rootView) {
    // With one lookup, the labeled block exits only when gsy_video_player is absent, so the
    // exception message can name nothing else.
    int id;
    missingId: {
      id = R.id.gsy_video_player;
      TeamLeisurelyVideoPlayer gsyVideoPlayer = (TeamLeisurelyVideoPlayer) rootView.findViewById(id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      return new FragmentLeisurelyVideoBinding((FrameLayout) rootView, gsyVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
