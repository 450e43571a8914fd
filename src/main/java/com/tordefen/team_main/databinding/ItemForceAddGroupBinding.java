/*
 * Binds the item_force_add_group layout: it inflates the layout and looks up the check image,
 * rounded avatar and group-name text by id. Those views are kept as public final fields beside the
 * ConstraintLayout root. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and then calls bind.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_main.R;

public final class ItemForceAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivForceGroupCheck;

  @NonNull
  public final RoundedImageView rivForceGroupAvatar;

  @NonNull
  public final TextView tvForceAddGroupName;

  private ItemForceAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivForceGroupCheck, @NonNull RoundedImageView rivForceGroupAvatar,
      @NonNull TextView tvForceAddGroupName) {
    this.rootView = rootView;
    this.ivForceGroupCheck = ivForceGroupCheck;
    this.rivForceGroupAvatar = rivForceGroupAvatar;
    this.tvForceAddGroupName = tvForceAddGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForceAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForceAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_force_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForceAddGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a lookup returns null, the block is left early with id still holding that view's id. The
    // code after the block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.iv_force_group_check;
      ImageView ivForceGroupCheck = rootView.findViewById(id);
      if (ivForceGroupCheck == null) {
        break missingId;
      }

      id = R.id.riv_force_group_avatar;
      RoundedImageView rivForceGroupAvatar = rootView.findViewById(id);
      if (rivForceGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_force_add_group_name;
      TextView tvForceAddGroupName = rootView.findViewById(id);
      if (tvForceAddGroupName == null) {
        break missingId;
      }

      // All three views were found, so the root is cast to ConstraintLayout; a layout whose root
      // is another type would throw ClassCastException.
      return new ItemForceAddGroupBinding((ConstraintLayout) rootView, ivForceGroupCheck,
          rivForceGroupAvatar, tvForceAddGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
