/*
 * Shows the settings screen for a one-to-one chat with a friend whose id arrives in the launch
 * extras. After init reads the extras, initData asks the presenter for the friend's profile and
 * asks the IM SDK for the friend's message receive option. The presenter answers through the
 * onGetFriendInfo and onDeleteFromFriend callbacks. The fetched friendInfo is shared by the header
 * click, the delete dialog text and the remark screen, and it stays null until the first fetch
 * succeeds. A remark saved on ChatSettingRemarkActivity comes back in two ways: a
 * FriendRemarkChangeEvent that triggers a refetch, and a "remark" cache entry that this screen
 * deletes when destroyed.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.eventbus.DeleteFriendConversationEvent;
import com.almevan.team_common.eventbus.FriendRemarkChangeEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.contract.ChatSettingContract;
import com.tordefen.team_chat.databinding.ActivityChatSettingBinding;
import com.tordefen.team_chat.presenter.ChatSettingPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天设置
 */
public class ChatSettingActivity extends BaseViewBindingActivity<ChatSettingPresenter,
        ActivityChatSettingBinding> implements ChatSettingContract.IView {

    /**
     * tag
     */
    static final String TAG = ChatSettingActivity.class.getName();

    /**
     * 好友id
     */
    private String friendUserId;

    private int type = 0;

    /**
     * 好友信息
     */
    private V2TIMFriendInfo friendInfo;

    @Override
    public ActivityChatSettingBinding getViewBinding() {
        return ActivityChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new ChatSettingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Undoes the registration made in init, so this screen stops receiving remark events once
        // it is gone.
        EventBusUtils.getIntance().unregister(this);
        // The "remark" key holds no friend id, so it is deleted here; otherwise a remark saved for
        // this friend would be copied onto the next friend's info by the remark click handler.
        CacheUtil.getInstance().delete("remark");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // Registering here lets onFriendRemarkChangeEvent refresh the profile after the remark
        // screen saves.
        EventBusUtils.getIntance().register(this);
        if (bundle != null) {
            // Without a friendUserId extra the id stays null, and getFriendInfo then makes no
            // request.
            if (bundle.containsKey("friendUserId")) {
                friendUserId = bundle.getString("friendUserId");
            }

            if (bundle.containsKey("KEY_BUNDLE_CHAT_TYPE")) {
                type = bundle.getInt("KEY_BUNDLE_CHAT_TYPE");
            }
        }
    }

    @Override
    public void initData() {
        LogUtil.d(TAG, "friendUserId:" + friendUserId);
        // Profile and do-not-disturb state are fetched separately, and each result updates only
        // its own views.
        getFriendInfo();
        getMessageReceiveOpt();
    }


    private void getFriendInfo() {
        // With an empty id no request is made, so friendInfo stays null.
        if (!TextUtils.isEmpty(friendUserId)) {
            mPresenter.getFriendInfo(userIds());
        }
    }

    /**
     * 获取消息免打扰
     */
    private void getMessageReceiveOpt() {
        // The SDK takes a list of users, so userIds() wraps the single friend id; only the first
        // returned entry is read.
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIds(), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos != null && !v2TIMReceiveMessageOptInfos.isEmpty()) {
                    V2TIMReceiveMessageOptInfo v2TIMReceiveMessageOptInfo = v2TIMReceiveMessageOptInfos.get(0);
                    if (v2TIMReceiveMessageOptInfo != null) {
                        int c2CReceiveMessageOpt = v2TIMReceiveMessageOptInfo.getC2CReceiveMessageOpt();
                        // The switch is shown on for any option other than normal receiving; on
                        // error the switch keeps its layout default.
                        mViewBinding.ocvSetting.setOpen(c2CReceiveMessageOpt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.ctbHatSetting.setBackListener(v -> {
            finish();
        });
        // Deletion runs only after the user confirms the dialog; the presenter then reports
        // through onDeleteFromFriendSuccess or onDeleteFromFriendError.
        mViewBinding.cscvSettingDelete.setOnClickListener(v -> {
            DialogUtils.getIntance().tipDialog(dialogHelper(), new DialogCallback() {
                @Override
                public void onSubmit() {
                    mPresenter.deleteFromFriendList(userIds());
                }

                @Override
                public void onCancel() {
                }
            });
        });
        mViewBinding.clChatSettingHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Taps made before the profile has loaded do nothing.
                if (friendInfo != null) {
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", friendInfo.getUserID())
                            .navigation();
                }
            }
        });
        // 备注
        mViewBinding.cscvSettingRemark.setOnClickListener(v -> {
            // The cached remark is written by the remark screen after a successful save. It
            // overrides the fetched one, so that screen opens with the newest remark even if the
            // refetch has not returned yet.
            if (CacheUtil.getInstance().contains("remark")) {
                friendInfo.setFriendRemark((String) CacheUtil.getInstance().find("remark"));
            }
            Bundle bundle = new Bundle();
            // friendInfo is passed whole as a Serializable; the remark screen edits and saves the
            // object it receives.
            bundle.putSerializable("friendInfo", friendInfo);
            IntentUtils.getIntance().intent(this, ChatSettingRemarkActivity.class, bundle);
        });
        // 举报
        mViewBinding.cscvSettingReport.setOnClickListener(v -> {
            ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                    .withString("reportId", friendUserId)
                    .withInt("reportType", 0)
                    .navigation();
        });
        // 消息免打扰
        mViewBinding.ocvSetting.setCheckBoxCall(checked -> {
            // 0: 正常接收消息, 2: 接收消息但不提醒
            int optStatus = checked ? 0 : 2;
            // A failure is only logged, and the switch keeps the state the user set.
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIds(), optStatus, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.d(TAG, "onSuccess");
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtil.e(TAG, "setC2CReceiveMessageOpt code:" + code + ",error:" + desc);
                }
            });
        });
    }

    /**
     * 显示名称
     */
    private String getFriendName() {
        // The name is chosen as remark first, then nickname, then an empty string; for example
        // remark "" and nickname "Ann" give "Ann".
        if (friendInfo != null) {
            if (!TextUtils.isEmpty(friendInfo.getFriendRemark())) {
                return friendInfo.getFriendRemark();
            }
            if (!TextUtils.isEmpty(friendInfo.getUserProfile().getNickName())) {
                return friendInfo.getUserProfile().getNickName();
            }
        }
        return "";
    }

    /**
     * 删除好友dialog
     */
    private DialogHelper dialogHelper() {
        // If the profile has not loaded yet, getFriendName returns "", so the dialog shows an
        // empty pair of quotes.
        StringBuffer tips = new StringBuffer();
        tips.append("将联系人")
                .append("\"").append(getFriendName()).append("\"")
                .append("删除,同时删除与该联系人的聊天记录");
        return new DialogHelper.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_delete_friend_title))
                .setContent(tips.toString())
                .setCancelTxt(getResources().getString(R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources().getString(R.string.dialog_btn_txt_delete))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(this, R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_222222))
                .setContentColor(ContextCompat.getColor(this, R.color.color_969696))
                .create();
    }


    /**
     * The SDK and presenter calls here all take lists, so the one friend id is wrapped in a new
     * list on every call.
     */
    final List<String> userIds() {
        List<String> userIds = new ArrayList<>();
        userIds.add(friendUserId);
        return userIds;
    }

    @Override
    public void onGetFriendInfoSuccess(List<V2TIMFriendInfoResult> friendInfoResults) {
        // Only one id is requested, so only the first result is used.
        if (friendInfoResults != null && friendInfoResults.size() > 0) {
            V2TIMFriendInfoResult v2TIMFriendInfoResult = friendInfoResults.get(0);
            if (v2TIMFriendInfoResult.getFriendInfo() != null) {
                friendInfo = v2TIMFriendInfoResult.getFriendInfo();
                if (friendInfo.getUserProfile() != null) {
                    V2TIMUserInfo userProfile = friendInfo.getUserProfile();
                    GrideUtils.getInstance().loadImageAvatar(
                            userProfile.getFaceUrl(),
                            mViewBinding.ivChatSettingHeader);
                    // The check is on the nickname, but the text comes from getFriendName, so a
                    // remark is shown when present; with an empty nickname the name view is left
                    // unchanged even if a remark exists.
                    if (!TextUtils.isEmpty(userProfile.getNickName())) {
                        mViewBinding.tvChatSettingName.setText(getFriendName());
                    }
                }
            }
        }
    }

    /**
     * After the presenter confirms deletion, an event carrying friendUserId is posted for
     * listeners elsewhere. Then a success toast is shown, UIManager.popToHome() is called and this
     * screen finishes.
     */
    @Override
    public void onDeleteFromFriendSuccess() {
        // 删除会话
        EventBusUtils.getIntance().eventSendMsg(new DeleteFriendConversationEvent(friendUserId));
        ToastUtil.showSuccess(getResources().getString(R.string.dialog_delete_success));
        UIManager.getInstance().popToHome();
        finish();
    }

    @Override
    public void onGetFriendInfoError(BaseResponse response) {

    }

    @Override
    public void onDeleteFromFriendError(BaseResponse response) {
        // Shows the message carried by the failed response.
        ToastUtil.showError(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRemarkChangeEvent(FriendRemarkChangeEvent event) {
        // The remark text carried by the event is not used; the profile is fetched again instead,
        // which refreshes the header name.
        if (event != null) {
            getFriendInfo();
        }
    }
}
