/*
 * Gives typed access to the activity_invitation_team layout: a ConstraintLayout root with an
 * EmptyView, a RelativeLayout, two RecyclerViews, a CommTitleBar and a TextView. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks the six children in a
 * fixed order and either returns a fully populated instance or throws, naming the first child it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;

public final class ActivityInvitationTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView evInvitationTeam;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RecyclerView rvSelectOptional;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final CommTitleBar titleInv;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only from bind. The two RecyclerView parameters share a type, so their order here and
   * in that call must match.
   */
  private ActivityInvitationTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evInvitationTeam, @NonNull RelativeLayout rlSubmit,
      @NonNull RecyclerView rvSelectOptional, @NonNull RecyclerView rvSelected,
      @NonNull CommTitleBar titleInv, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.evInvitationTeam = evInvitationTeam;
    this.rlSubmit = rlSubmit;
    this.rvSelectOptional = rvSelectOptional;
    this.rvSelected = rvSelected;
    this.titleInv = titleInv;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater returns the layout root
    // rather than the parent, and bind always gets the view it expects.
    View root = inflater.inflate(R.layout.activity_invitation_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationTeamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one error path. A break skips the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.ev_invitation_team;
      // If the view with this ID is not an EmptyView, the cast throws ClassCastException before
      // the null check.
      EmptyView evInvitationTeam = (EmptyView) rootView.findViewById(id);
      if (evInvitationTeam == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = (RelativeLayout) rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rv_select_optional;
      RecyclerView rvSelectOptional = (RecyclerView) rootView.findViewById(id);
      if (rvSelectOptional == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = (RecyclerView) rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.title_inv;
      CommTitleBar titleInv = (CommTitleBar) rootView.findViewById(id);
      if (titleInv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityInvitationTeamBinding((ConstraintLayout) rootView, evInvitationTeam,
          rlSubmit, rvSelectOptional, rvSelected, titleInv, tvSubmit);
    }
    // Example: if only tv_submit is absent, the first five lookups succeed, the sixth breaks out
    // and the message names tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
