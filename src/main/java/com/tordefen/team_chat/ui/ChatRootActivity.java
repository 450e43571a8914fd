/*
 * Hosts a ChatFragment for one chat, passing on the chat type, id, title and unread count held in
 * the public fields that the autowire injector fills from intent extras. A close extra on the
 * launching intent or on a new intent finishes the activity without showing a chat. On a new
 * intent the fields are injected again from that intent and the fragment is replaced, so the chat
 * shown follows the latest intent.
 */
package com.tordefen.team_chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.databinding.ActivityChatBinding;

public class ChatRootActivity extends BaseViewBindingActivity<PresenterNew, ActivityChatBinding> implements IBaseView {

    public int type;

    public String id_2;

    public String title;

    /**
     * Starts at 0; the unread count is forwarded to the fragment only when positive.
     */
    public int msgUnreadNums = 0;

    private ChatFragment fragment;

    @Override
    public void init() {
        setStatusBarAndNavBarColor(true, R.color.color_f6f6f6);
        if (getIntent().hasExtra("KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY")) {
            finish();
            return;
        }
        openFragment();
    }

    /**
     * Replaces any previous chat fragment in fl_chat; commitAllowingStateLoss lets this run even
     * after state has been saved, as can happen when called from onNewIntent.
     */
    private void openFragment() {
        bundle.putInt("KEY_BUNDLE_CHAT_TYPE", type);
        bundle.putString("KEY_BUNDLE_CHAT_ID", id_2);
        bundle.putString("KEY_BUNDLE_CHAT_TITLE", title);
        if (msgUnreadNums > 0) {
            bundle.putInt("KEY_BUNDLE_CHAT_UNREAD_COUNT", msgUnreadNums);
        }

        fragment = ChatFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, fragment).commitAllowingStateLoss();
        if (fragment != null) {
            //聊天页面要求结束时关闭本页面
            fragment.setFinshCallBack(new OnAdapterItemListener() {
                @Override
                public void onItemClickListener(View v, int position, Object bean) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //带关闭标记时结束页面
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY")) {
            finish();
            return;
        }
        LogUtil.d("type====111---" + type);
        // setIntent must come before inject so the fields are read from the new intent rather than
        // the old one.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        LogUtil.d("type====222---" + type);
        openFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void destroy() {

    }

    @Override
    protected boolean useDefaultInitStatus() {
        return false;
    }

    @Override
    public ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }
}
