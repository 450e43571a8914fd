/*
 * Binds the item_personal layout, whose root is a RelativeLayout holding a LottieAnimationView, a
 * ConstraintLayout and a text view. inflate builds the tree and hands its root to bind. bind finds
 * those three children by ID and returns a binding only if every one exists, otherwise it throws
 * for the first one missing. All fields are final and set once.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordefen.team_leisurely.R;

public final class ItemPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView avItemBg;

  @NonNull
  public final ConstraintLayout llFunction;

  @NonNull
  public final TextView tvFunctionName;

  /**
   * Private, so construction goes through bind, which has already checked all three views.
   */
  private ItemPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView avItemBg, @NonNull ConstraintLayout llFunction,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.avItemBg = avItemBg;
    this.llFunction = llFunction;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root for bind. The separate attaching step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches av_item_bg, then ll_function, then tv_function_name. For example, a layout without
   * ll_function stops there with id set to ll_function, and tv_function_name is never looked up.
   */
  @NonNull
  public static ItemPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_item_bg;
      LottieAnimationView avItemBg = rootView.findViewById(id);
      if (avItemBg == null) {
        break missingId;
      }

      id = R.id.ll_function;
      ConstraintLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // Unlike the other item bindings, this cast requires the root to be a RelativeLayout; any
      // other type throws ClassCastException.
      return new ItemPersonalBinding((RelativeLayout) rootView, avItemBg, llFunction,
          tvFunctionName);
    }
    // Resolves the failed ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
