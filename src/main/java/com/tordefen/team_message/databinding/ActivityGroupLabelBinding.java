/*
 * Binds the group label layout, rooted at a CustomLinearLayout, to four typed fields: an
 * AppCompatEditText, a CommTitleBar, a RecyclerView and a TextView. Both inflate overloads end in
 * bind, which looks up the four ids in turn and throws on the first one that is absent, naming it.
 * A returned instance therefore has every field set.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.tordefen.team_message.R;

public final class ActivityGroupLabelBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final AppCompatEditText acetLabelInput;

  @NonNull
  public final CommTitleBar ctbLabel;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvLabelAdd;

  /**
   * Reachable only through bind, which passes the views in only after each lookup has succeeded.
   */
  private ActivityGroupLabelBinding(@NonNull CustomLinearLayout rootView,
      @NonNull AppCompatEditText acetLabelInput, @NonNull CommTitleBar ctbLabel,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvLabelAdd) {
    this.rootView = rootView;
    this.acetLabelInput = acetLabelInput;
    this.ctbLabel = ctbLabel;
    this.rvLabel = rvLabel;
    this.tvLabelAdd = tvLabelAdd;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved for
    // that parent, while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.activity_group_label, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException, before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order of checks: acet_label_input, ctb_label, rv_label, tv_label_add; the first one not
    // found under the root is the one named in the exception.
    missingId: {
      id = R.id.acet_label_input;
      AppCompatEditText acetLabelInput = rootView.findViewById(id);
      if (acetLabelInput == null) {
        break missingId;
      }

      id = R.id.ctb_label;
      CommTitleBar ctbLabel = rootView.findViewById(id);
      if (ctbLabel == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_add;
      TextView tvLabelAdd = rootView.findViewById(id);
      if (tvLabelAdd == null) {
        break missingId;
      }

      // This cast means bind accepts only a CustomLinearLayout root; another root type throws
      // ClassCastException even when all four children exist.
      return new ActivityGroupLabelBinding((CustomLinearLayout) rootView, acetLabelInput, ctbLabel,
          rvLabel, tvLabelAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
