/*
 * Holds direct references to the five child views of the item_comment layout, whose root is a
 * RelativeLayout, so callers read fields instead of repeating findViewById. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up every child once and constructs the
 * holder, and it can also wrap a tree inflated elsewhere. If the tree lacks any of the ids, bind
 * throws instead of returning a partly filled holder.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLikeNum;

  @NonNull
  public final RoundedImageView ivCommentAvatar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentNickName;

  @NonNull
  public final TextView tvCommentTime;

  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLikeNum,
      @NonNull RoundedImageView ivCommentAvatar, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentNickName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.cbLikeNum = cbLikeNum;
    this.ivCommentAvatar = ivCommentAvatar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentNickName = tvCommentNickName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new view detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, if tv_comment_content
    // is absent, the checkbox and the avatar are found first, and id still equals
    // R.id.tv_comment_content when the break runs, so the message names that resource.
    missingId: {
      id = R.id.cb_like_num;
      CheckBox cbLikeNum = (CheckBox) rootView.findViewById(id);
      if (cbLikeNum == null) {
        break missingId;
      }

      id = R.id.iv_comment_avatar;
      RoundedImageView ivCommentAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivCommentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick_name;
      TextView tvCommentNickName = (TextView) rootView.findViewById(id);
      if (tvCommentNickName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast requires the given root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemCommentBinding((RelativeLayout) rootView, cbLikeNum, ivCommentAvatar,
          tvCommentContent, tvCommentNickName, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
