/*
 * Holds typed references to the views of the add-group-info layout so callers reach them without
 * lookups. The inflate methods build the layout and pass its root to bind. bind looks up eight
 * required IDs in a fixed order and throws a NullPointerException naming the first absent one. The
 * root must be a CustomLinearLayout because bind casts it.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.tordefen.team_message.R;

public final class ActivityAddGroupInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the CustomLinearLayout type, narrowing the View
   * return type that ViewBinding declares.
   */
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final AppCompatEditText acetGroupInput;

  @NonNull
  public final EditText acetGroupName;

  @NonNull
  public final ConstraintLayout clGroupName;

  @NonNull
  public final CommTitleBar ctbAddGroup;

  @NonNull
  public final ImageView ivGroupNameDelete;

  @NonNull
  public final LinearLayout llGroupCategory;

  @NonNull
  public final RecyclerView rvGroupCategory;

  @NonNull
  public final TextInputLayout tilGroupInput;

  private ActivityAddGroupInfoBinding(@NonNull CustomLinearLayout rootView,
      @NonNull AppCompatEditText acetGroupInput, @NonNull EditText acetGroupName,
      @NonNull ConstraintLayout clGroupName, @NonNull CommTitleBar ctbAddGroup,
      @NonNull ImageView ivGroupNameDelete, @NonNull LinearLayout llGroupCategory,
      @NonNull RecyclerView rvGroupCategory, @NonNull TextInputLayout tilGroupInput) {
    this.rootView = rootView;
    this.acetGroupInput = acetGroupInput;
    this.acetGroupName = acetGroupName;
    this.clGroupName = clGroupName;
    this.ctbAddGroup = ctbAddGroup;
    this.ivGroupNameDelete = ivGroupNameDelete;
    this.llGroupCategory = llGroupCategory;
    this.rvGroupCategory = rvGroupCategory;
    this.tilGroupInput = tilGroupInput;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so the value passed on is the
    // inflated layout rather than the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupInfoBinding bind(@NonNull View rootView) {
    // Declared before the block so that after a break it still holds the ID whose lookup failed.
    int id;
    // Any break jumps past the return to the throw below; reaching the return means every lookup
    // found a view.
    missingId: {
      id = R.id.acet_group_input;
      AppCompatEditText acetGroupInput = rootView.findViewById(id);
      if (acetGroupInput == null) {
        break missingId;
      }

      id = R.id.acet_group_name;
      EditText acetGroupName = rootView.findViewById(id);
      if (acetGroupName == null) {
        break missingId;
      }

      id = R.id.cl_group_name;
      ConstraintLayout clGroupName = rootView.findViewById(id);
      if (clGroupName == null) {
        break missingId;
      }

      id = R.id.ctb_add_group;
      CommTitleBar ctbAddGroup = rootView.findViewById(id);
      if (ctbAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_name_delete;
      ImageView ivGroupNameDelete = rootView.findViewById(id);
      if (ivGroupNameDelete == null) {
        break missingId;
      }

      id = R.id.ll_group_category;
      LinearLayout llGroupCategory = rootView.findViewById(id);
      if (llGroupCategory == null) {
        break missingId;
      }

      id = R.id.rv_group_category;
      RecyclerView rvGroupCategory = rootView.findViewById(id);
      if (rvGroupCategory == null) {
        break missingId;
      }

      id = R.id.til_group_input;
      TextInputLayout tilGroupInput = rootView.findViewById(id);
      if (tilGroupInput == null) {
        break missingId;
      }

      return new ActivityAddGroupInfoBinding((CustomLinearLayout) rootView, acetGroupInput,
          acetGroupName, clGroupName, ctbAddGroup, ivGroupNameDelete, llGroupCategory,
          rvGroupCategory, tilGroupInput);
    }
    // getResourceName turns the numeric ID into its package:type/name text, so when that view is
    // missing the message ends with id/cl_group_name, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
