/*
 * Binds layout_preview_pic_bottom, a LinearLayout holding llCancel, tvReport and tvSave, so code
 * can reach those views through fields. inflate creates the tree and calls bind, which resolves
 * the three children by ID or throws.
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

import com.almevan.team_common.R;

public final class LayoutPreviewPicBottomBinding implements ViewBinding {
  /**
   * The object returned by getRoot: the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSave;

  private LayoutPreviewPicBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull TextView tvReport, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.tvReport = tvReport;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewPicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewPicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_preview_pic_bottom, parent, false);
    // Attaching happens here rather than in the inflater call above. A true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewPicBottomBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to the ID just searched. If tv_report were
    // missing, tv_save would never be looked up and the message would name tv_report.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new LayoutPreviewPicBottomBinding((LinearLayout) rootView, llCancel, tvReport, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
