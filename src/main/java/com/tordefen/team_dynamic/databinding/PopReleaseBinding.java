/*
 * Gives typed access to the pop_release layout, whose LinearLayout root holds a back ImageView, a
 * title TextView, a divider View and four ReleasePopView widgets from this module's widget
 * package. inflate builds the tree and passes it to bind, which resolves each required child by id
 * and builds the binding only when all seven are found. On the first missing child, bind throws an
 * exception with that child's resource name.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.widget.ReleasePopView;

public final class PopReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopBack;

  @NonNull
  public final ReleasePopView rpvFriend;

  @NonNull
  public final ReleasePopView rpvGroup;

  @NonNull
  public final ReleasePopView rpvGroupMore;

  @NonNull
  public final ReleasePopView rpvPublic;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Typed as plain View, so any view class with the id v_pop_line satisfies bind.
   */
  @NonNull
  public final View vPopLine;

  private PopReleaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopBack,
      @NonNull ReleasePopView rpvFriend, @NonNull ReleasePopView rpvGroup,
      @NonNull ReleasePopView rpvGroupMore, @NonNull ReleasePopView rpvPublic,
      @NonNull TextView tvPopTitle, @NonNull View vPopLine) {
    this.rootView = rootView;
    this.ivPopBack = ivPopBack;
    this.rpvFriend = rpvFriend;
    this.rpvGroup = rpvGroup;
    this.rpvGroupMore = rpvGroupMore;
    this.rpvPublic = rpvPublic;
    this.tvPopTitle = tvPopTitle;
    this.vPopLine = vPopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the result is the layout root that bind casts. If
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReleaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order. If iv_pop_back and rpv_friend are found but rpv_group is not,
    // the break leaves id at rpv_group and the remaining four lookups are skipped.
    missingId: {
      id = R.id.iv_pop_back;
      ImageView ivPopBack = rootView.findViewById(id);
      if (ivPopBack == null) {
        break missingId;
      }

      id = R.id.rpv_friend;
      ReleasePopView rpvFriend = rootView.findViewById(id);
      if (rpvFriend == null) {
        break missingId;
      }

      id = R.id.rpv_group;
      ReleasePopView rpvGroup = rootView.findViewById(id);
      if (rpvGroup == null) {
        break missingId;
      }

      id = R.id.rpv_group_more;
      ReleasePopView rpvGroupMore = rootView.findViewById(id);
      if (rpvGroupMore == null) {
        break missingId;
      }

      id = R.id.rpv_public;
      ReleasePopView rpvPublic = rootView.findViewById(id);
      if (rpvPublic == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.v_pop_line;
      View vPopLine = rootView.findViewById(id);
      if (vPopLine == null) {
        break missingId;
      }

      // If the view passed in is not a LinearLayout, the cast throws ClassCastException even when
      // every child was found.
      return new PopReleaseBinding((LinearLayout) rootView, ivPopBack, rpvFriend, rpvGroup,
          rpvGroupMore, rpvPublic, tvPopTitle, vPopLine);
    }
    // Reached only through a break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
