/*
 * Shows the detail of one red envelope. On init it sends the envelope id to the presenter, which
 * reports back through onReceiveInfoResult; that callback fills in the avatar, name, message,
 * amount and the list of receive records. The three public fields are read both when the request
 * is built and when the result arrives, so they must hold the intent values by then. Whether the
 * current user is the sender, found by comparing mSendUserId with the cached own account, decides
 * whether the received amount or the count summary is shown. The group flag and the expiry state
 * then choose the summary text.
 */
package com.tordefen.team_chat.ui;

import android.view.View;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_chat.adapter.ChatRedEnvelopesReceiveAdapter;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.contract.RedEnvelopesReceiveContract;
import com.tordefen.team_chat.databinding.ActivityRedEnvelopesReceiveBinding;
import com.tordefen.team_chat.presenter.RedEnvelopesReceivePresenter;

import java.util.Map;

/**
 * 红包领取页面
 */
public class RedEnvelopesReceiveActivity extends
        BaseViewBindingActivity<RedEnvelopesReceivePresenter, ActivityRedEnvelopesReceiveBinding> implements RedEnvelopesReceiveContract.View {

    /**
     * Public so the intent-injection class can assign them. mRedEnvelopesId is the only request
     * parameter, and mSendUserId is compared with the current user.
     */
    public String mRedEnvelopesId;
    public String mSendUserId;

    /**
     * True for a group envelope; it chooses the group summary texts over the private-chat ones.
     */
    public boolean mIsGroupType;

    @Override
    public ActivityRedEnvelopesReceiveBinding getViewBinding() {
        return ActivityRedEnvelopesReceiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedEnvelopesReceivePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        requestDetailApi();
    }

    /**
     * 获取红包领取详情
     */
    private void requestDetailApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("redEnvelopesId", mRedEnvelopesId);
        mPresenter.requestReceiveInfoApi(map);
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
    public void onReceiveInfoResult(RedEnvelopesReceiveBean bean, boolean isSuccess, String errMsg) {
        // On failure only the error message is toasted; a successful call with a null bean leaves
        // the page untouched.
        if (isSuccess) {
            if (null == bean) {
                return;
            }
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(bean.getAvatar()), mViewBinding.rivReceiveAvatar);
            mViewBinding.tvReceiveUserName.setText(bean.getNickname());
            mViewBinding.tvReceiveDesc.setText(bean.getContent());
            // The sender sees the divider and the count summary but no amount; anyone else sees
            // the amount with its unit and no summary.
            if (isSender()) {
                //自己发送的红包
                mViewBinding.tvReceiveMoney.setVisibility(View.GONE);
                mViewBinding.tvReceiveUnitSuffix.setVisibility(View.GONE);
                mViewBinding.vReceiveLine.setVisibility(View.VISIBLE);
                mViewBinding.tvReceiveCount.setVisibility(View.VISIBLE);
            } else {
                //别人发送的红包
                mViewBinding.tvReceiveMoney.setVisibility(View.VISIBLE);
                mViewBinding.tvReceiveUnitSuffix.setVisibility(View.VISIBLE);
                mViewBinding.vReceiveLine.setVisibility(View.GONE);
                mViewBinding.tvReceiveCount.setVisibility(View.GONE);
            }
            //设置领取记录标题
            if (mIsGroupType) {
                //群红包
                if (bean.getBeoverdueState() == 0) {
                    //未过期
                    final String receiveDesc = String.format("领取%d/%d，共%s/%s团币",
                            bean.getContentParam().size(), bean.getRedEnvelopesNumber(),
                            bean.getReceivedRedEnvelopesMoney(),
                            bean.getRedEnvelopesMoney());
                    // Example: 2 records in contentParam, 5 envelopes, 3 of 10 received gives
                    // 领取2/5，共3/10团币; the received count is the size of the record list.
                    mViewBinding.tvReceiveCount.setText(receiveDesc);
                } else {
                    //已过期
                    final String receiveDesc = String.format("该红包已过期。已领取%d/%d，共%s/%s团币",
                            bean.getContentParam().size(), bean.getRedEnvelopesNumber(),
                            bean.getReceivedRedEnvelopesMoney(),
                            bean.getRedEnvelopesMoney());
                    mViewBinding.tvReceiveCount.setText(receiveDesc);
                    mViewBinding.tvReceiveTip.setText("未领取的红包过期后会发起退回");
                }
            } else {
                //私聊红包
                if (bean.getBeoverdueState() == 0) {
                    //未过期
                    if (bean.getState() == 0) {
                        //未领取
                        if (CacheUtil.getInstance().isSelf(mSendUserId)) {
                            // Only the sender gets this text; for a receiver tvReceiveCount is
                            // already hidden by the isSender branch.
                            final String receiveDesc = String.format("红包金额%s团币，等待对方领取", bean.getRedEnvelopesMoney());
                            mViewBinding.tvReceiveCount.setText(receiveDesc);
                        }
                    } else {
                        //已领取
                        if (CacheUtil.getInstance().isSelf(mSendUserId)) {
                            final String receiveDesc = String.format("1个红包，共%s团币", bean.getRedEnvelopesMoney());
                            mViewBinding.tvReceiveCount.setText(receiveDesc);
                        }
                    }
                } else {
                    //过期
                    final String receiveDesc = String.format("该红包已过期，已领取%d/%d个，共%s团币",
                            bean.getContentParam().size(), bean.getRedEnvelopesNumber(),
                            bean.getRedEnvelopesMoney());
                    // The expired private-chat summary is written for everyone but is visible only
                    // to the sender.
                    mViewBinding.tvReceiveCount.setText(receiveDesc);
                    mViewBinding.tvReceiveTip.setText("未领取的红包过期后会发起退回");
                }
            }
            // getRedEnvelopesAmount is set in every case, while the summaries use
            // getRedEnvelopesMoney; this text is visible only to non-senders.
            mViewBinding.tvReceiveMoney.setText(bean.getRedEnvelopesAmount());
            // The same contentParam list whose size feeds the counts above becomes the
            // receive-record list.
            ChatRedEnvelopesReceiveAdapter adapter = new ChatRedEnvelopesReceiveAdapter(bean.getContentParam());
            mViewBinding.rvReceive.setAdapter(adapter);
            // The tip shows only to the sender, including the expiry tip set above.
            mViewBinding.tvReceiveTip.setVisibility(CacheUtil.getInstance().isSelf(mSendUserId) ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showError(errMsg);
        }
    }

    /**
     * 是否发送者
     */
    private boolean isSender() {
        // Same test as the inline isSelf calls in onReceiveInfoResult, using the sender id from
        // the intent.
        return CacheUtil.getInstance().isSelf(mSendUserId);
    }
}
