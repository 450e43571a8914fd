/*
 * Binds the group member list layout, a CustomLinearLayout root holding a title bar, empty view,
 * progress container and bar, recycler view and refresh layout, to typed fields. inflate feeds its
 * root to bind, which looks up the six ids in order and only then builds the holder; the first
 * absent id ends binding with a NullPointerException naming it.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_chat.R;

/**
 * All six child references are final and set once, so the holder reflects the tree as it was at
 * bind time.
 */
public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final CommTitleBar ctbGroupMember;

  @NonNull
  public final EmptyView evMember;

  @NonNull
  public final LinearLayout llProgressMember;

  @NonNull
  public final ProgressBar pbMember;

  @NonNull
  public final RecyclerView rvGroupMember;

  @NonNull
  public final SmartRefreshLayout srlMember;

  private ActivityGroupMemberBinding(@NonNull CustomLinearLayout rootView,
      @NonNull CommTitleBar ctbGroupMember, @NonNull EmptyView evMember,
      @NonNull LinearLayout llProgressMember, @NonNull ProgressBar pbMember,
      @NonNull RecyclerView rvGroupMember, @NonNull SmartRefreshLayout srlMember) {
    this.rootView = rootView;
    this.ctbGroupMember = ctbGroupMember;
    this.evMember = evMember;
    this.llProgressMember = llProgressMember;
    this.pbMember = pbMember;
    this.rvGroupMember = rvGroupMember;
    this.srlMember = srlMember;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means the same bind path serves both
    // attached and detached roots.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in the return, so code after it runs only after a break, with id
    // holding the failed lookup; if srl_member is the only absent view, five checks pass and the
    // message names srl_member.
    missingId: {
      id = R.id.ctb_group_member;
      CommTitleBar ctbGroupMember = rootView.findViewById(id);
      if (ctbGroupMember == null) {
        break missingId;
      }

      id = R.id.ev_member;
      EmptyView evMember = rootView.findViewById(id);
      if (evMember == null) {
        break missingId;
      }

      id = R.id.ll_progress_member;
      LinearLayout llProgressMember = rootView.findViewById(id);
      if (llProgressMember == null) {
        break missingId;
      }

      id = R.id.pb_member;
      ProgressBar pbMember = rootView.findViewById(id);
      if (pbMember == null) {
        break missingId;
      }

      id = R.id.rv_group_member;
      RecyclerView rvGroupMember = rootView.findViewById(id);
      if (rvGroupMember == null) {
        break missingId;
      }

      id = R.id.srl_member;
      SmartRefreshLayout srlMember = rootView.findViewById(id);
      if (srlMember == null) {
        break missingId;
      }

      // The root cast requires a CustomLinearLayout at the top of the layout; another root type
      // throws ClassCastException.
      return new ActivityGroupMemberBinding((CustomLinearLayout) rootView, ctbGroupMember, evMember,
          llProgressMember, pbMember, rvGroupMember, srlMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a holder with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
