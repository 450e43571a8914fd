/*
 * Wraps the item_mine_dynamis_voice layout and exposes its LinearLayout root, a CheckBox, a
 * GifImageView and a TextView. inflate builds the tree and passes it to bind. bind resolves
 * cb_play, giv and tv_duration in that order and either returns a binding with all three set or
 * throws.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMineDynamisVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final GifImageView giv;

  @NonNull
  public final TextView tvDuration;

  private ItemMineDynamisVoiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull GifImageView giv, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.giv = giv;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDynamisVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDynamisVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so attachToParent
    // alone decides whether it is added.
    View root = inflater.inflate(R.layout.item_mine_dynamis_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDynamisVoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after the block can read the
    // last id tried.
    int id;
    missingId: {
      id = R.id.cb_play;
      CheckBox cbPlay = rootView.findViewById(id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.giv;
      GifImageView giv = rootView.findViewById(id);
      if (giv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element has that type; any other
      // root throws ClassCastException.
      return new ItemMineDynamisVoiceBinding((LinearLayout) rootView, cbPlay, giv, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
