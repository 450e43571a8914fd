/*
 * Binds the activity_change_introduce layout: a LinearLayout root with a back image, an EditText,
 * a RelativeLayout and two text views, each exposed as a final field. The static inflate methods
 * create the tree and hand it to bind; only bind checks that all five children exist, and the
 * private constructor is reached solely through it.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class ActivityChangeIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backChangeContent;

  @NonNull
  public final EditText editChangeComment;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final TextView tvEditRelease;

  @NonNull
  public final TextView tvNumberChange;

  private ActivityChangeIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backChangeContent, @NonNull EditText editChangeComment,
      @NonNull RelativeLayout lyTitle, @NonNull TextView tvEditRelease,
      @NonNull TextView tvNumberChange) {
    this.rootView = rootView;
    this.backChangeContent = backChangeContent;
    this.editChangeComment = editChangeComment;
    this.lyTitle = lyTitle;
    this.tvEditRelease = tvEditRelease;
    this.tvNumberChange = tvNumberChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_introduce, parent, false);
    // Attachment is a separate step after inflating unattached, letting bind work on the inflated
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a shared exit: each failed lookup breaks to the same error code
    // with id set to the view that failed, e.g. ly_title's id when the RelativeLayout is missing
    // after the back image and EditText were found.
    missingId: {
      id = R.id.back_change_content;
      ImageView backChangeContent = rootView.findViewById(id);
      if (backChangeContent == null) {
        break missingId;
      }

      id = R.id.edit_change_comment;
      EditText editChangeComment = rootView.findViewById(id);
      if (editChangeComment == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_release;
      TextView tvEditRelease = rootView.findViewById(id);
      if (tvEditRelease == null) {
        break missingId;
      }

      id = R.id.tv_number_change;
      TextView tvNumberChange = rootView.findViewById(id);
      if (tvNumberChange == null) {
        break missingId;
      }

      return new ActivityChangeIntroduceBinding((LinearLayout) rootView, backChangeContent,
          editChangeComment, lyTitle, tvEditRelease, tvNumberChange);
    }
    // Reached only through a break; a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
