/*
 * Binds the item_comment layout: a ConstraintLayout root with two ImageViews, four TextViews and a
 * plain View. Either inflate overload builds the row and passes it to bind, which resolves the
 * seven children by id in a fixed order. bind returns a holder only when all seven are present,
 * and otherwise throws naming the first missing id. Callers fill a comment row through these
 * fields without further lookups.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentPraise;

  @NonNull
  public final ImageView ivCommentUserHeader;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentPraiseNums;

  @NonNull
  public final TextView tvCommentUserName;

  /**
   * Typed as plain View, so any widget carrying the id v_comment_line satisfies the lookup.
   */
  @NonNull
  public final View vCommentLine;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentPraise, @NonNull ImageView ivCommentUserHeader,
      @NonNull TextView tvComment, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentPraiseNums, @NonNull TextView tvCommentUserName,
      @NonNull View vCommentLine) {
    this.rootView = rootView;
    this.ivCommentPraise = ivCommentPraise;
    this.ivCommentUserHeader = ivCommentUserHeader;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentPraiseNums = tvCommentPraiseNums;
    this.tvCommentUserName = tvCommentUserName;
    this.vCommentLine = vCommentLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated root instead of the parent, which bind
    // needs; attachment, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if tv_comment_date and v_comment_line are both absent, the fourth lookup breaks out
    // first and the message names tv_comment_date.
    missingId: {
      id = R.id.iv_comment_praise;
      ImageView ivCommentPraise = rootView.findViewById(id);
      if (ivCommentPraise == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_header;
      ImageView ivCommentUserHeader = rootView.findViewById(id);
      if (ivCommentUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_praise_nums;
      TextView tvCommentPraiseNums = rootView.findViewById(id);
      if (tvCommentPraiseNums == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.v_comment_line;
      View vCommentLine = rootView.findViewById(id);
      if (vCommentLine == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, and a wrong root type then throws
      // ClassCastException.
      return new ItemCommentBinding((ConstraintLayout) rootView, ivCommentPraise,
          ivCommentUserHeader, tvComment, tvCommentDate, tvCommentPraiseNums, tvCommentUserName,
          vCommentLine);
    }
    // id still holds the value assigned just before the failed findViewById, so the resolved name
    // matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
