package com.tordefen.team_chat.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.bean.RedEnvelposeStateBean;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.interf.ModifyMessageCallback;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.ChatRedEnvelopesDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天Fragment 聊天页面
 */
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {

    private V2TIMMessage deleteMessage;
    private ChatRedEnvelopesDialog envelopesDialog;
    private boolean isAdminWithdraw = false;

    /**
     * The branches are checked in order: already received by self, then expired, then fully
     * claimed, then still open. So a claimed envelope that has also expired is shown as received.
     */
    @Override
    public void onRedEnvelopesGroupStateResult(boolean success, Object data) {
        if (success) {
            Map<String, Object> map = (Map<String, Object>) data;
            V2TIMMessage v2TIMMessage = null;
            if (map.containsKey("KEY_MAP_V2TMESSAGE")) {
                v2TIMMessage = (V2TIMMessage) map.get("KEY_MAP_V2TMESSAGE");
            }
            // Every branch below parses the custom data, so a message without custom data is
            // ignored rather than failing later.
            if (v2TIMMessage == null || v2TIMMessage.getCustomElem() == null || v2TIMMessage.getCustomElem().getData() == null) {
                return;
            }
            if (map.containsKey("KEY_MAP_RED_ENVELPOSE_STATE_BEAN")) {
                RedEnvelposeStateBean stateBean = (RedEnvelposeStateBean) map.get("KEY_MAP_RED_ENVELPOSE_STATE_BEAN");
                // Receiving it already skips the dialog and goes straight to the detail page.
                // State 3 is written when the envelope itself reports state 1, the value the
                // fully-claimed branch also writes; otherwise 2 is written.
                if (stateBean.getReceiveState() == 1) {//自己已领取该红包
                    modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            if (stateBean.getRedEnvelopesState() == 1) {
                                localTextBean.setRedEnvelopesState(3);
                            } else {
                                localTextBean.setRedEnvelopesState(2);
                            }
                            localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                            // Records the current user as the last writer of the shared message
                            // data.
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            // This is true only when isRedEnvelopesContinue is false; the same
                            // negation is used by every modify callback in this class.
                            boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                            return isContinue;
                        }
                    });
                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), v2TIMMessage.getSender(), isGroup());

                } else if (stateBean.getBeoverdueState() == 1) {//领取红包过期了 -原消息修改为过期状态,弹框显示过期
                    if (v2TIMMessage != null && v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getData() != null) {
                        modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                                localTextBean.setRedEnvelopesState(4);
                                localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                                localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                                return isContinue;
                            }
                        });

                    }
                    // For a one-to-one envelope sent by the current user, no dialog is built in
                    // any branch; the check after the branches opens the detail page instead.
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        envelopesDialog.setTitle("\u8be5\u7ea2\u5305\u5df2\u8fc7\u671f");
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        envelopesDialog.showOpenView(false);
                        envelopesDialog.showLookDetailsView(false);
                    }
                } else if (stateBean.getRedEnvelopesState() == 1) {//红包已抢完 -修改原消息为已抢完状态,弹框显示已抢完状态
                    modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            localTextBean.setRedEnvelopesState(3);
                            localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                            return isContinue;
                        }
                    });
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        envelopesDialog.setTitle("\u624b\u6162\u4e86\uff0c\u7ea2\u5305\u5df2\u6d3e\u5b8c");
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        envelopesDialog.showOpenView(false);
                        // The details link is offered only to the sender; everyone else sees the
                        // bottom tips instead.
                        boolean isSelfSend = CacheUtil.getInstance().isSelf(v2TIMMessage.getSender());
                        envelopesDialog.showLookDetailsView(isSelfSend);
                        envelopesDialog.showBottomTipsView(!isSelfSend);
                        // An effectively final copy is needed because the anonymous listener
                        // cannot capture v2TIMMessage, which is reassigned above.
                        V2TIMMessage finalV2TIMMessage = v2TIMMessage;
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                    }
                } else {//未领取、未过期、未抢完 -弹框可打开红包
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        AudionLocalTextBean audionLocalTextBean = getAudionLocalTextBean(v2TIMMessage);
                        envelopesDialog.setTitle(audionLocalTextBean.getRedEnvelopesContent());
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        // Here the sender is taken from stateBean's user id rather than from the
                        // message sender used in the other branches.
                        envelopesDialog.showLookDetailsView(CacheUtil.getInstance().isSelf(String.valueOf(stateBean.getSendUserId())));
                        envelopesDialog.showOpenView(true);
                        // onReceiveRedEnvelopesGroupResult returns early unless its map carries
                        // the local bean and message keys put here.
                        Map<String, Object> params = new HashMap<>();
                        params.put("redEnvelopesId", stateBean.getRedEnvelopesId());
                        params.put("KEY_MAP_AUDION_LOCAL_TEXT_BEAN", audionLocalTextBean);
                        params.put("KEY_MAP_V2TMESSAGE", v2TIMMessage);
                        V2TIMMessage finalV2TIMMessage = v2TIMMessage;
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_red_envelopes")) {
                                    // The open button is swapped for the animation before the
                                    // request. The result handler hides the animation again in the
                                    // expired and claimed branches.
                                    envelopesDialog.showOpenView(false);
                                    envelopesDialog.showOpenAnimView(true);
                                    mPresenter.requestReceiveRedEnvelopesGroup(params);
                                } else if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                    }
                }
                // This runs after whichever branch matched, including the received branch, which
                // has already opened the detail page itself.
                if (isSelfSendC2cRedEnvelopes(stateBean)) {//单聊,自己发的红包直接进入详情页
                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), v2TIMMessage.getSender(), isGroup());
                }
            }
        } else {
            ToastUtil.showError(data.toString());
        }
    }

    /**
     * 将消息Message转为AudionLocalTextBean
     *
     * @param message 消息
     */
    private AudionLocalTextBean getAudionLocalTextBean(V2TIMMessage message) {
        // The message must carry a custom element with data. The bytes use the platform default
        // charset, the same one getBytes uses when the callbacks write them back.
        V2TIMCustomElem customElem = message.getCustomElem();
        String data = new String(customElem.getData());
        AudionLocalTextBean localTextBean = new Gson().fromJson(data, AudionLocalTextBean.class);
        return localTextBean;
    }

    /**
     * 获取集合大小
     */
    private int listSize(List list) {
        // A null list counts as empty, so this returns 0.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 单聊红包且是自己发的
     *
     * @param stateBean 红包状态
     */
    private boolean isSelfSendC2cRedEnvelopes(RedEnvelposeStateBean stateBean) {
        // True only outside group chats and only when the current user sent the envelope.
        return !isGroup() && CacheUtil.getInstance().isSelf(stateBean.getSendUserId());
    }

    /**
     * 创建并显示,聊天红包弹框
     */
    private void getAndShowNewChatRedEnvelopesDialog() {
        // A new dialog replaces the field only while the fragment is attached. Otherwise the field
        // keeps its previous value.
        if (isNotActivityNull() && isAdded()) {
            envelopesDialog = new ChatRedEnvelopesDialog(getActivity());
            envelopesDialog.show();
        }
    }

    @Override
    public void onReceiveRedEnvelopesGroupResult(boolean success, Object data) {
        if (success) {
            Map<String, Object> map = (Map<String, Object>) data;
            // Both keys must be present, otherwise nothing is updated and the dialog is left as it
            // is.
            if (map == null || !map.containsKey("KEY_MAP_AUDION_LOCAL_TEXT_BEAN") || !map.containsKey("KEY_MAP_V2TMESSAGE")) {
                return;
            }
            RedEnvelopesReceiveBean redEnvelopesReceiveBean = (RedEnvelopesReceiveBean) map.get("KEY_MAP_RED_ENVELOPES_RECEIVE");
            if (redEnvelopesReceiveBean != null) {
                V2TIMMessage finalV2TIMMessage = (V2TIMMessage) map.get("KEY_MAP_V2TMESSAGE");
                AudionLocalTextBean localTextBean = (AudionLocalTextBean) map.get("KEY_MAP_AUDION_LOCAL_TEXT_BEAN");
                // compareTo ignores scale, so an amount of 0.00 equals zero and is not treated as
                // a successful receive, while 0.01 is.
                if (redEnvelopesReceiveBean.getReceiveState() == 1 &&
                        new BigDecimal(redEnvelopesReceiveBean.getRedEnvelopesAmount()).compareTo(new BigDecimal(0)) > 0) {
                    //领取红包成功,修改消息,播放提示音后跳转红包详情
                    modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            if (redEnvelopesReceiveBean.getState() == 1) {
                                localTextBean.setRedEnvelopesState(3);
                            } else {
                                localTextBean.setRedEnvelopesState(2);
                            }
                            // The list of receivers is rebuilt from the server response each time,
                            // replacing whatever list the message held.
                            List<String> hasReceiveUserIdList = new ArrayList();
                            List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                            for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                hasReceiveUserIdList.add(bean.getReceiveUserId());
                            }
                            LogUtil.d("modifyMessage----hasReceiveUserIdList---\u4fee\u6539\u524d---hasReceiveUserIdList=" + hasReceiveUserIdList);
                            localTextBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            LogUtil.d("modifyMessage----hasReceiveUserIdList---\u4fee\u6539\u540e---hasReceiveUserIdList=" + hasReceiveUserIdList + "," +
                                    "localBean=" + localTextBean);
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                            return isContinue;
                        }
                    });
                    playReceiveRedEnvelopesSound();
                    // Handler() binds to the calling thread's looper. The 1000 ms delay lets the
                    // sound start before the dialog closes and the detail page opens.
                    new Handler().postDelayed(() -> {
                        if (envelopesDialog != null) {
                            envelopesDialog.dismiss();
                        }
                        // The fragment may have lost its activity during the delay, so the jump is
                        // skipped then. Dismissing the dialog does not depend on this check.
                        if (isNotActivityNull()) {
                            ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(localTextBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                        }
                    }, 1000);
                } else if (redEnvelopesReceiveBean.getBeoverdueState() == 1) {//领取过期了,修改消息,弹框显示过期
                    // The message is modified only while the dialog is still showing; if the user
                    // closed it first, neither the dialog nor the message is updated.
                    if (envelopesDialog != null && envelopesDialog.isShowing()) {
                        envelopesDialog.setTitle("\u8be5\u7ea2\u5305\u5df2\u8fc7\u671f");
                        envelopesDialog.showOpenView(false);
                        envelopesDialog.showLookDetailsView(false);
                        envelopesDialog.showOpenAnimView(false);
                        modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                                // State 4 is the value the expired branch of the state query also
                                // writes.
                                localTextBean.setRedEnvelopesState(4);
                                List<String> hasReceiveUserIdList = new ArrayList();
                                List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                                for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                    hasReceiveUserIdList.add(bean.getReceiveUserId());
                                }
                                localTextBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                                localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                                return isContinue;
                            }
                        });
                    }
                } else if (redEnvelopesReceiveBean.getState() == 1 && redEnvelopesReceiveBean.getReceiveState() == 0) {//被人领完了,修改消息,弹框显示已领完-可跳转到领取详情页面
                    if (envelopesDialog != null && envelopesDialog.isShowing()) {
                        envelopesDialog.setTitle("\u624b\u6162\u4e86\uff0c\u7ea2\u5305\u5df2\u6d3e\u5b8c");
                        // As in the state query, only the sender gets the details link.
                        boolean isSelfSendGroup = CacheUtil.getInstance().isSelf(finalV2TIMMessage.getSender());
                        envelopesDialog.showLookDetailsView(isSelfSendGroup);
                        envelopesDialog.showBottomTipsView(!isSelfSendGroup);
                        envelopesDialog.showOpenAnimView(false);
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(localTextBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                        modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localBean = getAudionLocalTextBean(message);
                                LogUtil.d("modifyMessage-----\u7ea2\u5305\u62a2\u5b8c\u4e86\uff0c\u4fee\u6539\u53c2\u6570----redId" + localBean.getRedEnvelopesId() + ",userIdList===" + localBean.getHasReceiveUserIdList());
                                localBean.setRedEnvelopesState(3);
                                List<String> hasReceiveUserIdList = new ArrayList();
                                List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                                for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                    hasReceiveUserIdList.add(bean.getReceiveUserId());
                                }
                                localBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                                localBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                boolean isContinue = !isRedEnvelopesContinue(originMessage, cberMessage);
                                return isContinue;
                            }
                        });
                    }
                }
            }
        } else {
            // A null error falls back to a fixed message. The dialog is closed a second later,
            // whichever branch opened it.
            ToastUtil.showError(data != null ? data.toString() : "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            new Handler().postDelayed(() -> {
                if (envelopesDialog != null) {
                    envelopesDialog.dismiss();
                }
            }, 1000);
        }
    }


    /**
     * 撤回消息成功回调
     */
    @Override
    public void onChatRecallSuccess() {
        // Nothing is sent unless a message to recall has been stored; isAdminWithdraw is passed
        // along unchanged into the revoke message.
        if (deleteMessage != null) {
            sendMessage(ChatMessageBuilder.createRevokeMessage(deleteMessage, isAdminWithdraw));
        }
    }

    /**
     * 播放收到红包的声音
     */
    private void playReceiveRedEnvelopesSound() {
        // A new player is created on each call; it plays the bundled receive sound with the
        // activity as context.
        MediaPlayerUtils mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setRawPlay(getActivity(), com.almevan.team_common.R.raw.red_envelopes_receive);
        mediaPlayerUtils.start();
    }


    /**
     * 修改消息,并使用TencentIM的SDK进行消息数据修改;返回8006时按回调判断是否用返回的消息再次修改
     *
     * @param originMessage    需要修改的消息
     * @param modifyCallBack   修改数据封装。传入message,方法内部做数据的修改
     */
    private void modifyV2TIMMessage(V2TIMMessage originMessage, ModifyMessageCallback modifyCallBack) {
        if (modifyCallBack != null) {
            modifyCallBack.setModifyMessageParams(originMessage);
        }
        // The callback edits the message before the first send, so the first request already
        // carries the new state. On code 8006 the SDK returns its own copy of the message; any
        // other code is only logged.
        V2TIMManager.getMessageManager().modifyMessage(originMessage, (i, s, v2TIMMessage) -> {
            LogUtil.d("---modifyMessage---onComplete---i=" + i + ",s=" + s + ",msgId=" + v2TIMMessage.getMsgID() + "\n," +
                    "message=" + originMessage.getCustomElem() + "\n,v2Message=" + v2TIMMessage.getCustomElem());
            if (i == 8006) {//修改冲突,使用返回的消息再次修改
                LogUtil.e("---modifyMessage---onComplete---8006---i=" + i + ",s=" + s + ",msgId=" + v2TIMMessage.getMsgID() + "\n," +
                        "message=" + originMessage.getCustomElem() + "\n,v2Message=" + v2TIMMessage.getCustomElem());
                // When needContinueModify is true, the same callback re-parses the returned copy
                // and writes its fields again, so fields it does not set keep the returned copy's
                // values. This retries with no limit for as long as 8006 comes back.
                if (modifyCallBack != null && modifyCallBack.needContinueModify(originMessage, v2TIMMessage)) {//需要继续修改,对返回的消息重新设置参数后再次修改
                    modifyV2TIMMessage(v2TIMMessage, modifyCallBack);
                } else {//原消息为自定义消息时,将原消息的数据写入返回的消息后再次修改
                    // Otherwise only custom messages are retried, by overwriting the returned
                    // copy's data with the bytes already written here. Other element types stop
                    // after the conflict.
                    if (originMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        v2TIMMessage.getCustomElem().setData(originMessage.getCustomElem().getData());
                        modifyV2TIMMessage(v2TIMMessage, modifyCallBack);
                    }
                }
            }
        });
    }

    /**
     * 历史聊天--历史消息获取失败
     */
    @Override
    public void onGroupHistoryFailure(BaseResponse response) {
        // A failed history load still ends the refresh state so the pull-to-refresh indicator
        // stops.
        finishRefresh();
    }


}
