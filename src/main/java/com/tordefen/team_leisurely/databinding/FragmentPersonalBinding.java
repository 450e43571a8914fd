/*
 * View binding for R.layout.fragment_personal. inflate builds the layout, and bind looks up the
 * background ImageView and the function-list RecyclerView by id, then wraps them together with the
 * root, which must be a ConstraintLayout.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

/**
 * Binds the ImageView and RecyclerView of R.layout.fragment_personal under a ConstraintLayout
 * root.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPersonalBg;

  @NonNull
  public final RecyclerView rvFunctionList;

  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPersonalBg, @NonNull RecyclerView rvFunctionList) {
    this.rootView = rootView;
    this.ivPersonalBg = ivPersonalBg;
    this.rvFunctionList = rvFunctionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and the root is added by hand when asked. This way
    // bind receives the layout root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a miss breaks out with id still naming the
    // absent view. For example, if only the RecyclerView is missing, the exception names
    // rv_function_list.
    missingId: {
      id = R.id.iv_personal_bg;
      ImageView ivPersonalBg = rootView.findViewById(id);
      if (ivPersonalBg == null) {
        break missingId;
      }

      id = R.id.rv_function_list;
      RecyclerView rvFunctionList = rootView.findViewById(id);
      if (rvFunctionList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, ivPersonalBg, rvFunctionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
