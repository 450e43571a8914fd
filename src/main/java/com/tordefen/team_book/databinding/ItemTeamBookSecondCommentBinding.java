/*
 * Binds the views of the item_team_book_second_comment layout, a ConstraintLayout holding a
 * RoundedImageView, eight TextViews and a plain View, to typed final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child by id
 * and passes them to the private constructor only when all ten are found. A missing child makes
 * bind throw instead of returning a partly filled binding. Callers then read the public fields
 * directly and use getRoot to place the item.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_book.R;

public final class ItemTeamBookSecondCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemCommentBookUserAvatar;

  @NonNull
  public final TextView tvExpandSecondComment;

  @NonNull
  public final TextView tvItemCommentBookContent;

  @NonNull
  public final TextView tvItemCommentBookPraiseNum;

  @NonNull
  public final TextView tvItemCommentBookReply;

  @NonNull
  public final TextView tvItemCommentBookReplyDelete;

  @NonNull
  public final TextView tvItemCommentBookRoleName;

  @NonNull
  public final TextView tvItemCommentBookTime;

  @NonNull
  public final TextView tvItemCommentBookUserNickName;

  @NonNull
  public final View viewSecondCommentExpandLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The fields are final and never reassigned afterwards.
   */
  private ItemTeamBookSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemCommentBookUserAvatar,
      @NonNull TextView tvExpandSecondComment, @NonNull TextView tvItemCommentBookContent,
      @NonNull TextView tvItemCommentBookPraiseNum, @NonNull TextView tvItemCommentBookReply,
      @NonNull TextView tvItemCommentBookReplyDelete, @NonNull TextView tvItemCommentBookRoleName,
      @NonNull TextView tvItemCommentBookTime, @NonNull TextView tvItemCommentBookUserNickName,
      @NonNull View viewSecondCommentExpandLine) {
    this.rootView = rootView;
    this.ivItemCommentBookUserAvatar = ivItemCommentBookUserAvatar;
    this.tvExpandSecondComment = tvExpandSecondComment;
    this.tvItemCommentBookContent = tvItemCommentBookContent;
    this.tvItemCommentBookPraiseNum = tvItemCommentBookPraiseNum;
    this.tvItemCommentBookReply = tvItemCommentBookReply;
    this.tvItemCommentBookReplyDelete = tvItemCommentBookReplyDelete;
    this.tvItemCommentBookRoleName = tvItemCommentBookRoleName;
    this.tvItemCommentBookTime = tvItemCommentBookTime;
    this.tvItemCommentBookUserNickName = tvItemCommentBookUserNickName;
    this.viewSecondCommentExpandLine = viewSecondCommentExpandLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemTeamBookSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent builds LayoutParams for the root from its layout_*
    // attributes, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBookSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams for the root
    // from that parent. The attach is then done by hand below, so the returned view is the
    // inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_team_book_second_comment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent is dereferenced here, so it has to be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBookSecondCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // findViewById searches the whole subtree under rootView, not only its direct children. Views
    // found before a miss are simply discarded.
    missingId: {
      id = R.id.iv_item_comment_book_user_avatar;
      RoundedImageView ivItemCommentBookUserAvatar = rootView.findViewById(id);
      if (ivItemCommentBookUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_expand_second_comment;
      TextView tvExpandSecondComment = rootView.findViewById(id);
      if (tvExpandSecondComment == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_content;
      TextView tvItemCommentBookContent = rootView.findViewById(id);
      if (tvItemCommentBookContent == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_praise_num;
      TextView tvItemCommentBookPraiseNum = rootView.findViewById(id);
      if (tvItemCommentBookPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_reply;
      TextView tvItemCommentBookReply = rootView.findViewById(id);
      if (tvItemCommentBookReply == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_reply_delete;
      TextView tvItemCommentBookReplyDelete = rootView.findViewById(id);
      if (tvItemCommentBookReplyDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_role_name;
      TextView tvItemCommentBookRoleName = rootView.findViewById(id);
      if (tvItemCommentBookRoleName == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_time;
      TextView tvItemCommentBookTime = rootView.findViewById(id);
      if (tvItemCommentBookTime == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_book_user_nickName;
      TextView tvItemCommentBookUserNickName = rootView.findViewById(id);
      if (tvItemCommentBookUserNickName == null) {
        break missingId;
      }

      id = R.id.view_second_comment_expand_line;
      View viewSecondCommentExpandLine = rootView.findViewById(id);
      if (viewSecondCommentExpandLine == null) {
        break missingId;
      }

      // The cast is not checked against the layout: a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new ItemTeamBookSecondCommentBinding((ConstraintLayout) rootView,
          ivItemCommentBookUserAvatar, tvExpandSecondComment, tvItemCommentBookContent,
          tvItemCommentBookPraiseNum, tvItemCommentBookReply, tvItemCommentBookReplyDelete,
          tvItemCommentBookRoleName, tvItemCommentBookTime, tvItemCommentBookUserNickName,
          viewSecondCommentExpandLine);
    }
    // Turns the failing id into its full resource name in the form package:id/entry. For example,
    // if only the reply text view is absent, the message ends with id/tv_item_comment_book_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
