/*
 * Shows a bottom sheet of four post-visibility choices in which one row at a time is shown as
 * selected. Public is preselected when the views are set up. Tapping a row marks it, clears the
 * other three, reports its code to the registered callback, and dismisses. setGroups hands a group
 * list to the last row's header area, and choosing any of the first three rows hides that header
 * again.
 */
package com.tordefen.team_dynamic.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.almevan.team_common.bean.message.ChooseBean;
import com.tordefen.team_dynamic.R;

import java.util.List;

public class ReleasePop extends BottomPopupView {
    /**
     * Public so callers can read or adjust row state directly; all four are assigned only in
     * onCreate.
     */
    public ReleasePopView rpvPublic;
    public ReleasePopView rpvGroup;
    public ReleasePopView rpvFriend;
    public ReleasePopView rpvGroupMore;

    /**
     * Optional; when null, taps still update the selection and dismiss.
     */
    private ReleasePopView.PopCallBack callBack;


    public ReleasePop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_release;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rpvPublic = findViewById(R.id.rpv_public);
        rpvGroup = findViewById(R.id.rpv_group);
        rpvFriend = findViewById(R.id.rpv_friend);
        rpvGroupMore = findViewById(R.id.rpv_group_more);
        ImageView ivPopBack = findViewById(R.id.iv_pop_back);
        ivPopBack.setOnClickListener(view -> {
            this.dismiss();
        });
        // Labels must be set before listeners so the default selection is in place when the sheet
        // first appears.
        initData();
        initListener();
    }

    private void initData() {
        rpvPublic.setTitle(getResources().getString(R.string.release_pop_public));
        rpvPublic.setDesc("所有人可见");
        // Public is the default; the other rows start unselected.
        rpvPublic.showSelectView(true);

        rpvGroup.setTitle(getResources().getString(R.string.release_pop_group));
        rpvGroup.setDesc("所有团的团友可见");

        rpvFriend.setTitle(getResources().getString(R.string.release_pop_friend));
        rpvFriend.setDesc("添加的好友可见");

        rpvGroupMore.setTitle(getResources().getString(R.string.release_pop_group_more));
        rpvGroupMore.setDesc("仅选中团的团友可以可见");
    }

    private void initListener() {
        /*
          私密类型（1 - 公开，2 - 仅团友，3 - 仅好友， 4 - 指定）
         */
        rpvPublic.setOnClickListener(view -> {
            rpvPublic.showSelectView(true);
            rpvGroup.showSelectView(false);
            rpvFriend.showSelectView(false);
            rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(1);
            }
            // Leaving the specific-groups option hides its group header so stale choices are not
            // shown.
            rpvGroupMore.showHeaderLayout(false);
            dismiss();
        });
        rpvGroup.setOnClickListener(view -> {
            rpvGroup.showSelectView(true);
            rpvPublic.showSelectView(false);
            rpvFriend.showSelectView(false);
            rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(2);
            }
            rpvGroupMore.showHeaderLayout(false);
            dismiss();
        });
        rpvFriend.setOnClickListener(view -> {
            rpvFriend.showSelectView(true);
            rpvPublic.showSelectView(false);
            rpvGroup.showSelectView(false);
            rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(3);
            }
            rpvGroupMore.showHeaderLayout(false);
           dismiss();
        });
        // Unlike the other rows, this one keeps its header visible so the chosen groups remain
        // shown.
        rpvGroupMore.setOnClickListener(view -> {
            rpvGroupMore.showSelectView(true);
            rpvPublic.showSelectView(false);
            rpvGroup.showSelectView(false);
            rpvFriend.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(4);
            }
            dismiss();
        });
    }

    /**
     * Relies on onCreate having assigned rpvGroupMore, so call it after the popup is created.
     */
    public void setGroups(List<ChooseBean> groups) {
        rpvGroupMore.setHeaders(groups);
    }

    public void setCallBack(ReleasePopView.PopCallBack callBack) {
        this.callBack = callBack;
    }
}
