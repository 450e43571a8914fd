/*
 * Gives typed access to the views of the activity_group_welfare layout: a LinearLayout root with a
 * RoundedImageView, an ImageView, a CommTitleBar and three TextViews. An instance exists only
 * after bind has found all six children, so callers can use every public field without null
 * checks. A layout missing any of them makes bind throw instead.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityGroupWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGroupInfoAvatar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final CommTitleBar titleBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views as found; the fields are final, so the references cannot be swapped later.
   */
  private ActivityGroupWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGroupInfoAvatar, @NonNull ImageView ivType,
      @NonNull CommTitleBar titleBack, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGroupInfoAvatar = ivGroupInfoAvatar;
    this.ivType = ivType;
    this.titleBack = titleBack;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than passed to the inflater, so the View
    // returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and breaking out of this labeled block is the single route to
    // the failure code below.
    missingId: {
      id = R.id.iv_group_info_avatar;
      // The casts assume the view types declared in the layout. A view with the right ID but
      // another type throws ClassCastException rather than reaching the null check.
      RoundedImageView ivGroupInfoAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivGroupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.title_back;
      CommTitleBar titleBack = (CommTitleBar) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityGroupWelfareBinding((LinearLayout) rootView, ivGroupInfoAvatar, ivType,
          titleBack, tvContent, tvName, tvTime);
    }
    // Example: with iv_group_info_avatar and iv_type present but title_back absent, the third
    // lookup breaks out and the NullPointerException names title_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
