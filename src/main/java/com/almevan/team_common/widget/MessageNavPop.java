/*
 * Popup attached to an anchor view with three entries that report positions 0, 1 and 2 to an
 * OnAdapterItemListener and then close the popup. A dot view on the layout is shown or hidden from
 * a flag set beforehand, and the popup's height is capped at 70 percent of the screen.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.OnAdapterItemListener;

/**
 * 首页加好友 加群弹窗
 */
public class MessageNavPop extends AttachPopupView {

    private OnAdapterItemListener itemListener;

    /**
     * Read only in onCreate, so it must be set before the popup's content is created; later
     * changes do not update the dot.
     */
    private boolean mShowFriendAndGroupDot;
    private View mViewFriendAndGroupDot;

    public MessageNavPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_message_nav;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout mTvCreateGroup = findViewById(R.id.tv_create_group);
        LinearLayout mTvAddFriends = findViewById(R.id.tv_add_friends);
        View clFriendsGroup = findViewById(R.id.cl_friends_group);
        mViewFriendAndGroupDot = findViewById(R.id.view_friend_and_group_dot);

        mTvCreateGroup.setOnClickListener(v -> {
            // With no listener set, the tap does nothing and the popup stays open.
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 0, null);
                dismiss();
            }
        });


        mTvAddFriends.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 1, null);
                dismiss();
            }

        });

        clFriendsGroup.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 2, null);
                dismiss();
            }

        });

        mViewFriendAndGroupDot.setVisibility(mShowFriendAndGroupDot ? VISIBLE : GONE);
    }

    /**
     * Returns this so the call can be chained while building the popup.
     */
    public MessageNavPop setShowFriendAndGroupDot(boolean showFriendAndGroupDot) {
        mShowFriendAndGroupDot = showFriendAndGroupDot;
        return this;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("later", " onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("later", " onDismiss");
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2400 px tall screen caps the popup at 1680 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
