/*
 * Edits a friend's remark, starting from the V2TIMFriendInfo passed in the extras. The field is
 * prefilled with the current remark or, if there is none, the nickname, and a trimmed-length
 * counter and a clear button follow each edit. Save stays disabled until the first edit. Saving
 * writes the trimmed text through the IM SDK's friendship manager. On success it posts
 * FriendRemarkChangeEvent, caches the text under "remark" for ChatSettingActivity, and closes the
 * screen.
 */
package com.tordefen.team_chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.eventbus.FriendRemarkChangeEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.databinding.ActivityChatSettingRemarkBinding;

/**
 * 设置备注
 */
public class ChatSettingRemarkActivity extends BaseViewBindingActivity<PresenterNew,
        ActivityChatSettingRemarkBinding> implements IBaseView {
    /**
     * tag
     */
    static final String TAG = ChatSettingRemarkActivity.class.getName();
    /**
     * 好友信息
     */
    private V2TIMFriendInfo friendInfo;

    @Override
    public ActivityChatSettingRemarkBinding getViewBinding() {
        return ActivityChatSettingRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
        if (bundle != null) {
            if (bundle.containsKey("friendInfo")) {
                // Without this extra, friendInfo stays null, initData fills nothing and save
                // returns at once.
                friendInfo = (V2TIMFriendInfo) bundle.getSerializable("friendInfo");
            }
        }
    }

    @Override
    public void initData() {
        if (friendInfo != null) {
            // An empty remark falls back to the nickname; for example remark "" and nickname "Ann"
            // fill the field with "Ann".
            String name = TextUtils.isEmpty(friendInfo.getFriendRemark()) ? friendInfo.getUserProfile().getNickName() :
                    friendInfo.getFriendRemark();
            mViewBinding.acetRemarkName.setText(name);
            // 光标移到文字末位
            mViewBinding.acetRemarkName.setSelection(inputString().length());
            setNumsViewText();
            showClearView(true);

            // 设置初始状态为false（不可用）
            mViewBinding.ctbRemark.setRightEnabled(false);
        }
    }


    @Override
    public void initListener() {
        mViewBinding.ctbRemark.setBackListener(v -> {
            finish();
        });
        mViewBinding.ivRemarkClear.setOnClickListener(v -> {
            mViewBinding.acetRemarkName.setText("");
        });

        mViewBinding.acetRemarkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change enables save, even one that restores the original remark.
                showClearView(!TextUtils.isEmpty(s));
                setNumsViewText();
                // 编辑内容变化后，保存的文字变成可用状态
                mViewBinding.ctbRemark.setRightEnabled(true);
            }
        });

        mViewBinding.ctbRemark.setRightOnClickListener(v -> {
            if (friendInfo == null) {
                return;
            }
            // The remark is set on the object before the call. If the call fails, the object keeps
            // the new remark and the screen stays open with the error shown.
            friendInfo.setFriendRemark(inputString());
            V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // inputString() is read again when the callback runs, so it reflects the field
                    // as it is at that moment.
                    EventBusUtils.getIntance().eventSendMsg(new FriendRemarkChangeEvent(inputString()));
                    // ChatSettingActivity reads this key the next time it opens this screen and
                    // deletes it when it is destroyed.
                    CacheUtil.getInstance().insert("remark", inputString());
                    LogUtil.d(TAG, "setFriendInfo onSuccess");
                    ToastUtil.showSuccess(getResources().getString(R.string.dialog_setting_success));
                    finish();
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtil.e(TAG, "setFriendInfo onError code:" + code + ",error:" + desc);
                    ToastUtil.showLong(desc);
                }
            });
        });
    }

    /**
     * 清除按钮是否显示
     *
     * @param visible
     */
    private void showClearView(boolean visible) {
        mViewBinding.ivRemarkClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 返回输入的字符串
     */
    final String inputString() {
        // The text is trimmed, so "  Ann " is saved and counted as "Ann".
        return mViewBinding.acetRemarkName.getText().toString().trim();
    }

    /**
     * 设置输入的字数
     */
    private void setNumsViewText() {
        StringBuffer stringBuffer = new StringBuffer();
        // The counter counts trimmed characters, so "  Ann " shows "3/14".
        stringBuffer.append(inputString().length())
                .append("/14");
        mViewBinding.tvRemarkNums.setText(stringBuffer.toString());
    }
}
