/*
 * Binds a team book comment item to eleven typed views under a ConstraintLayout root. They are an
 * avatar, a nested RecyclerView for second-level comments, an expand text, a plain View named
 * viewSecondCommentExpandLine, and text views for content, praise count, reply, reply delete, role
 * name, time and nickname. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each view in declaration order and constructs the holder only after all eleven
 * lookups succeed.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_book.R;

public final class ItemTeamBookCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemCommentBookUserAvatar;

  /**
   * A RecyclerView nested inside this item; it shows no rows until the caller gives it its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvBookSecondComment;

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

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast, and the
   * layout may declare any View subclass under this id.
   */
  @NonNull
  public final View viewSecondCommentExpandLine;

  /**
   * Parameter order matches the field order, and bind passes the eleven views in that same order.
   * Eight parameters are TextViews, so swapping two of them would still compile but bind the wrong
   * views.
   */
  private ItemTeamBookCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemCommentBookUserAvatar,
      @NonNull RecyclerView rvBookSecondComment, @NonNull TextView tvExpandSecondComment,
      @NonNull TextView tvItemCommentBookContent, @NonNull TextView tvItemCommentBookPraiseNum,
      @NonNull TextView tvItemCommentBookReply, @NonNull TextView tvItemCommentBookReplyDelete,
      @NonNull TextView tvItemCommentBookRoleName, @NonNull TextView tvItemCommentBookTime,
      @NonNull TextView tvItemCommentBookUserNickName, @NonNull View viewSecondCommentExpandLine) {
    this.rootView = rootView;
    this.ivItemCommentBookUserAvatar = ivItemCommentBookUserAvatar;
    this.rvBookSecondComment = rvBookSecondComment;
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
    return rootView;
  }

  @NonNull
  public static ItemTeamBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_team_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBookCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first failure. If the avatar is present but rv_book_second_comment is
    // missing, the break leaves id set to rv_book_second_comment and the remaining nine lookups
    // are skipped.
    missingId: {
      id = R.id.iv_item_comment_book_user_avatar;
      RoundedImageView ivItemCommentBookUserAvatar = rootView.findViewById(id);
      if (ivItemCommentBookUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_book_second_comment;
      RecyclerView rvBookSecondComment = rootView.findViewById(id);
      if (rvBookSecondComment == null) {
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

      // This resource id mixes case (user_nickName), and ids are case-sensitive, so the layout
      // must use the same spelling.
      id = R.id.tv_item_comment_book_user_nickName;
      TextView tvItemCommentBookUserNickName = rootView.findViewById(id);
      if (tvItemCommentBookUserNickName == null) {
        break missingId;
      }

      id = R.id.view_second_comment_expand_line;
      // findViewById returns View here, so no cast occurs and any view class under this id passes
      // the check.
      View viewSecondCommentExpandLine = rootView.findViewById(id);
      if (viewSecondCommentExpandLine == null) {
        break missingId;
      }

      return new ItemTeamBookCommentBinding((ConstraintLayout) rootView, ivItemCommentBookUserAvatar,
          rvBookSecondComment, tvExpandSecondComment, tvItemCommentBookContent,
          tvItemCommentBookPraiseNum, tvItemCommentBookReply, tvItemCommentBookReplyDelete,
          tvItemCommentBookRoleName, tvItemCommentBookTime, tvItemCommentBookUserNickName,
          viewSecondCommentExpandLine);
    }
    // Reached only through a break. The package-qualified resource name, for example that of
    // tv_item_comment_book_time, makes the failing view plain in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
