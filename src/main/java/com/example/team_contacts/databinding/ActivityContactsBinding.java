/*
 * View binding for the activity_contacts layout: inflate() builds the view tree, and bind() looks
 * up the title bar, send image, list and refresh layout by id and keeps them as non-null fields.
 * The root must be a RelativeLayout, which getRoot() returns. A missing id fails at bind time
 * rather than at first use.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommTitleBar ctTitle;

  @NonNull
  public final ImageView ivContactsSent;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SmartRefreshLayout srlContacts;

  private ActivityContactsBinding(@NonNull RelativeLayout rootView, @NonNull CommTitleBar ctTitle,
      @NonNull ImageView ivContactsSent, @NonNull RecyclerView rvContacts,
      @NonNull SmartRefreshLayout srlContacts) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivContactsSent = ivContactsSent;
    this.rvContacts = rvContacts;
    this.srlContacts = srlContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind()
    // needs, while parent only supplies layout params. Attachment is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before the check, so the first absent view breaks out with id
    // still naming it. For example, if rv_contacts is missing, the exception names rv_contacts and
    // srl_contacts is never looked up.
    missingId: {
      id = R.id.ct_title;
      CommTitleBar ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.iv_contacts_sent;
      ImageView ivContactsSent = rootView.findViewById(id);
      if (ivContactsSent == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.srl_contacts;
      SmartRefreshLayout srlContacts = rootView.findViewById(id);
      if (srlContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityContactsBinding((RelativeLayout) rootView, ctTitle, ivContactsSent,
          rvContacts, srlContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
