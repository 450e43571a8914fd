/*
 * Holds typed references to the title bar and RecyclerView of the activity_adm layout, whose root
 * must be a LinearLayout. Both inflate overloads produce the view tree and pass its root to bind,
 * which finds each child by id and fails fast if one is absent.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityAdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView rvAdm;

  private ActivityAdmBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull RecyclerView rvAdm) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.rvAdm = rvAdm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root instead of the parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id not found, e.g.
    // rv_adm's id when only the title bar exists.
    missingId: {
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_adm;
      RecyclerView rvAdm = rootView.findViewById(id);
      if (rvAdm == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ActivityAdmBinding((LinearLayout) rootView, commonTitleBar, rvAdm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
