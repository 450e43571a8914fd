/*
 * Binds a list-item layout with a check box, a rounded avatar and a name TextView to typed fields.
 * inflate creates the tree from R.layout.item_adm and hands it to bind, which looks up the three
 * children by ID. The root LinearLayoutCompat is stored twice: as rootView and as llItemAdm.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_leisurely.R;

public final class ItemAdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbAdm;

  @NonNull
  public final RoundedImageView ivAdmAvatar;

  @NonNull
  public final LinearLayoutCompat llItemAdm;

  @NonNull
  public final TextView tvAdmName;

  private ItemAdmBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbAdm,
      @NonNull RoundedImageView ivAdmAvatar, @NonNull LinearLayoutCompat llItemAdm,
      @NonNull TextView tvAdmName) {
    this.rootView = rootView;
    this.cbAdm = cbAdm;
    this.ivAdmAvatar = ivAdmAvatar;
    this.llItemAdm = llItemAdm;
    this.tvAdmName = tvAdmName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here. The view is added to it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Children are checked in the order cb_adm, iv_adm_avatar, tv_adm_name. The first absent one
    // ends the block with id naming it.
    missingId: {
      id = R.id.cb_adm;
      CheckBox cbAdm = rootView.findViewById(id);
      if (cbAdm == null) {
        break missingId;
      }

      id = R.id.iv_adm_avatar;
      RoundedImageView ivAdmAvatar = rootView.findViewById(id);
      if (ivAdmAvatar == null) {
        break missingId;
      }

      // llItemAdm is not looked up by ID; it is the root cast to LinearLayoutCompat, so it cannot
      // be missing and always refers to the same object as rootView. If the root is some other
      // type, this cast throws ClassCastException before tv_adm_name is checked.
      LinearLayoutCompat llItemAdm = (LinearLayoutCompat) rootView;

      id = R.id.tv_adm_name;
      TextView tvAdmName = rootView.findViewById(id);
      if (tvAdmName == null) {
        break missingId;
      }

      return new ItemAdmBinding((LinearLayoutCompat) rootView, cbAdm, ivAdmAvatar, llItemAdm,
          tvAdmName);
    }
    // For example, if only the name view is absent, id is R.id.tv_adm_name and the message reports
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
