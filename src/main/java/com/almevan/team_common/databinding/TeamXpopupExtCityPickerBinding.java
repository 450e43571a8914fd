/*
 * Binds a three-wheel picker popup: a LinearLayout root with cancel and confirm TextViews, a
 * title, an inner LinearLayout and three WheelViews. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the seven children in a fixed order and throws with the
 * resource name of the first one absent. The fields are final, so the binding keeps the same views
 * for its whole life.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.almevan.team_common.R;

public final class TeamXpopupExtCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This container is looked up by id like the other children, whereas rootView is the layout's
   * outermost LinearLayout.
   */
  @NonNull
  public final LinearLayout citypicker;

  /**
   * options1, options2 and options3 are bound in that order, so if several are missing the error
   * names the lowest-numbered one.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final TextView tvCityPickerTitle;

  private TeamXpopupExtCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull LinearLayout citypicker,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull TextView tvCityPickerTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.citypicker = citypicker;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.tvCityPickerTitle = tvCityPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamXpopupExtCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamXpopupExtCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that layout params come from it. Attaching happens only in the
    // optional addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.team_xpopup_ext_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamXpopupExtCityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id holds exactly the view that was
      // not found. For example, a layout lacking only options2 passes the first four checks and
      // reports options2.
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.citypicker;
      LinearLayout citypicker = rootView.findViewById(id);
      if (citypicker == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.tv_city_picker_title;
      TextView tvCityPickerTitle = rootView.findViewById(id);
      if (tvCityPickerTitle == null) {
        break missingId;
      }

      return new TeamXpopupExtCityPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          citypicker, options1, options2, options3, tvCityPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
