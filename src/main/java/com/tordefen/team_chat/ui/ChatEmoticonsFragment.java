/*
 * Shows the current user's saved emoticons in a five-column grid inside the chat screen and keeps
 * it in step with the management screen. Loading runs through find(), which builds a user-id body
 * and asks the presenter; the presenter answers through onFindSuccess, which replaces the
 * adapter's list. The list is fetched again when loadData runs, when an upload reports success
 * through notifyItemChangedAdataper, and when an EventBus DeleteEvent of type 2 arrives, which
 * ChatEmoticonsManagerActivity posts after adding or deleting. Picture taps go to the listener
 * given through setCallBack, while the add tile opens the management screen.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.eventbus.DeleteEvent;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatEmoticonsAdapter;
import com.tordefen.team_chat.contract.ChatEmoticonsContract;
import com.tordefen.team_chat.databinding.FragmentChatExpressionBinding;
import com.tordefen.team_chat.presenter.ChatEmoticonsPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatEmoticonsFragment extends BaseViewBindingFragment<ChatEmoticonsPresenter, FragmentChatExpressionBinding> implements ChatEmoticonsContract.IChatEmoticonsView {
    private static final String TAG = ChatEmoticonsFragment.class.getName();
    private ChatEmoticonsAdapter emoticonsAdapter;
    /**
     * Receives picture taps; it stays null until setCallBack is called, and until then picture
     * taps are dropped.
     */
    private OnAdapterItemListener callBack;

    @Override
    public FragmentChatExpressionBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentChatExpressionBinding.inflate(inflater, parent, attachToParent);
    }

    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static ChatEmoticonsFragment newInstance(Bundle bundle) {
        ChatEmoticonsFragment chatEmoticonsFragment = new ChatEmoticonsFragment();
        chatEmoticonsFragment.setArguments(bundle);
        return chatEmoticonsFragment;
    }


    /**
     * 发送的EventBus，我会在这里接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(DeleteEvent event) {
        LogUtil.d(TAG, "onRefreshEvent event:" + event.getType());
        int type = event.getType();
        // Only type 2 triggers a reload, and it is the type ChatEmoticonsManagerActivity sets
        // after a successful add or delete; other types are logged and ignored.
        if (type == 2) {
            find();
        }
    }


    @Override
    protected void initPresenter() {
        // EventBus registration happens here and is undone in onDestroyView, so refresh events
        // reach the fragment only between those two calls.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ChatEmoticonsPresenter(this);
        mPresenter.init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void loadData() {
        find();
    }

    @Override
    protected void refreshData() {

    }


    /**
     * 发初始化布局
     */
    @Override
    public void init() {
        mViewBinding.tvChatExpressionTitle.setText(getResources().getString(R.string.chat_title_emoticons));
        mViewBinding.rvChatExpression.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }

    @Override
    public void initData() {
        emoticonsAdapter = new ChatEmoticonsAdapter();
        mViewBinding.rvChatExpression.setAdapter(emoticonsAdapter);
    }

    @Override
    public void initListener() {
        // One adapter listener serves both clickable views of an item, and the view id tells which
        // one was tapped.
        emoticonsAdapter.setItemListener((v, position, obj) -> {
            ChatEmoticonsBean emoticonsBean = emoticonsAdapter.getItem(position);
            if (v.getId() == R.id.iv_item_add) {
                //去进行管理表情
                IntentUtils.getIntance().intent(getActivity(), ChatEmoticonsManagerActivity.class, null);
            } else if (v.getId() == R.id.iv_item_picture) {
                if (callBack != null) {
                    callBack.onItemClickListener(v, position, emoticonsBean);
                }
            }
        });
    }

    /**
     * 查询
     */
    private void find() {
        UserIdBody userIdBean = new UserIdBody();
        // The stored id is read with a 0L default and cast to long, so with no saved id the query
        // is sent for user "0".
        userIdBean.setUserId(String.valueOf((long) PreferencesUtil.getInstance().getData("id", 0L)));
        mPresenter.requestFind(userIdBean);
    }

    /**
     * 这里是进行添加表情和失败情况下的刷新的地方，只刷新想更新的那一项
     */
    public void notifyItemChangedAdataper(ChatEmoticonsBean expressionBean) {
        // Calls that arrive before initData has built the adapter are ignored.
        if (emoticonsAdapter == null) {
            return;
        }
        if (expressionBean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(" notifyItemChangedAdataper 执行操作中，状态是：");
            // The three states are checked in the order progress, success, error, and only the
            // first one set is handled; a bean with none set is only logged.
            if (expressionBean.isProgress()) {
                stringBuffer.append("正在添加");
                if (emoticonsAdapter.getData().size() > 0) {
                    // The placeholder goes in at index 1, right after the first entry, and only
                    // when the list already has items; on an empty list nothing shows until the
                    // next load.
                    emoticonsAdapter.addData(1, expressionBean);
                }
            } else if (expressionBean.isSuccess()) {
                stringBuffer.append("添加成功");
                // On success the whole list is fetched again rather than the placeholder being
                // updated in place.
                loadData();
            } else if (expressionBean.isError()) {
                stringBuffer.append("添加失败");
                // Example: for items [add, A with id 7, B with id 9] and an error bean with id 9,
                // index 0 is skipped as default, A does not match, B takes the bean's flags and
                // index 2 is redrawn; only the first match is changed.
                for (int i = 0; i < emoticonsAdapter.getData().size(); i++) {
                    ChatEmoticonsBean item = emoticonsAdapter.getItem(i);
                    //当是不等于--默认--添加--的情况下进行刷新
                    if (!item.isDefault()) {
                        if (TextUtils.equals(expressionBean.getMessageId(), item.getMessageId())) {
                            item.setSuccess(expressionBean.isSuccess());
                            item.setError(expressionBean.isError());
                            item.setProgress(expressionBean.isProgress());
                            // Passing the item as payload lets the adapter redraw just this
                            // position.
                            emoticonsAdapter.notifyItemChanged(i, item);
                            break;
                        }
                    }
                }
            }
            LogUtil.d(TAG, stringBuffer.toString());
        }
    }

    @Override
    public void onFindSuccess(Object data) {
        // The result is cast unchecked to List<ChatEmoticonsBean> and replaces the whole adapter
        // list.
        if (emoticonsAdapter != null) {
            emoticonsAdapter.setNewData((List<ChatEmoticonsBean>) data);
        }
    }

    @Override
    public void onFindFailure(BaseResponse error) {

    }

    public void setCallBack(OnAdapterItemListener callBack) {
        this.callBack = callBack;
    }
}
