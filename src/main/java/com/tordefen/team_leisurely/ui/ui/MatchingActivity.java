/*
 * Runs the waiting screen for a quick blend match between the user's group and another group. init
 * reads the batch code and group details from the intent. When a batch code is present, it starts
 * a countdown that polls the match-query API each second and shows a timeout dialog when time runs
 * out. A query result with state 1 stops the countdown and switches the screen to a matched view
 * showing both groups. Back, the cancel button and the dialog's left button send a cancel request,
 * and its success or error callback finishes the activity.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.FastBlendMatchSuccessEvent;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.eventbus.RefreshConversationListEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityMatchingBinding;
import com.tordefen.team_leisurely.ui.bean.FastBlendQueryBean;
import com.tordefen.team_leisurely.ui.contract.MatchingContract;
import com.tordefen.team_leisurely.ui.presenter.MatchingPresenter;
import com.tordefen.team_leisurely.ui.view.InformationDialog;

import java.util.Map;

public class MatchingActivity extends BaseViewBindingActivity<MatchingPresenter, ActivityMatchingBinding> implements MatchingContract.View {
    /**
     * Identifies this match request and is sent with every query and cancel call. When it is
     * empty, no countdown or polling starts.
     */
    private String batchCode;
    /**
     * These defaults are replaced in init by intent extras, which are null when an extra is
     * missing.
     */
    private String groupId = "";
    private String groupName = "";
    private String groupAvatar = "";
    /**
     * Set only from a successful match result that carries a non-empty group id.
     */
    private String otherGroupId;
    /**
     * Created in init only when a batch code exists. It is cancelled on match, cancel, back and
     * destroy so that polling stops.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ActivityMatchingBinding getViewBinding() {
        return ActivityMatchingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MatchingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Stops the animations and any pending timer so no tick calls the presenter after
        // teardown, and dismisses any open timeout dialog.
        mViewBinding.lavNavigationMessage.cancelAnimation();
        mViewBinding.lavNavigationVillain.cancelAnimation();
        if (informationDialog != null) {
            informationDialog.dismiss();
            informationDialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void init() {
        //获取传输参数
        Intent intent = getIntent();
        batchCode = intent.getStringExtra("batchCode");
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");
        groupAvatar = intent.getStringExtra("groupAvatar");
        mViewBinding.lavNavigationVillain.setVisibility(View.VISIBLE);
        mViewBinding.btnCancel.setVisibility(View.VISIBLE);
        //开启动画
        mViewBinding.lavNavigationMessage.playAnimation();
        mViewBinding.lavNavigationMessage.loop(true);
        mViewBinding.lavNavigationVillain.playAnimation();

        // The screen starts in the waiting state, with the prompt area hidden and the topic shown;
        // onFastBlendQuerySuccess reverses both.
        mViewBinding.lyPup.setVisibility(View.GONE);
        mViewBinding.tvTopic.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(batchCode)) {
            //开启计时器
            initCountDown(15000);
            // 15000 ms with a 1000 ms interval gives about 15 polls, one per second, after which
            // onFinish shows the dialog.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * 倒计时
     */
    private void initCountDown(int countDown) {
        // A zero duration creates no timer and leaves the field as it was; the null check in init
        // covers that case.
        if (countDown != 0) {
            countDownTimer = new CountDownTimer(countDown, 1000L) {
                @Override
                public void onTick(long mills) {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("batchCode", batchCode);
                    // Each tick sends one query, and the response comes back through
                    // onFastBlendQuerySuccess or onFastBlendQueryError.
                    mPresenter.getFastBlendQueryApi(map);
                }

                @Override
                public void onFinish() {
                    // Reached only when 15 seconds pass without a match result cancelling the
                    // timer.
                    showDleDialog();
                }
            };
        }
    }

    private InformationDialog informationDialog;
    /**
     * 超时弹框
     */
    private void showDleDialog() {
        // The dialog is built only while the activity is not finishing.
        if (!isFinishing()) {
            informationDialog = new InformationDialog(this);
            informationDialog.setContent("小主请去歇息，匹配成功后，该交融团会出现在消息页哦");
            informationDialog.setButLeft("取消匹配");
            informationDialog.setBtnRight("确定");
            informationDialog.setOnConfirmListener(new InformationDialog.OnConfirmListener() {
                @Override
                public void btnLeft() {
                    //取消匹配
                    informationDialog.dismiss();
                    // Asks the server to cancel, and the activity then finishes through the cancel
                    // success or error callback.
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("batchCode", batchCode);
                    map.put("groupId", groupId);
                    mPresenter.getFastBlendCancelApi(map);
                }

                @Override
                public void btnRight() {
                    // Leaves the screen without cancelling, since the dialog text says the matched
                    // group will appear on the message page later.
                    informationDialog.dismiss();
                    finish();
                }
            });
            if (informationDialog != null) {
                informationDialog.show();
            }
        }
        //禁止返回键取消弹框
        informationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consuming the back key keeps the dialog open, so the user must pick one of its
                // two buttons.
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Cancels the match before the default back handling closes the screen.
        cancelFastBlendApi();
        super.onBackPressed();
    }

    @Override
    public void initListener() {
        // The title back button goes through onBackPressed, so it also cancels the match.
        mViewBinding.titleBackMatching.setBackListener(view -> onBackPressed());
        //取消匹配
        mViewBinding.btnCancel.setOnClickListener(v -> {
            // Does not finish directly; the cancel callbacks close the activity.
            cancelFastBlendApi();
        });
        //点击关闭
        mViewBinding.btnClose.setOnClickListener(v -> finish());
        //跳转消息页面
        mViewBinding.btnJump.setOnClickListener(v -> {
            // Refreshes the conversation list, switches the main screen to the message tab, then
            // returns to the home screen.
            EventBusUtils.getIntance().eventSendMsg(new RefreshConversationListEvent());
            MainChangeTabEvent mainChangeTabEvent = new MainChangeTabEvent(MainChangeTabEvent.TAB_INDEX_MESSAGE);
            EventBusUtils.getIntance().eventSendMsg(mainChangeTabEvent);
            UIManager.getInstance().popToHome();
        });

        mViewBinding.ivOtherAvatar.setOnClickListener(v -> ARouter.getInstance()
                .build("/teamgroup/GroupInfoActivity")
                .withString("groupId", otherGroupId)
                .navigation());

        mViewBinding.ivMineAvatar.setOnClickListener(v -> ARouter.getInstance()
                .build("/teamgroup/GroupInfoActivity")
                .withString("groupId", groupId)
                .navigation());
    }

    /**
     * 取消快速交融匹配
     */
    private void cancelFastBlendApi() {
        // Stopping the timer first prevents further polls and the timeout dialog while the cancel
        // request is pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("batchCode", batchCode);
        map.put("groupId", groupId);
        mPresenter.getFastBlendCancelApi(map);
    }

    @Override
    public void onFastBlendQuerySuccess(FastBlendQueryBean bean) {
        // Only state 1 with group info counts as a match. Other states are ignored, and polling
        // continues until the timer ends.
        if (bean != null && bean.getGroupInfo() != null && bean.getState() == 1) {
            EventBusUtils.getIntance().eventSendMsg(new FastBlendMatchSuccessEvent());
            // Cancelling here stops both the polling and the timeout dialog.
            countDownTimer.cancel();
            mViewBinding.lavNavigationVillain.cancelAnimation();
            mViewBinding.lavNavigationVillain.setVisibility(View.GONE);
            mViewBinding.btnCancel.setVisibility(View.GONE);
            mViewBinding.lyMatching.setVisibility(View.VISIBLE);
            //开启动画
            mViewBinding.lavNavigationMatching.playAnimation();
            //开启提示框
            mViewBinding.lyPup.setVisibility(View.VISIBLE);
            mViewBinding.tvTopic.setVisibility(View.GONE);

            // Each field of the other group is applied only when it is non-empty, so a missing
            // value leaves the layout default.
            if (!TextUtils.isEmpty(bean.getGroupInfo().getGroupId())) {
                otherGroupId = bean.getGroupInfo().getGroupId();
            }
            if (!TextUtils.isEmpty(bean.getGroupInfo().getGroupName())) {
                mViewBinding.tvOtherName.setText(bean.getGroupInfo().getGroupName());
            }

            if (!TextUtils.isEmpty(bean.getGroupInfo().getAvatar())) {
                // The other group's avatar path is turned into a full URL, while the user's own
                // avatar below is passed as received from the intent.
                String fullImageUrl = TeamCommonUtil.getFullImageUrl(bean.getGroupInfo().getAvatar());
                GrideUtils.getInstance().loadCircleImage(
                        mViewBinding.ivOtherAvatar.getContext(),
                        fullImageUrl, mViewBinding.ivOtherAvatar);
            }
            mViewBinding.tvMineGroupName.setText(groupName);
            GrideUtils.getInstance().loadCircleImage(
                    mViewBinding.ivMineAvatar.getContext(),
                    groupAvatar, mViewBinding.ivMineAvatar);
        }
    }

    @Override
    public void onFastBlendQueryError(String message) {
        // An error only shows its message, and the timer keeps polling.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(message);
        }
    }

    @Override
    public void onFastBlendCancelSuccess(String message) {
        // The server message is ignored and a fixed text is shown instead.
        ToastUtil.showShort("取消成功");
        finish();
    }

    @Override
    public void onFastBlendCancelError(String message) {
        // Finishes even when the cancel fails, without showing the message.
        finish();
    }

}
