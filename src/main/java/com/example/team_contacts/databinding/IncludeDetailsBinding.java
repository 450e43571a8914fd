/*
 * View binding for the include_details layout: a LinearLayout root holding three container layouts
 * and the forward, like and message image and text views. It can be used standalone through
 * inflate(). It can also be bound onto an already inflated include through bind(), as
 * ActivityContactsDetailsBinding does. bind() resolves all nine views by id or throws naming the
 * first one missing.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;

public final class IncludeDetailsBinding implements ViewBinding {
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

  private IncludeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView forward,
      @NonNull ImageView ivLike, @NonNull ImageView ivMsg, @NonNull LinearLayout lyComment,
      @NonNull LinearLayout lyShare, @NonNull LinearLayout lyThumbs, @NonNull TextView tvForward,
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

  /**
   * Returns the LinearLayout passed to bind; when reached through an include, this is the view
   * found under include_praise.
   */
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
    // The view is inflated unattached so root is the include_details root that bind() casts.
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.include_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id for the error below.
    missingId: {
      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = rootView.findViewById(id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.ly_thumbs;
      LinearLayout lyThumbs = rootView.findViewById(id);
      if (lyThumbs == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; when bound through an include, the view passed in must
      // be that include's LinearLayout root.
      return new IncludeDetailsBinding((LinearLayout) rootView, forward, ivLike, ivMsg, lyComment,
          lyShare, lyThumbs, tvForward, tvLike, tvMsg);
    }
    // When this binding is built from ActivityContactsDetailsBinding, the exception comes from
    // here and names the inner id rather than include_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
