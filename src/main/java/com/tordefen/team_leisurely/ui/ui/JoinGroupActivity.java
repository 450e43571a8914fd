/*
 * Lets the current user apply to join one group, with an intro message and an optional join
 * charge. On start it reads the group id and the optional recommender from the intent and
 * pre-fills the intro. It then asks the presenter for the group details and the join charge. Both
 * callbacks write the charge amount, the approval flag and the charge notice, so whichever arrives
 * later wins. Tapping the title bar's right button submits the application when the usable balance
 * covers the charge, opens the pay screen otherwise, and closes the screen once the application
 * has succeeded.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.InputResultCalculator;
import com.almevan.team_common.util.SoftInputUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityJoinGroupBinding;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.GroupAdditionContract;
import com.tordefen.team_leisurely.ui.presenter.GroupAdditionPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入群申请
 */
public class JoinGroupActivity extends BaseViewBindingActivity<GroupAdditionPresenter, ActivityJoinGroupBinding> implements GroupAdditionContract.View {
    private String groupId = "";
    private String friendName = "";
    private boolean isFriendRecomm;
    private boolean isChargeJoin;//该组是否需要支付
    private boolean isJoin;//true需要管理员审批通过后才能加入
    private int chargeAmount;

    /**
     * Becomes true only in onJoinSuccess; after that the right title button finishes the activity
     * instead of applying again.
     */
    private boolean sentSuccessfully = false;//是否申请成功

    /**
     * Set only by onSnsChargeSuccess. Until it arrives, both this and chargeAmount are 0, so 0 >=
     * 0 and a tap submits directly.
     */
    private double usableAmount;//可用余额


    @Override
    public ActivityJoinGroupBinding getViewBinding() {
        return ActivityJoinGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Registered here and unregistered in destroy, so onPayRefreshEvent receives
        // PayDetailEvent only while the screen exists.
        EventBusUtils.getIntance().register(this);
        mPresenter = new GroupAdditionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        groupId = intent.getStringExtra("groupId");
        if (intent.hasExtra("KEY_BUNDLE_IS_FRIEND_RECOMM")) {
            isFriendRecomm = intent.getBooleanExtra("KEY_BUNDLE_IS_FRIEND_RECOMM", false);
        }
        if (intent.hasExtra("KEY_BUNLDE_FRIEND_NAME")) {
            friendName = intent.getStringExtra("KEY_BUNLDE_FRIEND_NAME");
        }
        List listText = new ArrayList<>();
        listText.add(mViewBinding.editIntro);
        // The calculator's boolean result goes to setRightEnabled, so the apply button's enabled
        // state follows the intro field in this list.
        new InputResultCalculator(listText, result -> mViewBinding.commonTitleBar.setRightEnabled(result));
        // A friend recommendation pre-fills "<name> 推荐"; otherwise the user introduces themselves
        // by their cached user name.
        if (isFriendRecomm) {//好友代申请本群
            mViewBinding.editIntro.setText(friendName + " 推荐");
        } else {
            mViewBinding.editIntro.setText("我是" + CacheUtil.getInstance().getUserName());
        }

    }

    @Override
    public void initData() {
        // Both requests send only groupId. Their results come back through onGroupInfoSuccess and
        // onSnsChargeSuccess.
        mPresenter.getFindGroupInfoInfoApi(params());//获取详情
        requestSnsCharge();//获取社群查看费用
    }

    @Override
    public void initListener() {
        //申请
        mViewBinding.commonTitleBar.setRightOnClickListener(v -> {
            if (!sentSuccessfully) {
                SoftInputUtils.hideSoftInput(this);
                // Compares the double balance with the int charge. For example, a balance of 5.0
                // against a charge of 10 opens the pay screen instead.
                if (usableAmount >= chargeAmount) {//可用余额大于等于需支付金额，直接申请
                    SoftInputUtils.hideSoftInput(this);
                    // The request body holds the trimmed intro, the group id and a one-element
                    // list with the current user's id.
                    List<String> userIds = Collections.singletonList(CacheUtil.getInstance().getUserIdStr());
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("description", mViewBinding.editIntro.getText().toString().trim());
                    map.put("groupId", groupId);
                    map.put("userIds", userIds);
                    mPresenter.getJoinGroupApi(map);
                } else {
                    // Request code 10004. After paying, the charge and balance are fetched again
                    // when a PayDetailEvent with refresh set arrives.
                    ARouter.getInstance()
                            .build("/team_pay/ui/PayActivity")
                            .navigation(JoinGroupActivity.this, 10004);
                }
            } else {
                finish();
            }
        });


    }

    /**
     * 获取社群查看费用
     */
    private void requestSnsCharge() {
        mPresenter.requestSnsCharge(params());

    }

    private Map<String, Object> params() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        return map;
    }

    @Override
    public void onError(String apiException) {

    }

    @Override
    public void onJoinSuccess() {
        // Switches the screen into its finished state: the charge notice and form are hidden, and
        // the right button becomes "关闭", which now finishes the activity.
        mViewBinding.tvChargeJoinDesc.setVisibility(View.GONE);
        sentSuccessfully = true;
        mViewBinding.commonTitleBar.setRightTextName("关闭");
        mViewBinding.commonTitleBar.setShowLeftBack(false);
        mViewBinding.commonTitleBar.setTitleText("发送成功");
        mViewBinding.lyJoin.setVisibility(View.GONE);
        ApplyAddGroupEvent applyAddGroupEvent = new ApplyAddGroupEvent(groupId);

        // isJoin comes from whichever charge or detail callback ran last. The posted event tells
        // other subscribers whether the user is waiting for approval or already joined.
        if (isJoin) {//需要审批
            applyAddGroupEvent.setApplyWaitPass(true);
            setEmptyViewContent("请求发送成功,等待管理员审核", R.mipmap.ic_sent_group);
        } else {//直接入群
            applyAddGroupEvent.setApplyPassed(true);
            setEmptyViewContent("加入成功", R.mipmap.ic_sent_group);
        }
        mViewBinding.evJoin.setVisibility(View.VISIBLE);
        EventBusUtils.getIntance().eventSendMsg(applyAddGroupEvent);
    }

    @Override
    public void onGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean) {
        // A null bean leaves all fields unchanged. Unlike onSnsChargeSuccess, this shows the
        // notice whenever chargeState is 1, even for an amount of 0, and never sets usableAmount.
        if (findGroupInfoBean != null) {
            chargeAmount = findGroupInfoBean.getChargeAmount();
            isChargeJoin = findGroupInfoBean.getChargeState() == 1;
            isJoin = findGroupInfoBean.getJoinApprove() == 1;
            if (isChargeJoin) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("加入该团需").append(chargeAmount).append("团币");
                mViewBinding.tvChargeJoinDesc.setText(stringBuffer.toString());
                mViewBinding.tvChargeJoinDesc.setVisibility(View.VISIBLE);
                setEmptyViewContent("", R.drawable.ic_group_charge_join);
                mViewBinding.evJoin.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvChargeJoinDesc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> groupChargeBeanList) {
        // Only the first list element is read. A null or empty list keeps the previous values, and
        // a non-charged result does not hide a notice that is already shown.
        if (groupChargeBeanList != null && groupChargeBeanList.size() > 0) {
            GroupChargeBean groupChargeBean = groupChargeBeanList.get(0);
            chargeAmount = groupChargeBean.getChargeAmount();
            isChargeJoin = groupChargeBean.getChargeState() == 1;
            isJoin = groupChargeBean.getJoinApprove() == 1;
            usableAmount = groupChargeBean.getUsableAmount();
            if (isChargeJoin && chargeAmount > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("加入该团需").append(chargeAmount).append("团币");
                mViewBinding.tvChargeJoinDesc.setText(stringBuffer.toString());
                mViewBinding.tvChargeJoinDesc.setVisibility(View.VISIBLE);
                setEmptyViewContent("", R.drawable.ic_group_charge_join);
                mViewBinding.evJoin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the evJoin empty view with text and an image; callers make it visible themselves.
     */
    private void setEmptyViewContent(String text, int picId) {
        mViewBinding.evJoin.setDesc(text);
        mViewBinding.evJoin.setPicture(picId);
    }

    /**
     * Delivered on the main thread. It only re-requests the charge, which also refreshes
     * usableAmount for the next apply tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayRefreshEvent(PayDetailEvent event) {
        if (event != null && event.isRefresh()) {
            requestSnsCharge();//获取社群查看费用
        }
    }
}
