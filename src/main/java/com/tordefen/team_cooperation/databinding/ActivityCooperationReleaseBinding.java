/*
 * Holds typed references to the twelve views of the activity_cooperation_release layout: request
 * and supplement inputs, title bar, picture, scroll view, list, labels and two plain views.
 * inflate builds the layout and hands its root to bind; bind can also be called on a view that is
 * already inflated. bind finds each required child in a fixed order and passes them all to the
 * private constructor. A binding is either complete or not created at all, because any missing
 * view ends in an exception naming its ID.
 */
package com.tordefen.team_cooperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CooperationEditView;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.tordefen.team_cooperation.R;

public final class ActivityCooperationReleaseBinding implements ViewBinding {
  private final CustomConstraintLayout rootView;

  public final AppCompatEditText acetRequest;

  public final CooperationEditView acetSupplement;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than by lookup,
   * so code that uses either field acts on one view.
   */
  public final CustomConstraintLayout clCooperationRelease;

  public final CommTitleBar ctbRelease;

  public final ImageView ivPicture;

  public final NestedScrollView nsvRelease;

  public final RecyclerView rvRelease;

  public final TextView tvRequestCount;

  public final TextView tvRequestName;

  public final TextView tvSupplementName;

  /**
   * Named as it stands in the layout; bind only requires that a view with this ID exists.
   */
  public final View vKeybort;

  public final View vRequestLine;

  private ActivityCooperationReleaseBinding(CustomConstraintLayout rootView,
      AppCompatEditText acetRequest, CooperationEditView acetSupplement,
      CustomConstraintLayout clCooperationRelease, CommTitleBar ctbRelease, ImageView ivPicture,
      NestedScrollView nsvRelease, RecyclerView rvRelease, TextView tvRequestCount,
      TextView tvRequestName, TextView tvSupplementName, View vKeybort, View vRequestLine) {
    this.rootView = rootView;
    this.acetRequest = acetRequest;
    this.acetSupplement = acetSupplement;
    this.clCooperationRelease = clCooperationRelease;
    this.ctbRelease = ctbRelease;
    this.ivPicture = ivPicture;
    this.nsvRelease = nsvRelease;
    this.rvRelease = rvRelease;
    this.tvRequestCount = tvRequestCount;
    this.tvRequestName = tvRequestName;
    this.tvSupplementName = tvSupplementName;
    this.vKeybort = vKeybort;
    this.vRequestLine = vRequestLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCooperationReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout root rather than the parent. The parent is
    // still used to build layout parameters, and the root is added to it by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_cooperation_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so the order decides which ID the error reports when several
    // are absent. If acet_request and ctb_release are both missing, the first check breaks out and
    // the message names acet_request.
    missingId: {
      id = R.id.acet_request;
      AppCompatEditText acetRequest = (AppCompatEditText) rootView.findViewById(id);
      if (acetRequest == null) {
        break missingId;
      }

      id = R.id.acet_supplement;
      CooperationEditView acetSupplement = (CooperationEditView) rootView.findViewById(id);
      if (acetSupplement == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is used directly. If the root is
      // not a CustomConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      CustomConstraintLayout clCooperationRelease = (CustomConstraintLayout) rootView;

      id = R.id.ctb_release;
      CommTitleBar ctbRelease = (CommTitleBar) rootView.findViewById(id);
      if (ctbRelease == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.nsv_release;
      NestedScrollView nsvRelease = (NestedScrollView) rootView.findViewById(id);
      if (nsvRelease == null) {
        break missingId;
      }

      id = R.id.rv_release;
      RecyclerView rvRelease = (RecyclerView) rootView.findViewById(id);
      if (rvRelease == null) {
        break missingId;
      }

      id = R.id.tv_request_count;
      TextView tvRequestCount = (TextView) rootView.findViewById(id);
      if (tvRequestCount == null) {
        break missingId;
      }

      id = R.id.tv_request_name;
      TextView tvRequestName = (TextView) rootView.findViewById(id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tv_supplement_name;
      TextView tvSupplementName = (TextView) rootView.findViewById(id);
      if (tvSupplementName == null) {
        break missingId;
      }

      id = R.id.v_keybort;
      View vKeybort = rootView.findViewById(id);
      if (vKeybort == null) {
        break missingId;
      }

      id = R.id.v_request_line;
      View vRequestLine = rootView.findViewById(id);
      if (vRequestLine == null) {
        break missingId;
      }

      return new ActivityCooperationReleaseBinding((CustomConstraintLayout) rootView, acetRequest,
          acetSupplement, clCooperationRelease, ctbRelease, ivPicture, nsvRelease, rvRelease,
          tvRequestCount, tvRequestName, tvSupplementName, vKeybort, vRequestLine);
    }
    // This point is reached only through a break. getResourceName turns the failed integer ID into
    // its full package:id/name form, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
