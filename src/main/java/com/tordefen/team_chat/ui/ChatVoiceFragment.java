/*
 * Lists the current user's custom chat voices in a five-column grid and reports taps on them to a
 * listener supplied by the host. Loading starts from loadData, which sends the user id to the
 * presenter; onFindSuccess then replaces the adapter data with the result. A DeleteEvent of type 1
 * reloads the list. The host pushes upload state through notifyItemChangedAdapter, which inserts a
 * row, reloads the list or marks a row, depending on the voice's state. The adapter is created in
 * initData, so listener setup and updates need that step to have run first.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.DeleteEvent;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatVoiceAdapter;
import com.tordefen.team_chat.contract.ChatVoiceContract;
import com.tordefen.team_chat.databinding.FragmentChatExpressionBinding;
import com.tordefen.team_chat.presenter.ChatVoicePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专属聊天声音列表
 */
public class ChatVoiceFragment extends BaseViewBindingFragment<ChatVoicePresenter, FragmentChatExpressionBinding>
        implements ChatVoiceContract.IView {
    private static final String TAG = ChatVoiceFragment.class.getName();

    /**
     * 列表适配器
     */
    private ChatVoiceAdapter voiceAdapter;

    /**
     * Set once loadData has run and never cleared; hosts read it through isLoadData().
     */
    private boolean isLoadData;

    /**
     * Receives taps on a voice cell; it is null until setCallBack is called, and while null such
     * taps are ignored.
     */
    private OnAdapterItemListener callBack;

    @Override
    public FragmentChatExpressionBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentChatExpressionBinding.inflate(inflater, container, attachToRoot);
    }

    public static ChatVoiceFragment newInstance(Bundle bundle) {
        ChatVoiceFragment fragment = new ChatVoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(DeleteEvent event) {
        LogUtil.d(TAG, "onRefreshEvent event:" + event.getType());
        // Only type 1 triggers a reload; other DeleteEvent types are only logged.
        if (event.getType() == 1) {
            find();
        }
    }

    @Override
    protected void initPresenter() {
        // Registered here and unregistered in onDestroyView.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ChatVoicePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        isLoadData = true;
        find();
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void init() {
        mViewBinding.tvChatExpressionTitle.setText(getResources().getString(R.string.chat_title_single_voice));
        mViewBinding.rvChatExpression.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }

    @Override
    public void initData() {
        // The adapter is created here, so initListener depends on initData running first;
        // notifyItemChangedAdapter returns early while the adapter is null.
        voiceAdapter = new ChatVoiceAdapter();
        mViewBinding.rvChatExpression.setAdapter(voiceAdapter);

    }

    @Override
    public void initListener() {
        voiceAdapter.setItemListener((view, position, data) -> {
            ChatVoiceBody voiceBody = (ChatVoiceBody) data;
            // The remove icon opens the manager screen instead of deleting in place; a tap on the
            // cell body goes to the host callback.
            if (view.getId() == R.id.iv_item_voice_remove) {
                IntentUtils.getIntance().intent(getActivity(), ChatVoiceManagerActivity.class, null);
            } else if (view.getId() == R.id.cl_item_voice) {
                if (callBack != null) {
                    callBack.onItemClickListener(view, position, voiceBody);
                }
            }
        });
    }

    /**
     * 查询专属聊天声音
     */
    private void find() {
        UserIdBody userIdBody = new UserIdBody();
        userIdBody.setUserId(userId());
        // needDefault asks for default voices as well; those entries are skipped when failed
        // uploads are matched in notifyItemChangedAdapter.
        userIdBody.setNeedDefault(true);
        mPresenter.requestFind(userIdBody);
    }

    private String userId() {
        // The cached id is turned into a string with String.valueOf.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    @Override
    public void onFindSuccess(List<ChatVoiceBody> data) {
        // Replaces the whole list, which also drops any in-progress row added earlier.
        voiceAdapter.setNewData(data);
    }

    @Override
    public void onFindFailure(BaseResponse response) {

    }


    public void notifyItemChangedAdapter(ChatVoiceBody chatVoiceBody) {
        if (voiceAdapter == null) {
            return;
        }
        if (chatVoiceBody != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // This local StringBuffer only builds the log line; inside this method it hides the
            // callBack field.
            StringBuffer callBack = stringBuffer.append(" notifyItemChangedAdapter ")
                    .append("执行操作中，状态是：");
            if (chatVoiceBody.isProgress()) {
                callBack.append("正在添加");
                // The in-progress item goes at index 1, after the first entry, so [A, B] becomes
                // [A, new, B]; with an empty list nothing is inserted.
                if (voiceAdapter.getData().size() > 0) {
                    voiceAdapter.addData(1, chatVoiceBody);
                }
            } else if (chatVoiceBody.isSuccess()) {
                callBack.append("添加成功");
                // A finished upload reloads the whole list from the server instead of updating the
                // in-progress row.
                loadData();
            } else if (chatVoiceBody.isError()) {
                callBack.append("添加失败");
                // Finds the first non-default item with the same message id, copies the three
                // state flags onto it and redraws only that row; if no item matches, nothing
                // changes.
                for (int i = 0; i < voiceAdapter.getData().size(); i++) {
                    ChatVoiceBody item = voiceAdapter.getItem(i);
                    if (item.isDefault()) {
                        continue;
                    }
                    if (TextUtils.equals(chatVoiceBody.getMessageId(), item.getMessageId())) {
                        item.setSuccess(chatVoiceBody.isSuccess());
                        item.setError(chatVoiceBody.isError());
                        item.setProgress(chatVoiceBody.isProgress());
                        voiceAdapter.notifyItemChanged(i, item);
                        break;
                    }
                }
            }
            LogUtil.d(TAG, callBack.toString());
        }
    }

    public void setCallBack(OnAdapterItemListener callBack) {
        this.callBack = callBack;
    }
}
