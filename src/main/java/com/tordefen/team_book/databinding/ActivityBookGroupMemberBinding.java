/*
 * Binds the activity_book_group_member layout, whose root is a CustomConstraintLayout, to twelve
 * typed view fields. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind checks the views in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. When every lookup succeeds, the private constructor stores the views, so the
 * fields are set once and never null.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;

public final class ActivityBookGroupMemberBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout, so getRoot returns that type without a cast on the caller's
   * side.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetSearchGroup;

  @NonNull
  public final CommTitleBar ctbMember;

  @NonNull
  public final EmptyView evMember;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final LinearLayout llMemberSearch;

  @NonNull
  public final LinearLayout llMemberSubmit;

  @NonNull
  public final LinearLayout llSearchGroup;

  @NonNull
  public final RecyclerView rvMemberDefault;

  @NonNull
  public final RecyclerView rvMemberOn;

  @NonNull
  public final SmartRefreshLayout srlBookGroupMember;

  @NonNull
  public final TextView tvMemberSubmit;

  /**
   * Declared as plain View, so any view type carrying the v_member_line ID meets this lookup.
   */
  @NonNull
  public final View vMemberLine;

  /**
   * Only bind calls this, and only with views already checked for null under one root.
   */
  private ActivityBookGroupMemberBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatEditText acetSearchGroup, @NonNull CommTitleBar ctbMember,
      @NonNull EmptyView evMember, @NonNull ImageView ivMemberSearch,
      @NonNull LinearLayout llMemberSearch, @NonNull LinearLayout llMemberSubmit,
      @NonNull LinearLayout llSearchGroup, @NonNull RecyclerView rvMemberDefault,
      @NonNull RecyclerView rvMemberOn, @NonNull SmartRefreshLayout srlBookGroupMember,
      @NonNull TextView tvMemberSubmit, @NonNull View vMemberLine) {
    this.rootView = rootView;
    this.acetSearchGroup = acetSearchGroup;
    this.ctbMember = ctbMember;
    this.evMember = evMember;
    this.ivMemberSearch = ivMemberSearch;
    this.llMemberSearch = llMemberSearch;
    this.llMemberSubmit = llMemberSubmit;
    this.llSearchGroup = llSearchGroup;
    this.rvMemberDefault = rvMemberDefault;
    this.rvMemberOn = rvMemberOn;
    this.srlBookGroupMember = srlBookGroupMember;
    this.tvMemberSubmit = tvMemberSubmit;
    this.vMemberLine = vMemberLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root and not the parent, which is what bind
    // needs; when attachToParent is true the root is added afterwards, and a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_book_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants; a root from any other layout is accepted as long as it
   * is a CustomConstraintLayout and contains all twelve IDs.
   */
  @NonNull
  public static ActivityBookGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps past the constructor to the error path, leaving id set to the view
    // that could not be found.
    missingId: {
      // The first lookup whose result is null decides the reported ID; for example, if both
      // ctb_member and rv_member_on were absent, ctb_member would be named because it is checked
      // earlier.
      id = R.id.acet_search_group;
      AppCompatEditText acetSearchGroup = rootView.findViewById(id);
      if (acetSearchGroup == null) {
        break missingId;
      }

      id = R.id.ctb_member;
      CommTitleBar ctbMember = rootView.findViewById(id);
      if (ctbMember == null) {
        break missingId;
      }

      id = R.id.ev_member;
      EmptyView evMember = rootView.findViewById(id);
      if (evMember == null) {
        break missingId;
      }

      id = R.id.iv_member_search;
      ImageView ivMemberSearch = rootView.findViewById(id);
      if (ivMemberSearch == null) {
        break missingId;
      }

      id = R.id.ll_member_search;
      LinearLayout llMemberSearch = rootView.findViewById(id);
      if (llMemberSearch == null) {
        break missingId;
      }

      id = R.id.ll_member_submit;
      LinearLayout llMemberSubmit = rootView.findViewById(id);
      if (llMemberSubmit == null) {
        break missingId;
      }

      id = R.id.ll_search_group;
      LinearLayout llSearchGroup = rootView.findViewById(id);
      if (llSearchGroup == null) {
        break missingId;
      }

      id = R.id.rv_member_default;
      RecyclerView rvMemberDefault = rootView.findViewById(id);
      if (rvMemberDefault == null) {
        break missingId;
      }

      id = R.id.rv_member_on;
      RecyclerView rvMemberOn = rootView.findViewById(id);
      if (rvMemberOn == null) {
        break missingId;
      }

      id = R.id.srl_book_group_member;
      SmartRefreshLayout srlBookGroupMember = rootView.findViewById(id);
      if (srlBookGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_member_submit;
      TextView tvMemberSubmit = rootView.findViewById(id);
      if (tvMemberSubmit == null) {
        break missingId;
      }

      id = R.id.v_member_line;
      // A View-typed lookup still returns null when the ID is absent, so this check is needed like
      // the others.
      View vMemberLine = rootView.findViewById(id);
      if (vMemberLine == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; if the root is not a CustomConstraintLayout
      // the cast throws ClassCastException.
      return new ActivityBookGroupMemberBinding((CustomConstraintLayout) rootView, acetSearchGroup,
          ctbMember, evMember, ivMemberSearch, llMemberSearch, llMemberSubmit, llSearchGroup,
          rvMemberDefault, rvMemberOn, srlBookGroupMember, tvMemberSubmit, vMemberLine);
    }
    // Turns the numeric ID into its package:id/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
