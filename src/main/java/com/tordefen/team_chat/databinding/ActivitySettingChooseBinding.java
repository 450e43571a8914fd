/*
 * Holds typed references to the views of the activity_setting_choose layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, while bind alone wraps a tree that was inflated elsewhere. bind finds seven views by ID
 * under the root, casts the root to CustomConstraintLayout and hands everything to the private
 * constructor. A binding exists only when every required view was found, so no field is null once
 * it is returned.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_chat.R;

public final class ActivitySettingChooseBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed from
   * View to CustomConstraintLayout so callers need no cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbChoose;

  @NonNull
  public final EmptyView evSettingChoose;

  @NonNull
  public final RecyclerView rvSettingChooseDefault;

  @NonNull
  public final RecyclerView rvSettingChooseOn;

  @NonNull
  public final SmartRefreshLayout srlChoose;

  @NonNull
  public final TextView tvChooseSubmit;

  @NonNull
  public final View vChooseLine;

  private ActivitySettingChooseBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbChoose, @NonNull EmptyView evSettingChoose,
      @NonNull RecyclerView rvSettingChooseDefault, @NonNull RecyclerView rvSettingChooseOn,
      @NonNull SmartRefreshLayout srlChoose, @NonNull TextView tvChooseSubmit,
      @NonNull View vChooseLine) {
    this.rootView = rootView;
    this.ctbChoose = ctbChoose;
    this.evSettingChoose = evSettingChoose;
    this.rvSettingChooseDefault = rvSettingChooseDefault;
    this.rvSettingChooseOn = rvSettingChooseOn;
    this.srlChoose = srlChoose;
    this.tvChooseSubmit = tvChooseSubmit;
    this.vChooseLine = vChooseLine;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters for the root. Attaching is done by hand afterwards, which means
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CustomConstraintLayout. findViewById searches the root
   * and its descendants, and a root of another type makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivitySettingChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID of the view
    // that was not found.
    missingId: {
      id = R.id.ctb_choose;
      CommTitleBar ctbChoose = rootView.findViewById(id);
      if (ctbChoose == null) {
        break missingId;
      }

      id = R.id.ev_setting_choose;
      EmptyView evSettingChoose = rootView.findViewById(id);
      if (evSettingChoose == null) {
        break missingId;
      }

      id = R.id.rv_setting_choose_default;
      RecyclerView rvSettingChooseDefault = rootView.findViewById(id);
      if (rvSettingChooseDefault == null) {
        break missingId;
      }

      id = R.id.rv_setting_choose_on;
      RecyclerView rvSettingChooseOn = rootView.findViewById(id);
      if (rvSettingChooseOn == null) {
        break missingId;
      }

      id = R.id.srl_choose;
      SmartRefreshLayout srlChoose = rootView.findViewById(id);
      if (srlChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose_submit;
      TextView tvChooseSubmit = rootView.findViewById(id);
      if (tvChooseSubmit == null) {
        break missingId;
      }

      id = R.id.v_choose_line;
      View vChooseLine = rootView.findViewById(id);
      if (vChooseLine == null) {
        break missingId;
      }

      return new ActivitySettingChooseBinding((CustomConstraintLayout) rootView, ctbChoose,
          evSettingChoose, rvSettingChooseDefault, rvSettingChooseOn, srlChoose, tvChooseSubmit,
          vChooseLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // v_choose_line is absent, the exception message ends with id/v_choose_line rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
