/*
 * Holds typed references to the views of the activity_other_friend_detail layout. The layout has a
 * RelativeLayout root with a title bar, a header with avatar, background image, name, ID and intro
 * text, a refreshable apply list in a scroll view, an empty-state stub, and bottom actions for
 * adding a friend or group and for private chat. Callers get an instance either from an inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a view
 * they already inflated. bind resolves all seventeen child views before constructing the instance,
 * so every public field is non-null once an instance exists.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityOtherFriendDetailBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the view it is given to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 通用标题
   */
  @NonNull
  public final CommTitleBar commonTitleBar;

  /**
   * 头像
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * 背景
   */
  @NonNull
  public final ImageView ivFriendsBg;

  /**
   * 底部按钮
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lySentMessage;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * 申请列表
   */
  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final ScrollView scoView;

  /**
   * Refresh container around the apply list; this class only holds the reference and sets no
   * refresh or load listeners.
   */
  @NonNull
  public final SmartRefreshLayout srlApply;

  /**
   * 加为好友
   */
  @NonNull
  public final TextView tvAddFriend;

  /**
   * 加为群组
   */
  @NonNull
  public final TextView tvAddGroup;

  /**
   * 名称
   */
  @NonNull
  public final TextView tvFriendName;

  /**
   * 用户Id
   */
  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntro;

  /**
   * 私聊
   */
  @NonNull
  public final TextView tvPrivateChat;

  /**
   * 空视图
   */
  @NonNull
  public final ViewStub viewStubEmpty;

  /**
   * Parameters follow the same order in which bind finds the views; private so that only bind can
   * create instances.
   */
  private ActivityOtherFriendDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivFriendsBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout lySentMessage, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvApply, @NonNull ScrollView scoView,
      @NonNull SmartRefreshLayout srlApply, @NonNull TextView tvAddFriend,
      @NonNull TextView tvAddGroup, @NonNull TextView tvFriendName, @NonNull TextView tvId,
      @NonNull TextView tvInfo, @NonNull TextView tvIntro, @NonNull TextView tvPrivateChat,
      @NonNull ViewStub viewStubEmpty) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivFriendsBg = ivFriendsBg;
    this.llBottom = llBottom;
    this.lySentMessage = lySentMessage;
    this.rlHead = rlHead;
    this.rvApply = rvApply;
    this.scoView = scoView;
    this.srlApply = srlApply;
    this.tvAddFriend = tvAddFriend;
    this.tvAddGroup = tvAddGroup;
    this.tvFriendName = tvFriendName;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvPrivateChat = tvPrivateChat;
    this.viewStubEmpty = viewStubEmpty;
  }

  /**
   * Returns the RelativeLayout root, the view to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is left detached and gets
   * no parent layout params.
   */
  @NonNull
  public static ActivityOtherFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_other_friend_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFriendDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this block jumps past the return to the throw below, with id still set to the
    // lookup that failed.
    missingId: {
      // The order of these lookups decides which ID is named when several views are absent: the
      // first one here wins.
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friends_bg;
      ImageView ivFriendsBg = (ImageView) rootView.findViewById(id);
      if (ivFriendsBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_sent_message;
      LinearLayout lySentMessage = (LinearLayout) rootView.findViewById(id);
      if (lySentMessage == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      // The list is bound as is; this class sets no adapter or layout manager on it, so the caller
      // has to do that before items show.
      RecyclerView rvApply = (RecyclerView) rootView.findViewById(id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.sco_view;
      ScrollView scoView = (ScrollView) rootView.findViewById(id);
      if (scoView == null) {
        break missingId;
      }

      id = R.id.srl_apply;
      SmartRefreshLayout srlApply = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlApply == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = (TextView) rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = (TextView) rootView.findViewById(id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = (TextView) rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = (TextView) rootView.findViewById(id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      // The field keeps the stub object itself; once ViewStub.inflate replaces the stub in its
      // parent, this reference no longer points into the visible tree.
      id = R.id.viewStub_empty;
      ViewStub viewStubEmpty = (ViewStub) rootView.findViewById(id);
      if (viewStubEmpty == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found their views; any null would have broken out
      // of the block first.
      return new ActivityOtherFriendDetailBinding((RelativeLayout) rootView, commonTitleBar,
          ivAvatar, ivFriendsBg, llBottom, lySentMessage, rlHead, rvApply, scoView, srlApply,
          tvAddFriend, tvAddGroup, tvFriendName, tvId, tvInfo, tvIntro, tvPrivateChat,
          viewStubEmpty);
    }
    // For example, a layout without tv_private_chat produces a message ending in
    // ":id/tv_private_chat", the full name resolved from the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
