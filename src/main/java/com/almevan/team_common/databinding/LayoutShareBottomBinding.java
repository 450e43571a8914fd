/*
 * Binds layout_share_bottom, a LinearLayout root with two LinearLayouts and six TextViews, to
 * final fields. inflate creates the tree and calls bind. bind searches the tree for all eight IDs
 * in order and constructs the binding only after each one is found. A missing ID stops the search
 * and is reported by name in a NullPointerException, so a changed layout fails at bind time
 * instead of when a field is first used.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class LayoutShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Held in the same binding as the text views, so callers can toggle it without another lookup.
   */
  @NonNull
  public final LinearLayout shareDialogLoadingLayout;

  @NonNull
  public final TextView tvCircleFriends;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvQqFriends;

  @NonNull
  public final TextView tvQqSpace;

  @NonNull
  public final TextView tvWechatFriends;

  @NonNull
  public final TextView tvWeibo;

  /**
   * Private: callers get instances only from bind or the inflate overloads, which guarantees that
   * no field is null.
   */
  private LayoutShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout shareDialogLoadingLayout,
      @NonNull TextView tvCircleFriends, @NonNull TextView tvCircleTitle,
      @NonNull TextView tvQqFriends, @NonNull TextView tvQqSpace,
      @NonNull TextView tvWechatFriends, @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.shareDialogLoadingLayout = shareDialogLoadingLayout;
    this.tvCircleFriends = tvCircleFriends;
    this.tvCircleTitle = tvCircleTitle;
    this.tvQqFriends = tvQqFriends;
    this.tvQqSpace = tvQqSpace;
    this.tvWechatFriends = tvWechatFriends;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent, when given, only shapes the
    // root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.layout_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBottomBinding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups share one id variable. If tv_circle_title is missing, for example,
    // the first three lookups succeed, id holds R.id.tv_circle_title at the break, and the four
    // remaining IDs are not searched.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.share_dialog_loading_layout;
      LinearLayout shareDialogLoadingLayout = rootView.findViewById(id);
      if (shareDialogLoadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_friends;
      TextView tvCircleFriends = rootView.findViewById(id);
      if (tvCircleFriends == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = rootView.findViewById(id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_qq_friends;
      TextView tvQqFriends = rootView.findViewById(id);
      if (tvQqFriends == null) {
        break missingId;
      }

      id = R.id.tv_qq_space;
      TextView tvQqSpace = rootView.findViewById(id);
      if (tvQqSpace == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friends;
      TextView tvWechatFriends = rootView.findViewById(id);
      if (tvWechatFriends == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = rootView.findViewById(id);
      if (tvWeibo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element has another type.
      return new LayoutShareBottomBinding((LinearLayout) rootView, llCancel,
          shareDialogLoadingLayout, tvCircleFriends, tvCircleTitle, tvQqFriends, tvQqSpace,
          tvWechatFriends, tvWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
