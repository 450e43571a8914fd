/*
 * Binds the item_contact_asset_manager layout, whose root is a CardView containing a second
 * CardView and three TextViews. inflate produces the view tree and hands it to bind. bind resolves
 * the four children by id in a fixed order and wraps them with the root; any absent child stops
 * construction with an exception naming it.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_contacts.R;

/**
 * ViewBinding实现类 对应的界面: {@link R.layout#item_contact_asset_manager}
 */
public final class ItemContactAssetManagerBinding implements ViewBinding {
  /**
   * The root is itself a CardView, separate from the nested cvContactMgrGroupName card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContactMgrGroupName;

  @NonNull
  public final TextView tvContactMgrDelete;

  @NonNull
  public final TextView tvContactMgrGroupName;

  @NonNull
  public final TextView tvContactMgrTitle;

  private ItemContactAssetManagerBinding(@NonNull CardView rootView,
                                         @NonNull CardView cvContactMgrGroupName,
                                         @NonNull TextView tvContactMgrDelete,
                                         @NonNull TextView tvContactMgrGroupName,
                                         @NonNull TextView tvContactMgrTitle) {
    this.rootView = rootView;
    this.cvContactMgrGroupName = cvContactMgrGroupName;
    this.tvContactMgrDelete = tvContactMgrDelete;
    this.tvContactMgrGroupName = tvContactMgrGroupName;
    this.tvContactMgrTitle = tvContactMgrTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactAssetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactAssetManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Inflating against the parent without attaching yields the card itself with parent-derived
    // layout params. addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_asset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactAssetManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and the first missing id wins, so if two are absent only the
    // earlier one is reported.
    missingId: {
      id = R.id.cv_contact_mgr_group_name;
      CardView cvContactMgrGroupName = (CardView) rootView.findViewById(id);
      if (cvContactMgrGroupName == null) {
        break missingId;
      }

      id = R.id.tv_contact_mgr_delete;
      TextView tvContactMgrDelete = (TextView) rootView.findViewById(id);
      if (tvContactMgrDelete == null) {
        break missingId;
      }

      id = R.id.tv_contact_mgr_group_name;
      TextView tvContactMgrGroupName = (TextView) rootView.findViewById(id);
      if (tvContactMgrGroupName == null) {
        break missingId;
      }

      id = R.id.tv_contact_mgr_title;
      TextView tvContactMgrTitle = (TextView) rootView.findViewById(id);
      if (tvContactMgrTitle == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a CardView.
      return new ItemContactAssetManagerBinding((CardView) rootView, cvContactMgrGroupName,
          tvContactMgrDelete, tvContactMgrGroupName, tvContactMgrTitle);
    }
    // getResourceName gives the readable id name for the message, such as tv_contact_mgr_title
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
