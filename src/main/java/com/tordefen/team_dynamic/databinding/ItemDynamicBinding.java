/*
 * Binds the item_dynamic layout, exposing nine child views plus the ConstraintLayout root. Among
 * the children are a DynamicIconsView, a DynamicVoiceView and a FriendPicturesLayout, alongside
 * ImageViews and TextViews. The two inflate overloads build the row and delegate to bind. bind
 * casts the root, resolves the nine children in a fixed order and returns a holder only when every
 * lookup succeeds. A failed lookup ends in a NullPointerException naming the resource, so an
 * absent view shows up at bind time instead of at first use.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.DynamicIconsView;
import com.almevan.team_common.widget.FriendPicturesLayout;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.widget.DynamicVoiceView;

public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItemDynamic;

  @NonNull
  public final DynamicIconsView divDynamic;

  @NonNull
  public final DynamicVoiceView dvvDynamic;

  @NonNull
  public final FriendPicturesLayout fplItemDynamic;

  @NonNull
  public final ImageView ivItemDynamicSetting;

  @NonNull
  public final ImageView ivItemDynamicUserHeader;

  @NonNull
  public final TextView tvItemDynamicContent;

  @NonNull
  public final TextView tvItemDynamicDate;

  @NonNull
  public final TextView tvItemDynamicGroup;

  @NonNull
  public final TextView tvItemDynamicUserName;

  /**
   * Private, so instances arise only through bind, which has already checked every argument for
   * null.
   */
  private ItemDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDynamic, @NonNull DynamicIconsView divDynamic,
      @NonNull DynamicVoiceView dvvDynamic, @NonNull FriendPicturesLayout fplItemDynamic,
      @NonNull ImageView ivItemDynamicSetting, @NonNull ImageView ivItemDynamicUserHeader,
      @NonNull TextView tvItemDynamicContent, @NonNull TextView tvItemDynamicDate,
      @NonNull TextView tvItemDynamicGroup, @NonNull TextView tvItemDynamicUserName) {
    this.rootView = rootView;
    this.clItemDynamic = clItemDynamic;
    this.divDynamic = divDynamic;
    this.dvvDynamic = dvvDynamic;
    this.fplItemDynamic = fplItemDynamic;
    this.ivItemDynamicSetting = ivItemDynamicSetting;
    this.ivItemDynamicUserHeader = ivItemDynamicUserHeader;
    this.tvItemDynamicContent = tvItemDynamicContent;
    this.tvItemDynamicDate = tvItemDynamicDate;
    this.tvItemDynamicGroup = tvItemDynamicGroup;
    this.tvItemDynamicUserName = tvItemDynamicUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately means inflate returns the row's own root rather
    // than the parent, and bind needs that root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout clItemDynamic = (ConstraintLayout) rootView;

      id = R.id.div_dynamic;
      DynamicIconsView divDynamic = rootView.findViewById(id);
      if (divDynamic == null) {
        break missingId;
      }

      id = R.id.dvv_dynamic;
      DynamicVoiceView dvvDynamic = rootView.findViewById(id);
      if (dvvDynamic == null) {
        break missingId;
      }

      id = R.id.fpl_item_dynamic;
      FriendPicturesLayout fplItemDynamic = rootView.findViewById(id);
      if (fplItemDynamic == null) {
        break missingId;
      }

      id = R.id.iv_item_dynamic_setting;
      ImageView ivItemDynamicSetting = rootView.findViewById(id);
      if (ivItemDynamicSetting == null) {
        break missingId;
      }

      id = R.id.iv_item_dynamic_user_header;
      ImageView ivItemDynamicUserHeader = rootView.findViewById(id);
      if (ivItemDynamicUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_dynamic_content;
      TextView tvItemDynamicContent = rootView.findViewById(id);
      if (tvItemDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_item_dynamic_date;
      TextView tvItemDynamicDate = rootView.findViewById(id);
      if (tvItemDynamicDate == null) {
        break missingId;
      }

      // Example: if only tv_item_dynamic_group is absent, the first seven lookups succeed, the
      // eighth breaks out, and the message names tv_item_dynamic_group.
      id = R.id.tv_item_dynamic_group;
      TextView tvItemDynamicGroup = rootView.findViewById(id);
      if (tvItemDynamicGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_dynamic_user_name;
      TextView tvItemDynamicUserName = rootView.findViewById(id);
      if (tvItemDynamicUserName == null) {
        break missingId;
      }

      // The root and all nine children are passed in the constructor's parameter order, and since
      // every field is final the holder cannot change after this point.
      return new ItemDynamicBinding((ConstraintLayout) rootView, clItemDynamic, divDynamic,
          dvvDynamic, fplItemDynamic, ivItemDynamicSetting, ivItemDynamicUserHeader,
          tvItemDynamicContent, tvItemDynamicDate, tvItemDynamicGroup, tvItemDynamicUserName);
    }
    // Builds the message from the resource name rather than the raw integer, so the error shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
