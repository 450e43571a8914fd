/*
 * Gives typed access to the views of item_mine_dynamis_textandimage: a DynamicIconsView, a
 * DynamicVoiceView, a RoundedImageView and two TextViews under a LinearLayoutCompat root. Callers
 * either inflate the layout, optionally adding it to a parent, or call bind on a view tree they
 * already have. bind looks up each child in a fixed order and stops at the first one it does not
 * find.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.DynamicIconsView;
import com.almevan.team_common.widget.DynamicVoiceView;

public final class ItemMineDynamisTextandimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DynamicIconsView divDynamic;

  @NonNull
  public final DynamicVoiceView dvvDynamic;

  /**
   * Holds the root itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llcDynamic;

  @NonNull
  public final RoundedImageView rivMediumVos;

  @NonNull
  public final TextView tvSentInfo;

  @NonNull
  public final TextView tvSentTime;

  private ItemMineDynamisTextandimageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DynamicIconsView divDynamic, @NonNull DynamicVoiceView dvvDynamic,
      @NonNull LinearLayoutCompat llcDynamic, @NonNull RoundedImageView rivMediumVos,
      @NonNull TextView tvSentInfo, @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.divDynamic = divDynamic;
    this.dvvDynamic = dvvDynamic;
    this.llcDynamic = llcDynamic;
    this.rivMediumVos = rivMediumVos;
    this.tvSentInfo = tvSentInfo;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDynamisTextandimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDynamisTextandimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_dynamis_textandimage, parent, false);
    // Attaching happens after inflation, so parent may be null when attachToParent is false; a
    // true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDynamisTextandimageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break out of the block, it names exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.div_dynamic;
      DynamicIconsView divDynamic = rootView.findViewById(id);
      if (divDynamic == null) {
        break missingId;
      }

      id = R.id.dvv_dynamic;
      DynamicVoiceView dvvDynamic = rootView.findViewById(id);
      if (dvvDynamic == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as llcDynamic; the cast throws
      // ClassCastException if rootView is of some other type.
      LinearLayoutCompat llcDynamic = (LinearLayoutCompat) rootView;

      id = R.id.riv_mediumVos;
      RoundedImageView rivMediumVos = rootView.findViewById(id);
      if (rivMediumVos == null) {
        break missingId;
      }

      id = R.id.tv_sent_info;
      TextView tvSentInfo = rootView.findViewById(id);
      if (tvSentInfo == null) {
        break missingId;
      }

      id = R.id.tv_sent_time;
      TextView tvSentTime = rootView.findViewById(id);
      if (tvSentTime == null) {
        break missingId;
      }

      return new ItemMineDynamisTextandimageBinding((LinearLayoutCompat) rootView, divDynamic,
          dvvDynamic, llcDynamic, rivMediumVos, tvSentInfo, tvSentTime);
    }
    // Example: if div_dynamic and dvv_dynamic are found but riv_mediumVos is not, id still equals
    // R.id.riv_mediumVos here, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
