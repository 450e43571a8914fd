/*
 * Binds the views of the activity_details_item layout into one object of typed, non-null
 * references. Callers either use one of the two inflate methods, which both pass their result to
 * bind, or call bind on a root that already exists. bind finds each of twelve child views by ID
 * and wraps the included sub-layout with ItemDetailsFriendsBinding. It then hands everything to
 * the private constructor, so every instance holds a full set of views. If the layout lacks any of
 * them, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

/**
 * Holds one reference per view in final fields that the constructor sets once, so a binding always
 * points at the view tree it was built from.
 */
public final class ActivityDetailsItemBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to ConstraintLayout, so a root of another type fails with
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDynamicDetailsInput;

  @NonNull
  public final CommTitleBar ctbDynamicDetails;

  /**
   * A nested binding for the included sub-layout rather than a plain view; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ItemDetailsFriendsBinding includeDetails;

  @NonNull
  public final ImageView ivDetailsFace;

  @NonNull
  public final ImageView ivDetailsUserHeader;

  @NonNull
  public final LinearLayout llDetailsFace;

  @NonNull
  public final RecyclerView rvDetailsComment;

  @NonNull
  public final SmartRefreshLayout srlDetails;

  @NonNull
  public final TextView tvDetailsCommentSend;

  @NonNull
  public final TextView tvDetailsCommentTitle;

  @NonNull
  public final TextView tvDetailsInput;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so bind is the only path to an instance, and each argument has already passed its
   * null check before it gets here.
   */
  private ActivityDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicDetailsInput, @NonNull CommTitleBar ctbDynamicDetails,
      @NonNull ItemDetailsFriendsBinding includeDetails, @NonNull ImageView ivDetailsFace,
      @NonNull ImageView ivDetailsUserHeader, @NonNull LinearLayout llDetailsFace,
      @NonNull RecyclerView rvDetailsComment, @NonNull SmartRefreshLayout srlDetails,
      @NonNull TextView tvDetailsCommentSend, @NonNull TextView tvDetailsCommentTitle,
      @NonNull TextView tvDetailsInput, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clDynamicDetailsInput = clDynamicDetailsInput;
    this.ctbDynamicDetails = ctbDynamicDetails;
    this.includeDetails = includeDetails;
    this.ivDetailsFace = ivDetailsFace;
    this.ivDetailsUserHeader = ivDetailsUserHeader;
    this.llDetailsFace = llDetailsFace;
    this.rvDetailsComment = rvDetailsComment;
    this.srlDetails = srlDetails;
    this.tvDetailsCommentSend = tvDetailsCommentSend;
    this.tvDetailsCommentTitle = tvDetailsCommentTitle;
    this.tvDetailsInput = tvDetailsInput;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent-derived LayoutParams are
   * generated for it; the caller adds getRoot() to a container if needed.
   */
  @NonNull
  public static ActivityDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams and is told not to attach. The
    // explicit addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same lookups and null
    // checks as a view passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup jumps out of this labeled block to the error code below. id is assigned
    // before each findViewById, so after the break it still names the view that was missing.
    missingId: {
      id = R.id.cl_dynamic_details_input;
      ConstraintLayout clDynamicDetailsInput = rootView.findViewById(id);
      if (clDynamicDetailsInput == null) {
        break missingId;
      }

      id = R.id.ctb_dynamic_details;
      CommTitleBar ctbDynamicDetails = rootView.findViewById(id);
      if (ctbDynamicDetails == null) {
        break missingId;
      }

      id = R.id.include_details;
      View includeDetails = rootView.findViewById(id);
      if (includeDetails == null) {
        break missingId;
      }
      // The included root is turned into its nested binding before the remaining lookups run, so
      // that binding is created even if a later view turns out to be missing.
      ItemDetailsFriendsBinding binding_includeDetails = ItemDetailsFriendsBinding.bind(includeDetails);

      id = R.id.iv_details_face;
      ImageView ivDetailsFace = rootView.findViewById(id);
      if (ivDetailsFace == null) {
        break missingId;
      }

      id = R.id.iv_details_user_header;
      ImageView ivDetailsUserHeader = rootView.findViewById(id);
      if (ivDetailsUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_details_face;
      LinearLayout llDetailsFace = rootView.findViewById(id);
      if (llDetailsFace == null) {
        break missingId;
      }

      // If rv_details_comment were absent, the six lookups above would succeed and the break would
      // leave id equal to R.id.rv_details_comment. The exception would name that ID, and the views
      // after it would never be checked.
      id = R.id.rv_details_comment;
      RecyclerView rvDetailsComment = rootView.findViewById(id);
      if (rvDetailsComment == null) {
        break missingId;
      }

      id = R.id.srl_details;
      SmartRefreshLayout srlDetails = rootView.findViewById(id);
      if (srlDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_comment_send;
      TextView tvDetailsCommentSend = rootView.findViewById(id);
      if (tvDetailsCommentSend == null) {
        break missingId;
      }

      id = R.id.tv_details_comment_title;
      TextView tvDetailsCommentTitle = rootView.findViewById(id);
      if (tvDetailsCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_input;
      TextView tvDetailsInput = rootView.findViewById(id);
      if (tvDetailsInput == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityDetailsItemBinding((ConstraintLayout) rootView, clDynamicDetailsInput,
          ctbDynamicDetails, binding_includeDetails, ivDetailsFace, ivDetailsUserHeader,
          llDetailsFace, rvDetailsComment, srlDetails, tvDetailsCommentSend, tvDetailsCommentTitle,
          tvDetailsInput, vBottomLine);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.tordefen.team_leisurely:id/srl_details" for the refresh layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception at bind time rather than as a null field that
    // would fail later, at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
