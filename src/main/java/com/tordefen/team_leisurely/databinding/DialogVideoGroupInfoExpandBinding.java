/*
 * Binds the dialog_video_group_info_expand layout: a close image and two text views under a
 * LinearLayout root. bind looks up three children by id and throws with the first missing id's
 * resource name. A fourth field is not looked up at all: it is the root itself, cast to
 * LinearLayout. inflate creates the tree and hands it to bind.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class DialogVideoGroupInfoExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoGroupInfoClose;

  /**
   * The same object as rootView, so this field and getRoot return one view. Changing its
   * visibility or layout params changes the whole dialog content.
   */
  @NonNull
  public final LinearLayout llLeisurelyDialogVideoGroupBottomArea;

  @NonNull
  public final TextView tvDialogVideoGroupInfo;

  @NonNull
  public final TextView tvDialogVideoGroupName;

  /**
   * Called only by bind, which passes the root twice, once as rootView and once as the bottom-area
   * field.
   */
  private DialogVideoGroupInfoExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoGroupInfoClose,
      @NonNull LinearLayout llLeisurelyDialogVideoGroupBottomArea,
      @NonNull TextView tvDialogVideoGroupInfo, @NonNull TextView tvDialogVideoGroupName) {
    this.rootView = rootView;
    this.ivVideoGroupInfoClose = ivVideoGroupInfoClose;
    this.llLeisurelyDialogVideoGroupBottomArea = llLeisurelyDialogVideoGroupBottomArea;
    this.tvDialogVideoGroupInfo = tvDialogVideoGroupInfo;
    this.tvDialogVideoGroupName = tvDialogVideoGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoGroupInfoExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoGroupInfoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_group_info_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoGroupInfoExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_video_group_info_close;
      ImageView ivVideoGroupInfoClose = rootView.findViewById(id);
      if (ivVideoGroupInfoClose == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root id is not assigned to id, so this step
      // can never be the one the exception names. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llLeisurelyDialogVideoGroupBottomArea = (LinearLayout) rootView;

      // id still holds the close image's id until this line, and is updated before each remaining
      // lookup.
      id = R.id.tv_dialog_video_group_info;
      TextView tvDialogVideoGroupInfo = rootView.findViewById(id);
      if (tvDialogVideoGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_group_name;
      TextView tvDialogVideoGroupName = rootView.findViewById(id);
      if (tvDialogVideoGroupName == null) {
        break missingId;
      }

      // Both the first and third arguments are the root view.
      return new DialogVideoGroupInfoExpandBinding((LinearLayout) rootView, ivVideoGroupInfoClose,
          llLeisurelyDialogVideoGroupBottomArea, tvDialogVideoGroupInfo, tvDialogVideoGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
