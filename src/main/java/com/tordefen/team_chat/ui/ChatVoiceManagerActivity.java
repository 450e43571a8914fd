/*
 * Shows the current user's saved voice clips in a five-column grid and lets them delete clips or
 * add one after a file upload. The presenter reports results back through the IView callbacks
 * here. A successful find replaces the adapter data and puts the item count in the title. A
 * successful add or delete posts a type-1 DeleteEvent and fetches the list again. initListener
 * attaches listeners to the adapter, so it needs init to have created voiceAdapter first, or it
 * throws a NullPointerException.
 */
package com.tordefen.team_chat.ui;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.DeleteEvent;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.popoup.PublicPop;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatVoiceAdapter;
import com.tordefen.team_chat.contract.ChatVoiceManagerContract;
import com.tordefen.team_chat.databinding.ActivityChatEmoticonsManagerBinding;
import com.tordefen.team_chat.presenter.ChatVoiceManagerPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音包管理
 */
public class ChatVoiceManagerActivity extends BaseViewBindingActivity<ChatVoiceManagerPresenter,
        ActivityChatEmoticonsManagerBinding> implements ChatVoiceManagerContract.IView {

    private static final String TAG = ChatVoiceManagerActivity.class.getName();
    /**
     * Tracks whether the grid is in delete-selection mode. It only flips while the adapter holds
     * at least one item.
     */
    private boolean isEdit;
    private ChatVoiceAdapter voiceAdapter;
    private PublicPop publicPop;
    /**
     * Reused body for the add request. initData creates it once and stamps the user id on it.
     * onUpLoadFileSuccess later fills in the uploaded URL before submitting it.
     */
    private ChatVoiceBody voiceBody;


    @Override
    public ActivityChatEmoticonsManagerBinding getViewBinding() {
        return ActivityChatEmoticonsManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChatVoiceManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mViewBinding.ctbEmoticonsManager.setTitleText(getString(R.string.chat_voice_manager_title));
        mViewBinding.ctbEmoticonsManager.setRightEnabled(true);
        mViewBinding.ctbEmoticonsManager.setRightTextName(
                getResources().getString(R.string.emoticons_manager_edit));
        mViewBinding.ctbEmoticonsManager.setShowRightText(true);
        // Five columns per row, so 12 clips fill two full rows and two cells of a third.
        mViewBinding.rvChatEmoticonsManager.setLayoutManager(new GridLayoutManager(this, 5));
        voiceAdapter = new ChatVoiceAdapter();
    }

    @Override
    public void initData() {
        if (publicPop == null) {
            publicPop = new PublicPop(this);
        }
        if (voiceBody == null) {
            voiceBody = new ChatVoiceBody();
        }
        // The user id is re-read from the cache on every initData call rather than only when the
        // body is first created.
        voiceBody.setUserId(userId());
        mViewBinding.rvChatEmoticonsManager.setAdapter(voiceAdapter);
        mPresenter.requestOssAccess(this);
        requestFind();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbEmoticonsManager.setBackListener(v -> finish());

        mViewBinding.ctbEmoticonsManager.setRightOnClickListener(v -> {
            // With an empty list the toggle is skipped and only the label is reset to the edit
            // text, leaving isEdit as it was.
            if (voiceAdapter.getData().size() > 0) {
                isEdit = !isEdit;
                voiceAdapter.setEdit(isEdit);
                mViewBinding.llChatManagerDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                mViewBinding.ctbEmoticonsManager.setRightTextName(
                        isEdit ? getResources().getString(R.string.emoticons_manager_save) :
                                getResources().getString(R.string.emoticons_manager_edit));
            } else {
                mViewBinding.ctbEmoticonsManager.setRightTextName(
                        getResources().getString(R.string.emoticons_manager_edit));
            }
        });
        // Recomputes the delete button's state after any selection change by scanning for the
        // first selected clip. For [unselected, selected], the first pass sets grey and disabled,
        // then the second sets red and enabled and breaks. With no selection the loop ends grey
        // and disabled. With an empty list the loop never runs, so the colour stays grey and the
        // enabled state is left unchanged.
        voiceAdapter.setDeleteSelectListener((mView, position, mItemChatVoice) -> {
            int mTextColor = ContextCompat.getColor(ChatVoiceManagerActivity.this,
                    R.color.color_ababab);
            for (ChatVoiceBody mVoice : voiceAdapter.getData()) {
                if (mVoice.isSelect()) {
                    mTextColor = ContextCompat.getColor(ChatVoiceManagerActivity.this, R.color.color_fc6061);
                    mViewBinding.tvChatEmoticonsManagerDelete.setEnabled(true);
                    break;
                } else {
                    mTextColor = ContextCompat.getColor(ChatVoiceManagerActivity.this, R.color.color_ababab);
                    mViewBinding.tvChatEmoticonsManagerDelete.setEnabled(false);
                }
            }
            mViewBinding.tvChatEmoticonsManagerDelete.setTextColor(mTextColor);
        });

        mViewBinding.tvChatEmoticonsManagerDelete.setOnClickListener(v -> {
            // Opens the confirmation only when the adapter holds at least one item, since the
            // helper returns true for a non-empty list.
            if (isAdapterDataEmpty()) {
                deleteDialog();
            }
        });
    }

    /**
     * 获取声音管理列表
     */
    private void requestFind() {
        UserIdBody body = new UserIdBody();
        body.setUserId(userId());
        mPresenter.requestFind(body);
    }

    /**
     * 获取用户ID
     */
    private String userId() {
        // Converts whatever id type the cache returns into text, so every request body carries the
        // id as a String.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    /**
     * 判断适配器是否有数据
     */
    private boolean isAdapterDataEmpty() {
        // Returns true when the list has one or more entries, for example size 1 gives true.
        return voiceAdapter.getData().size() > 0;
    }

    /**
     * 删除
     */
    private void deleteDialog() {
        MessageDialog
                .show(ChatVoiceManagerActivity.this,
                        getResources().getString(R.string.dialog_tips),
                        getResources().getString(R.string.dialog_delete_content),
                        getResources().getString(R.string.dialog_delete),
                        getResources().getString(R.string.dialog_cancel))
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setButtonPositiveTextInfo(new TextInfo()
                        .setFontColor(ContextCompat
                                .getColor(ChatVoiceManagerActivity.this,
                                        R.color.color_fc6061)))
                .setButtonTextInfo(new TextInfo().setFontColor(ContextCompat
                        .getColor(ChatVoiceManagerActivity.this, com.almevan.team_common.R.color.black)))
                .setOnOkButtonClickListener((dialog, v) -> {
                    // The progress dialog opened here is hidden again in onDeleteSuccess.
                    showDialog(getResources().getString(R.string.dialog_txt_submit));
                    Map mMap = new HashMap();
                    // Sends the adapter's entire list, selected and unselected entries alike, each
                    // carrying its own select flag, together with the user id.
                    mMap.put("body", voiceAdapter.getData());
                    mMap.put("userId", userId());
                    mPresenter.requestDelete(mMap);
                    dialog.doDismiss();
                    return false;
                });

    }

    /**
     * 发送消息刷新语音包添加
     */
    private void sendMsgToChatEmoticonsRefresh() {
        DeleteEvent event = new DeleteEvent();
        // Type 1 is the value this screen uses to signal that the voice list changed after an add
        // or a delete.
        event.setType(1);
        EventBusUtils.getIntance().eventSendMsg(event);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onOssAccessFailure(BaseResponse mBaseResponse) {

    }

    @Override
    public void onFindSuccess(Object mObj) {
        // Unchecked cast: the presenter's result is assumed to be a List of ChatVoiceBody, and the
        // adapter takes it as its new data.
        List<ChatVoiceBody> mVoiceBodies = (List<ChatVoiceBody>) mObj;
        voiceAdapter.setNewData(mVoiceBodies);
        // Replaces the resource title set in init with a label plus the count, for example three
        // clips end the title with （3）.
        mViewBinding.ctbEmoticonsManager.setTitleText("添加的单个语音包（" + voiceAdapter
                .getData().size() + "）");
    }

    @Override
    public void onDeleteSuccess(Object mObj) {
        hideDialog();
        ToastUtil.showSuccess(getResources().getString(R.string.dialog_delete_success));
        //添加或删除刷新语音界面
        sendMsgToChatEmoticonsRefresh();
        // Re-fetching rebuilds the grid and the count from the server's current state rather than
        // editing the local list.
        requestFind();
    }

    @Override
    public void onAddSuccess(Object mObj) {
        hideDialog();
        ToastUtil.showSuccess(getResources().getString(R.string.pop_txt_chat_emoticons_manager_add));
        //添加或删除刷新语音界面
        sendMsgToChatEmoticonsRefresh();
        // Same refresh path as a delete, so other screens listening for the event and this list
        // both update.
        requestFind();
    }

    @Override
    public void onUpLoadFileProgress(long progress) {
        // Progress is only logged here, and no on-screen progress is shown.
        LogUtil.d(TAG, "onUpLoadFileProgress progress:" + progress);
    }

    @Override
    public void onUpLoadFileSuccess(Object mObj) {
        //文件上传成功后提交到后台
        voiceBody.setUrl(mObj.toString());
        // Relies on initData having created voiceBody and set its user id. The uploaded file's
        // result, converted to text, becomes the clip URL.
        mPresenter.requestAdd(voiceBody);
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse mBaseResponse) {
        // Shows the server's message as an error toast. The add request is not sent in this case.
        ToastUtil.showError(mBaseResponse.getMsg());
    }
}
