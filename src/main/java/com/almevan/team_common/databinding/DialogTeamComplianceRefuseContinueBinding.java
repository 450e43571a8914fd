/*
 * Binds the dialog_team_compliance_refuse_continue layout, whose ConstraintLayout root holds a
 * NestedScrollView and four TextViews. Callers get a binding either from inflate, which creates
 * the layout and then binds it, or from bind on an existing root. bind looks up the five children
 * in a fixed order, and the first null result throws with that view's resource name. Only a full
 * set of views reaches the private constructor, and its final fields never change afterwards.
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

public final class DialogTeamComplianceRefuseContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvComplianceRefuseTipsContent;

  @NonNull
  public final TextView tvComplianceRefuseContinueAgree;

  @NonNull
  public final TextView tvComplianceRefuseContinueExit;

  @NonNull
  public final TextView tvComplianceRefuseTipsContent;

  @NonNull
  public final TextView tvTeamComplianceRefuseContinueTitle;

  /**
   * Private, so bind is the only path to an instance. Each argument is a non-null view that bind
   * found under rootView.
   */
  private DialogTeamComplianceRefuseContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvComplianceRefuseTipsContent,
      @NonNull TextView tvComplianceRefuseContinueAgree,
      @NonNull TextView tvComplianceRefuseContinueExit,
      @NonNull TextView tvComplianceRefuseTipsContent,
      @NonNull TextView tvTeamComplianceRefuseContinueTitle) {
    this.rootView = rootView;
    this.nsvComplianceRefuseTipsContent = nsvComplianceRefuseTipsContent;
    this.tvComplianceRefuseContinueAgree = tvComplianceRefuseContinueAgree;
    this.tvComplianceRefuseContinueExit = tvComplianceRefuseContinueExit;
    this.tvComplianceRefuseTipsContent = tvComplianceRefuseTipsContent;
    this.tvTeamComplianceRefuseContinueTitle = tvTeamComplianceRefuseContinueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamComplianceRefuseContinueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamComplianceRefuseContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds matching layout params, but attachToRoot is
    // false. That keeps the return value as the layout root for bind. Asking for attachment with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_team_compliance_refuse_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamComplianceRefuseContinueBinding bind(@NonNull View rootView) {
    // id records the id currently being sought, so it identifies the missing view when a break
    // leaves the block.
    int id;
    missingId: {
      id = R.id.nsv_compliance_refuse_tips_content;
      NestedScrollView nsvComplianceRefuseTipsContent = rootView.findViewById(id);
      if (nsvComplianceRefuseTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_compliance_refuse_continue_agree;
      TextView tvComplianceRefuseContinueAgree = rootView.findViewById(id);
      if (tvComplianceRefuseContinueAgree == null) {
        break missingId;
      }

      id = R.id.tv_compliance_refuse_continue_exit;
      TextView tvComplianceRefuseContinueExit = rootView.findViewById(id);
      if (tvComplianceRefuseContinueExit == null) {
        break missingId;
      }

      id = R.id.tv_compliance_refuse_tips_content;
      TextView tvComplianceRefuseTipsContent = rootView.findViewById(id);
      if (tvComplianceRefuseTipsContent == null) {
        break missingId;
      }

      // This is the last of the five lookups. Reaching it means the scroll view and the three text
      // views before it were all found.
      id = R.id.tv_team_compliance_refuse_continue_title;
      TextView tvTeamComplianceRefuseContinueTitle = rootView.findViewById(id);
      if (tvTeamComplianceRefuseContinueTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than returning a binding.
      return new DialogTeamComplianceRefuseContinueBinding((ConstraintLayout) rootView,
          nsvComplianceRefuseTipsContent, tvComplianceRefuseContinueAgree,
          tvComplianceRefuseContinueExit, tvComplianceRefuseTipsContent,
          tvTeamComplianceRefuseContinueTitle);
    }
    // Example: with tv_compliance_refuse_continue_exit absent, id is
    // R.id.tv_compliance_refuse_continue_exit after the break. getResourceName gives its
    // package:id/... name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
