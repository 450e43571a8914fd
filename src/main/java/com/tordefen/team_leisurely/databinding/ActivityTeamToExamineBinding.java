/*
 * Binds the activity_team_to_examine layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds four child views by ID and
 * hands them, together with the root, to the private constructor. Callers inflate, or bind a view
 * that is already inflated, once and then read the public final fields. If a required view is
 * absent, binding stops with a NullPointerException that names the missing resource.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityTeamToExamineBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTeamToExamine;

  @NonNull
  public final SmartRefreshLayout srlGroupAudit;

  @NonNull
  public final CommTitleBar titleExamine;

  @NonNull
  public final ViewStub viewStubEmptyRecommend;

  private ActivityTeamToExamineBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTeamToExamine, @NonNull SmartRefreshLayout srlGroupAudit,
      @NonNull CommTitleBar titleExamine, @NonNull ViewStub viewStubEmptyRecommend) {
    this.rootView = rootView;
    this.rvTeamToExamine = rvTeamToExamine;
    this.srlGroupAudit = srlGroupAudit;
    this.titleExamine = titleExamine;
    this.viewStubEmptyRecommend = viewStubEmptyRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamToExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the layout's top element,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamToExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if asked, added below. So attachToParent true
    // needs a non-null parent, and the binding wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_team_to_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamToExamineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw while id still holds the ID that
    // failed. For example, if srl_group_audit is absent, id equals R.id.srl_group_audit and the
    // message gives that resource's name.
    missingId: {
      id = R.id.rv_team_to_examine;
      RecyclerView rvTeamToExamine = rootView.findViewById(id);
      if (rvTeamToExamine == null) {
        break missingId;
      }

      id = R.id.srl_group_audit;
      SmartRefreshLayout srlGroupAudit = rootView.findViewById(id);
      if (srlGroupAudit == null) {
        break missingId;
      }

      id = R.id.title_examine;
      CommTitleBar titleExamine = rootView.findViewById(id);
      if (titleExamine == null) {
        break missingId;
      }

      id = R.id.viewStub_empty_recommend;
      ViewStub viewStubEmptyRecommend = rootView.findViewById(id);
      if (viewStubEmptyRecommend == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityTeamToExamineBinding((RelativeLayout) rootView, rvTeamToExamine,
          srlGroupAudit, titleExamine, viewStubEmptyRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
