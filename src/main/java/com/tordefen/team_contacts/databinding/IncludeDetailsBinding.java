/*
 * Binds the include_details layout: a LinearLayout root holding three ImageViews, three
 * LinearLayout groups and three TextViews. Both inflate overloads end in bind, which finds each
 * child by id once and stores it in a final field, so callers use the fields instead of repeated
 * lookups.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_contacts.R;

/**
 * ViewBinding实现类 对应的界面: {@link R.layout#include_details}
 */
public final class IncludeDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lyThumbs;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private IncludeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView forward,
                                @NonNull ImageView ivLike, @NonNull ImageView ivMsg,
                                @NonNull LinearLayout lyComment, @NonNull LinearLayout lyShare,
                                @NonNull LinearLayout lyThumbs, @NonNull TextView tvForward,
                                @NonNull TextView tvLike, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.forward = forward;
    this.ivLike = ivLike;
    this.ivMsg = ivMsg;
    this.lyComment = lyComment;
    this.lyShare = lyShare;
    this.lyThumbs = lyThumbs;
    this.tvForward = tvForward;
    this.tvLike = tvLike;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false builds the root's layout params from the parent while
    // returning the inflated root, not the parent. Attaching follows separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so on a break id still names the absent view for the
    // error below.
    missingId: {
      id = R.id.forward;
      // findViewById also matches rootView itself; a view with this id but another class throws
      // ClassCastException before the null check.
      ImageView forward = (ImageView) rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = (LinearLayout) rootView.findViewById(id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = (LinearLayout) rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.ly_thumbs;
      LinearLayout lyThumbs = (LinearLayout) rootView.findViewById(id);
      if (lyThumbs == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = (TextView) rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout throws
      // here.
      return new IncludeDetailsBinding((LinearLayout) rootView, forward, ivLike, ivMsg, lyComment,
          lyShare, lyThumbs, tvForward, tvLike, tvMsg);
    }
    // Converts the int id to its package:type/entry name, so a missing tv_msg, for example, is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
