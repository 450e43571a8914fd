/*
 * Binds the "mine" page layout, whose root is a FlexibleLayout holding a scroll view, a
 * RecyclerView, an EmptyView, avatar and background images, several text labels and an unread-dot
 * view. Callers get a binding from inflate or bind. bind looks up each of the sixteen child views
 * by id in a fixed order and either returns a binding with all of them or throws an exception
 * naming the first id it could not find. The fields are final and set once by the private
 * constructor, so a binding never holds a null view.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gavin.view.flexible.FlexibleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.EmptyView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same FlexibleLayout instance as flexRoot; it is private and reached through getRoot.
   */
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final ConstraintLayout clFriendAndGroup;

  @NonNull
  public final EmptyView evMine;

  /**
   * Not a child view: bind sets it to the root itself, so flexRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final FlexibleLayout flexRoot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnterPersonal;

  @NonNull
  public final ImageView ivSite;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout lyToSent;

  @NonNull
  public final NestedScrollView nsvMine;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvEditinformation;

  @NonNull
  public final TextView tvFriendAndGroup;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final View viewUnreadDot;

  private FragmentMineBinding(@NonNull FlexibleLayout rootView,
      @NonNull ConstraintLayout clFriendAndGroup, @NonNull EmptyView evMine,
      @NonNull FlexibleLayout flexRoot, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivEnterPersonal, @NonNull ImageView ivSite, @NonNull LinearLayout llView,
      @NonNull LinearLayout lyToSent, @NonNull NestedScrollView nsvMine,
      @NonNull RecyclerView rvMine, @NonNull TextView tvEditinformation,
      @NonNull TextView tvFriendAndGroup, @NonNull TextView tvId, @NonNull TextView tvNicename,
      @NonNull View viewUnreadDot) {
    this.rootView = rootView;
    this.clFriendAndGroup = clFriendAndGroup;
    this.evMine = evMine;
    this.flexRoot = flexRoot;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivEnterPersonal = ivEnterPersonal;
    this.ivSite = ivSite;
    this.llView = llView;
    this.lyToSent = lyToSent;
    this.nsvMine = nsvMine;
    this.rvMine = rvMine;
    this.tvEditinformation = tvEditinformation;
    this.tvFriendAndGroup = tvFriendAndGroup;
    this.tvId = tvId;
    this.tvNicename = tvNicename;
    this.viewUnreadDot = viewUnreadDot;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup reassigns id before calling findViewById, so when a check breaks out, id names
    // exactly the missing view; for example, if only tv_nicename is absent, the fourteen earlier
    // lookups succeed and the error reports tv_nicename.
    missingId: {
      id = R.id.cl_friend_and_group;
      ConstraintLayout clFriendAndGroup = rootView.findViewById(id);
      if (clFriendAndGroup == null) {
        break missingId;
      }

      id = R.id.ev_mine;
      EmptyView evMine = rootView.findViewById(id);
      if (evMine == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so there is no id check for it; a
      // root that is not a FlexibleLayout throws ClassCastException here, after
      // cl_friend_and_group and ev_mine were already found.
      FlexibleLayout flexRoot = (FlexibleLayout) rootView;

      id = R.id.iv_add;
      // Assigning findViewById's generic result to a typed local casts it, so a view with this id
      // but a different class throws ClassCastException rather than the missing-view error.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_enter_personal;
      ImageView ivEnterPersonal = rootView.findViewById(id);
      if (ivEnterPersonal == null) {
        break missingId;
      }

      id = R.id.iv_site;
      ImageView ivSite = rootView.findViewById(id);
      if (ivSite == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ly_to_sent;
      LinearLayout lyToSent = rootView.findViewById(id);
      if (lyToSent == null) {
        break missingId;
      }

      id = R.id.nsv_mine;
      NestedScrollView nsvMine = rootView.findViewById(id);
      if (nsvMine == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_editinformation;
      TextView tvEditinformation = rootView.findViewById(id);
      if (tvEditinformation == null) {
        break missingId;
      }

      id = R.id.tv_friend_and_group;
      TextView tvFriendAndGroup = rootView.findViewById(id);
      if (tvFriendAndGroup == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = rootView.findViewById(id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.view_unread_dot;
      View viewUnreadDot = rootView.findViewById(id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flexRoot, so both fields refer to one view.
      return new FragmentMineBinding((FlexibleLayout) rootView, clFriendAndGroup, evMine, flexRoot,
          ivAdd, ivAvatar, ivBg, ivEnterPersonal, ivSite, llView, lyToSent, nsvMine, rvMine,
          tvEditinformation, tvFriendAndGroup, tvId, tvNicename, viewUnreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
