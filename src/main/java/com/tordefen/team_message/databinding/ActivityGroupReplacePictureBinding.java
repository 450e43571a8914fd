/*
 * Gives typed access to the picture replacement layout: a CustomLinearLayout root holding a
 * ConstraintLayout, a CommTitleBar, a ProgressBar, a PhotoView and a TextView. Callers obtain it
 * either by inflating the layout through inflate or by passing an existing root to bind. Either
 * way, bind performs the lookups. It returns only when all five children exist and otherwise
 * throws, naming the missing id.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.tordefen.team_message.R;

public final class ActivityGroupReplacePictureBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReplacePicture;

  @NonNull
  public final CommTitleBar ctbReplacePicture;

  /**
   * Uses the id pb_replace, which the video replacement binding also looks up in its own layout;
   * the search is limited to this root, so the shared name does not matter here.
   */
  @NonNull
  public final ProgressBar pbReplace;

  /**
   * Typed as the picture library's PhotoView, so the view under pv_replace_picture must be that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoView pvReplacePicture;

  @NonNull
  public final TextView tvReplacePicture;

  /**
   * Private, and every field is final, so an instance can never be pointed at other views after
   * bind builds it.
   */
  private ActivityGroupReplacePictureBinding(@NonNull CustomLinearLayout rootView,
      @NonNull ConstraintLayout clReplacePicture, @NonNull CommTitleBar ctbReplacePicture,
      @NonNull ProgressBar pbReplace, @NonNull PhotoView pvReplacePicture,
      @NonNull TextView tvReplacePicture) {
    this.rootView = rootView;
    this.clReplacePicture = clReplacePicture;
    this.ctbReplacePicture = ctbReplacePicture;
    this.pbReplace = pbReplace;
    this.pvReplacePicture = pvReplacePicture;
    this.tvReplacePicture = tvReplacePicture;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupReplacePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is used, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupReplacePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_replace_picture, parent, false);
    if (attachToParent) {
      // Attaching is done by a manual addView, kept apart from inflation; when attachToParent is
      // true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupReplacePictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A missing view jumps past the return straight to the throw, with id still holding the id of
    // the lookup that failed.
    missingId: {
      id = R.id.cl_replace_picture;
      ConstraintLayout clReplacePicture = rootView.findViewById(id);
      if (clReplacePicture == null) {
        break missingId;
      }

      id = R.id.ctb_replace_picture;
      CommTitleBar ctbReplacePicture = rootView.findViewById(id);
      if (ctbReplacePicture == null) {
        break missingId;
      }

      id = R.id.pb_replace;
      ProgressBar pbReplace = rootView.findViewById(id);
      if (pbReplace == null) {
        break missingId;
      }

      id = R.id.pv_replace_picture;
      PhotoView pvReplacePicture = rootView.findViewById(id);
      if (pvReplacePicture == null) {
        break missingId;
      }

      id = R.id.tv_replace_picture;
      TextView tvReplacePicture = rootView.findViewById(id);
      if (tvReplacePicture == null) {
        break missingId;
      }

      return new ActivityGroupReplacePictureBinding((CustomLinearLayout) rootView,
          clReplacePicture, ctbReplacePicture, pbReplace, pvReplacePicture, tvReplacePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource's full name, which points to the
    // layout entry that has to exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
