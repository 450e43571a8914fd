/*
 * Hosts ChatFragment in a single container: the type, id_2 and title fields, filled from the
 * intent by the matching ARouter injector, are copied into a bundle for the fragment, and the
 * fragment's finish callback closes the activity.
 */
package com.tordefen.team_chat.ui;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.databinding.ActivityPrivateChatBinding;

public class PrivateChatActivity extends BaseViewBindingActivity<PresenterNew, ActivityPrivateChatBinding> implements IBaseView {
    public String id_2;
    public int type;
    public String title;

    @Override
    public ActivityPrivateChatBinding getViewBinding() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new PresenterNew(this);
        this.mPresenter.init();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
        // The values go back under the same keys the injector read, so ChatFragment.newInstance
        // receives them.
        bundle.putInt("KEY_BUNDLE_CHAT_TYPE", type);
        bundle.putString("KEY_BUNDLE_CHAT_ID", id_2);
        bundle.putString("KEY_BUNDLE_CHAT_TITLE", title);

        ChatFragment chatFragment = ChatFragment.newInstance(bundle);

        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost that the transaction may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_private_chat, chatFragment)
                .commitAllowingStateLoss();
        if (chatFragment != null) {
            chatFragment.setFinshCallBack((view, position, data) -> finish());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
