/*
 * Holds typed references to every child of the bottom navigation layout, whose root is a
 * LinearLayout with five entries sharing the suffixes dynamic, group, leisurely, message and
 * myline. Each entry contributes one ConstraintLayout container, one LottieAnimationView and one
 * name TextView, and the message entry adds a TextView for an unread total. The inflate overloads
 * produce the root and hand it to bind, which looks up all sixteen children. It stops at the first
 * absent one and otherwise builds the binding through the private constructor. Fields are final,
 * so a binding keeps the views found at bind time for its whole life.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.R;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children it is not looked up, only cast from the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five containers, one per entry, all looked up before any animation or label.
   */
  @NonNull
  public final ConstraintLayout clNavigationDynamic;

  @NonNull
  public final ConstraintLayout clNavigationGroup;

  @NonNull
  public final ConstraintLayout clNavigationLeisurely;

  @NonNull
  public final ConstraintLayout clNavigationMessage;

  @NonNull
  public final ConstraintLayout clNavigationMyline;

  /**
   * Animation views, one per entry, checked after all five containers.
   */
  @NonNull
  public final LottieAnimationView lavNavigationDynamic;

  @NonNull
  public final LottieAnimationView lavNavigationGroup;

  @NonNull
  public final LottieAnimationView lavNavigationLeisurely;

  @NonNull
  public final LottieAnimationView lavNavigationMessage;

  @NonNull
  public final LottieAnimationView lavNavigationMyline;

  /**
   * Extra label that only the message entry has; checked between the animations and the name
   * labels.
   */
  @NonNull
  public final TextView tvMessageUnreadTotalNum;

  /**
   * Name labels, one per entry, checked last.
   */
  @NonNull
  public final TextView tvNavigationDynamicName;

  @NonNull
  public final TextView tvNavigationGroupName;

  @NonNull
  public final TextView tvNavigationLeisurelyName;

  @NonNull
  public final TextView tvNavigationMessageName;

  @NonNull
  public final TextView tvNavigationMylineName;

  /**
   * Argument order must match the constructor call in bind, since many parameters share a type and
   * a swapped pair would still compile.
   */
  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNavigationDynamic,
      @NonNull ConstraintLayout clNavigationGroup,
      @NonNull ConstraintLayout clNavigationLeisurely,
      @NonNull ConstraintLayout clNavigationMessage,
      @NonNull ConstraintLayout clNavigationMyline,
      @NonNull LottieAnimationView lavNavigationDynamic,
      @NonNull LottieAnimationView lavNavigationGroup,
      @NonNull LottieAnimationView lavNavigationLeisurely,
      @NonNull LottieAnimationView lavNavigationMessage,
      @NonNull LottieAnimationView lavNavigationMyline, @NonNull TextView tvMessageUnreadTotalNum,
      @NonNull TextView tvNavigationDynamicName, @NonNull TextView tvNavigationGroupName,
      @NonNull TextView tvNavigationLeisurelyName, @NonNull TextView tvNavigationMessageName,
      @NonNull TextView tvNavigationMylineName) {
    this.rootView = rootView;
    this.clNavigationDynamic = clNavigationDynamic;
    this.clNavigationGroup = clNavigationGroup;
    this.clNavigationLeisurely = clNavigationLeisurely;
    this.clNavigationMessage = clNavigationMessage;
    this.clNavigationMyline = clNavigationMyline;
    this.lavNavigationDynamic = lavNavigationDynamic;
    this.lavNavigationGroup = lavNavigationGroup;
    this.lavNavigationLeisurely = lavNavigationLeisurely;
    this.lavNavigationMessage = lavNavigationMessage;
    this.lavNavigationMyline = lavNavigationMyline;
    this.tvMessageUnreadTotalNum = tvMessageUnreadTotalNum;
    this.tvNavigationDynamicName = tvNavigationDynamicName;
    this.tvNavigationGroupName = tvNavigationGroupName;
    this.tvNavigationLeisurelyName = tvNavigationLeisurelyName;
    this.tvNavigationMessageName = tvNavigationMessageName;
    this.tvNavigationMylineName = tvNavigationMylineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the value returned is always the inflated
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    // Requires a non-null parent when true; addView places the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order: containers, animations, the unread label, then name labels. If
    // both lav_navigation_group and tv_navigation_group_name are absent, id still holds
    // lav_navigation_group's id when the block is left, so only that name is reported.
    missingId: {
      id = R.id.cl_navigation_dynamic;
      ConstraintLayout clNavigationDynamic = rootView.findViewById(id);
      if (clNavigationDynamic == null) {
        break missingId;
      }

      id = R.id.cl_navigation_group;
      ConstraintLayout clNavigationGroup = rootView.findViewById(id);
      if (clNavigationGroup == null) {
        break missingId;
      }

      id = R.id.cl_navigation_leisurely;
      ConstraintLayout clNavigationLeisurely = rootView.findViewById(id);
      if (clNavigationLeisurely == null) {
        break missingId;
      }

      id = R.id.cl_navigation_message;
      ConstraintLayout clNavigationMessage = rootView.findViewById(id);
      if (clNavigationMessage == null) {
        break missingId;
      }

      id = R.id.cl_navigation_myline;
      ConstraintLayout clNavigationMyline = rootView.findViewById(id);
      if (clNavigationMyline == null) {
        break missingId;
      }

      id = R.id.lav_navigation_dynamic;
      LottieAnimationView lavNavigationDynamic = rootView.findViewById(id);
      if (lavNavigationDynamic == null) {
        break missingId;
      }

      id = R.id.lav_navigation_group;
      LottieAnimationView lavNavigationGroup = rootView.findViewById(id);
      if (lavNavigationGroup == null) {
        break missingId;
      }

      id = R.id.lav_navigation_leisurely;
      LottieAnimationView lavNavigationLeisurely = rootView.findViewById(id);
      if (lavNavigationLeisurely == null) {
        break missingId;
      }

      id = R.id.lav_navigation_message;
      LottieAnimationView lavNavigationMessage = rootView.findViewById(id);
      if (lavNavigationMessage == null) {
        break missingId;
      }

      id = R.id.lav_navigation_myline;
      LottieAnimationView lavNavigationMyline = rootView.findViewById(id);
      if (lavNavigationMyline == null) {
        break missingId;
      }

      id = R.id.tv_message_unread_total_num;
      TextView tvMessageUnreadTotalNum = rootView.findViewById(id);
      if (tvMessageUnreadTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_navigation_dynamic_name;
      TextView tvNavigationDynamicName = rootView.findViewById(id);
      if (tvNavigationDynamicName == null) {
        break missingId;
      }

      id = R.id.tv_navigation_group_name;
      TextView tvNavigationGroupName = rootView.findViewById(id);
      if (tvNavigationGroupName == null) {
        break missingId;
      }

      id = R.id.tv_navigation_leisurely_name;
      TextView tvNavigationLeisurelyName = rootView.findViewById(id);
      if (tvNavigationLeisurelyName == null) {
        break missingId;
      }

      id = R.id.tv_navigation_message_name;
      TextView tvNavigationMessageName = rootView.findViewById(id);
      if (tvNavigationMessageName == null) {
        break missingId;
      }

      id = R.id.tv_navigation_myline_name;
      TextView tvNavigationMylineName = rootView.findViewById(id);
      if (tvNavigationMylineName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, clNavigationDynamic,
          clNavigationGroup, clNavigationLeisurely, clNavigationMessage, clNavigationMyline,
          lavNavigationDynamic, lavNavigationGroup, lavNavigationLeisurely, lavNavigationMessage,
          lavNavigationMyline, tvMessageUnreadTotalNum, tvNavigationDynamicName,
          tvNavigationGroupName, tvNavigationLeisurelyName, tvNavigationMessageName,
          tvNavigationMylineName);
    }
    // getResourceName yields a package-qualified name, such as one ending in
    // id/cl_navigation_message, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
