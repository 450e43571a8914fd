/*
 * Binds the dialog_team_compliance layout: a NestedScrollView and four TextViews under a
 * ConstraintLayout root. inflate builds the layout and delegates to bind. bind finds the five
 * children by id in order and fails fast on the first absent one, reporting its resource name. The
 * result exposes the children as final public fields and the root through getRoot.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class DialogTeamComplianceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvComplianceContent;

  @NonNull
  public final TextView tvComplianceAgree;

  @NonNull
  public final TextView tvComplianceContent;

  @NonNull
  public final TextView tvComplianceRefuse;

  @NonNull
  public final TextView tvTeamComplianceTitle;

  /**
   * The arguments arrive from bind already checked for null, which is why every field can be
   * marked NonNull.
   */
  private DialogTeamComplianceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvComplianceContent, @NonNull TextView tvComplianceAgree,
      @NonNull TextView tvComplianceContent, @NonNull TextView tvComplianceRefuse,
      @NonNull TextView tvTeamComplianceTitle) {
    this.rootView = rootView;
    this.nsvComplianceContent = nsvComplianceContent;
    this.tvComplianceAgree = tvComplianceAgree;
    this.tvComplianceContent = tvComplianceContent;
    this.tvComplianceRefuse = tvComplianceRefuse;
    this.tvTeamComplianceTitle = tvTeamComplianceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // The parent only shapes its layout params. addView then attaches it on request, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_team_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamComplianceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup leave early with a break. Normal completion instead
    // returns from inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.nsv_compliance_content;
      NestedScrollView nsvComplianceContent = rootView.findViewById(id);
      if (nsvComplianceContent == null) {
        break missingId;
      }

      id = R.id.tv_compliance_agree;
      TextView tvComplianceAgree = rootView.findViewById(id);
      if (tvComplianceAgree == null) {
        break missingId;
      }

      id = R.id.tv_compliance_content;
      TextView tvComplianceContent = rootView.findViewById(id);
      if (tvComplianceContent == null) {
        break missingId;
      }

      id = R.id.tv_compliance_refuse;
      TextView tvComplianceRefuse = rootView.findViewById(id);
      if (tvComplianceRefuse == null) {
        break missingId;
      }

      id = R.id.tv_team_compliance_title;
      TextView tvTeamComplianceTitle = rootView.findViewById(id);
      if (tvTeamComplianceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTeamComplianceBinding((ConstraintLayout) rootView, nsvComplianceContent,
          tvComplianceAgree, tvComplianceContent, tvComplianceRefuse, tvTeamComplianceTitle);
    }
    // Example: if tv_compliance_refuse is absent, the first three lookups have passed and id is
    // R.id.tv_compliance_refuse, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
