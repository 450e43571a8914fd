package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;

public final class ActivityAboutGroupUniverseBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the supplied view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView contactUs;

  @NonNull
  public final CommonItemView contactVersion;

  @NonNull
  public final CommonItemView privacyAgreement;

  @NonNull
  public final TextView tvCopyrightContent;

  @NonNull
  public final TextView tvCopyrightDesc;

  @NonNull
  public final CommonItemView userAgreement;

  private ActivityAboutGroupUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull CommonItemView contactUs,
      @NonNull CommonItemView contactVersion, @NonNull CommonItemView privacyAgreement,
      @NonNull TextView tvCopyrightContent, @NonNull TextView tvCopyrightDesc,
      @NonNull CommonItemView userAgreement) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.contactUs = contactUs;
    this.contactVersion = contactVersion;
    this.privacyAgreement = privacyAgreement;
    this.tvCopyrightContent = tvCopyrightContent;
    this.tvCopyrightDesc = tvCopyrightDesc;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout parameters from a
   * container and stays detached.
   */
  @NonNull
  public static ActivityAboutGroupUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutGroupUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // always waits for the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_group_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutGroupUniverseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the identifier that was being searched for.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.contact_us;
      CommonItemView contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.contact_version;
      CommonItemView contactVersion = rootView.findViewById(id);
      if (contactVersion == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      CommonItemView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_copyright_content;
      TextView tvCopyrightContent = rootView.findViewById(id);
      if (tvCopyrightContent == null) {
        break missingId;
      }

      id = R.id.tv_copyright_desc;
      TextView tvCopyrightDesc = rootView.findViewById(id);
      if (tvCopyrightDesc == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      CommonItemView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      return new ActivityAboutGroupUniverseBinding((ConstraintLayout) rootView, commonTitleBar,
          contactUs, contactVersion, privacyAgreement, tvCopyrightContent, tvCopyrightDesc,
          userAgreement);
    }
    // Reached only after a break, so id names the first view in lookup order that was absent; if
    // contact_us is missing, the message names that resource even when later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
