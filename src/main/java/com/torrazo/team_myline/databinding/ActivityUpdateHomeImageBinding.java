/*
 * Binds the activity_update_home_image layout to typed references. bind looks up four views under
 * a RelativeLayout root, wraps one of them in its own binding and passes the results to the
 * private constructor. inflate only creates the tree and leaves every lookup to bind.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;

public final class ActivityUpdateHomeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a nested binding object rather than a plain view, built from the view found under
   * ll_home_title.
   */
  @NonNull
  public final IncludeUpdateImageTitleBinding llHomeTitle;

  @NonNull
  public final ProgressBar pbReplace;

  @NonNull
  public final TextView tvUpdateImage;

  private ActivityUpdateHomeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull IncludeUpdateImageTitleBinding llHomeTitle,
      @NonNull ProgressBar pbReplace, @NonNull TextView tvUpdateImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llHomeTitle = llHomeTitle;
    this.pbReplace = pbReplace;
    this.tvUpdateImage = tvUpdateImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching happens below so the
    // returned binding wraps the inflated root, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_update_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateHomeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_home_title;
      // Only presence is checked here. The found view is handed to
      // IncludeUpdateImageTitleBinding.bind, so any exception from that call escapes before
      // pb_replace is searched.
      View llHomeTitle = rootView.findViewById(id);
      if (llHomeTitle == null) {
        break missingId;
      }
      IncludeUpdateImageTitleBinding binding_llHomeTitle = IncludeUpdateImageTitleBinding.bind(llHomeTitle);

      id = R.id.pb_replace;
      ProgressBar pbReplace = rootView.findViewById(id);
      if (pbReplace == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      TextView tvUpdateImage = rootView.findViewById(id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A break leaves id set to the first missing ID
      // in the order iv_image, ll_home_title, pb_replace, tv_update_image.
      return new ActivityUpdateHomeImageBinding((RelativeLayout) rootView, ivImage,
          binding_llHomeTitle, pbReplace, tvUpdateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
