package com.tordefen.team_chat.ui;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.FindBlendBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.eventbus.FriendRemarkChangeEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.bean.RedEnvelopesSendEvent;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {

    private static final String TAG = ChatFragment.class.getName();
    private ChatEmoticonsFragment emoticonsFragment;
    //闲聊消息
    private boolean isLeisurelyChatMsg;
    ChatleisurelyAdapter chatleisurelyAdapter;
    /**
     * 最后一个可见ITem的位置！
     */
    int lastCompletelyVisibleItemPosition;
    private SmoothScrollLayoutManager linearLayoutManager;
    private Timer mTimer;
    private boolean isAdminGroup;
    private boolean mIsFromLeisurelyList;
    private SignOutGroupEvent groupEvent;
    private boolean isPrivateChatCanSendMsg = true;
    private int privateChatNums = 0;//私聊消息数

    private String voteResultA = "未投票";
    private String voteResultB = "未投票";


    @Override
    public void onAnalysisLeisurelyJson(List<ChatLeisureyBean> lefisurelyList) {
        // The timer is created before the null check, so mTimer is never null after this callback,
        // even when it returns early with nothing scheduled.
        mTimer = new Timer();
        if (lefisurelyList == null) {
            return;
        }
        //配置闲聊语句并添加动画
        chatleisurelyAdapter.setNewData(lefisurelyList);
        // The post defers the read until the list has been laid out, so the last visible position
        // is taken before the jump back to the top at position 0.
        mViewBinding.rvChat.post(() -> {
            lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            mViewBinding.rvChat.scrollToPosition(0);
            LogUtil.d("lastposition===" + lastCompletelyVisibleItemPosition);
            // A value of -1 means no row is visible yet, and a value past the data size has no
            // adapter row, so no timer is scheduled in either case.
            if (lastCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition >= chatleisurelyAdapter.getData().size()) {
                return;
            }
            // Every 3000 ms, after a first delay of 3000 ms, this sends message what=1 with the
            // current last visible position under "currentPosition". It runs on the Timer's own
            // thread, so it only reads the position and hands it to the handler.
            mTimer.schedule(new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    Bundle args = new Bundle();
                    args.putInt("currentPosition", linearLayoutManager.findLastVisibleItemPosition());
                    msg.setData(args);
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }, 3000, 3000);
        });

    }

    @Override
    public void onFindOnlookerSuccess(Object data) {
        FindBlendBean bean = (FindBlendBean) data;
        if (bean != null) {
            // Only a vote result of 1 counts as continuing. Both 2 and any other value give the
            // ending text.
            if (bean.getVoteResult() == 1) {
                voteResultA = "被围观的团聊继续";
            } else if (bean.getVoteResult() == 2) {
                voteResultA = "被围观的团聊即将结束";
            } else {
                voteResultA = "被围观的团聊即将结束";
            }

            // The dialog needs a live activity. Without one, the vote text is still updated but
            // nothing is shown.
            if (isNotActivityNull()) {
                MessageDialog
                        .show((AppCompatActivity) getActivity(),
                                "投票结果",
                                "被围观的团聊即将结束",
                                "确定")
                        .setMessageTextInfo(new TextInfo().setGravity(17))
                        .setButtonPositiveTextInfo(new TextInfo().setFontColor(Color.parseColor("#F2823A")))
                        .setOnOkButtonClickListener((dialog, v) -> {
                            // Tapping OK first broadcasts the stored sign-out event, then asks the
                            // host to close this chat.
                            EventBusUtils.getIntance().eventSendMsg(groupEvent);
                            finishParent(new BaseResponse());
                            dialog.doDismiss();
                            return false;
                        });
            }
        }
    }

    @Override
    public void onFindBlendSuccess(Object data) {
        if (!isNotActivityNull()) {
            return;
        }
        Map<String, Object> mapData = (Map<String, Object>) data;
        GroupSettingBean settingBean = (GroupSettingBean) mapData.get("KEY_MAP_GROUP_SETTING");
        List<FindBlendBean> blendBeans = (List<FindBlendBean>) mapData.get("KEY_MAP_GROUP_BLEND_FIND");
        // Both map entries must be present and the blend list non-empty. Otherwise no dialog is
        // shown and the vote fields keep their earlier values.
        if (settingBean == null || blendBeans == null || blendBeans.size() == 0) {
            LogUtil.d(TAG, "onFindBlendSuccess settingBean or blendBeans is null");
            return;
        }
        String onlookerGroupName = "";  //围观群昵称
        String blendGroupName = ""; //交融群昵称
        String onlookerGroupFaceUrl = "";//围观群头像
        String blendGroupFaceUrl = ""; //交融群头像
        // Each bean's group id must be non-null, because equals is called on it. A vote value of 1
        // maps to agree, 2 to disagree, and any other value to not voted.
        for (FindBlendBean bean : blendBeans) {
            if (settingBean.getAcceptGroupMemberInfo() != null) {
                //围观群
                GroupSettingBean.AcceptGroupMemberInfoBean onlookBean = settingBean.getAcceptGroupMemberInfo();
                if (bean.getGroupId().equals(onlookBean.getGroupId())) {
                    onlookerGroupName = onlookBean.getGroupName();
                    onlookerGroupFaceUrl = onlookBean.getAvatar();
                    onlookerGroupFaceUrl = TeamCommonUtil.getFullImageUrl(onlookerGroupFaceUrl);
                    if (bean.getVoteResult() == 1) {
                        voteResultA = "同意";
                    } else if (bean.getVoteResult() == 2) {
                        voteResultA = "不同意";
                    } else {
                        voteResultA = "未投票";
                    }
                }
            }

            if (settingBean.getClaimerGroupMemberInfo() != null) {
                //交融群
                GroupSettingBean.ClaimerGroupMemberInfoBean blendBean = settingBean.getClaimerGroupMemberInfo();
                if (bean.getGroupId().equals(blendBean.getGroupId())) {
                    blendGroupName = blendBean.getGroupName();
                    blendGroupFaceUrl = blendBean.getAvatar();
                    blendGroupFaceUrl = TeamCommonUtil.getFullImageUrl(blendGroupFaceUrl);
                    if (bean.getVoteResult() == 1) {
                        voteResultB = "同意";
                    } else if (bean.getVoteResult() == 2) {
                        voteResultB = "不同意";
                    } else {
                        voteResultB = "未投票";
                    }
                }
            }
        }
        // Each name starts as "" and is only filled by a matching group id. So getting past this
        // check means both groups matched in this call, and both vote fields hold fresh values.
        if (TextUtils.isEmpty(onlookerGroupFaceUrl)|| TextUtils.isEmpty(onlookerGroupName)||TextUtils.isEmpty(blendGroupFaceUrl)|| TextUtils.isEmpty(blendGroupName)) {
            LogUtil.d(TAG, "onFindBlendSuccess onlookerGroupName or onlookerGroupFaceUrl is empty");
            return;
        }

        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("投票结果")
                .setContent("")
                .setSubmitTxt("确定")
                .setOnlookerGroupName(onlookerGroupName)
                .setOnlookerGroupFaceUrl(onlookerGroupFaceUrl)
                .setBlendGroupName(blendGroupName)
                .setBlendGroupFaceUrl(blendGroupFaceUrl)
                .setGravity(17)
                .setDismisTime(5000)
                .setSubmitColor(Color.parseColor("#f2823a"))
                .create();

        DialogUtils.getIntance().singleBtnDialog(R.layout.dialog_custom_blend_vote, helper, (view, tag, view1) -> {
            RoundedImageView rivVoteA = (RoundedImageView) view.findViewById(R.id.riv_vote_a);
            TextView tvVoteA = (TextView) view.findViewById(R.id.tv_vote_a);
            RoundedImageView rivVoteB = (RoundedImageView) view.findViewById(R.id.riv_vote_b);
            TextView tvVoteB = (TextView) view.findViewById(R.id.tv_vote_b);
            TextView tvVoteATxt = (TextView) view.findViewById(R.id.tv_vote_a_txt);
            TextView tvVoteBTxt = (TextView) view.findViewById(R.id.tv_vote_b_txt);
            TextView tvVoteTips = (TextView) view.findViewById(R.id.tv_vote_tips);
            tvVoteATxt.setText(voteResultA);
            tvVoteBTxt.setText(voteResultB);
            if (voteResultA.equals("同意") && voteResultB.equals("同意")){
                tvVoteTips.setText("继续交融");
                tvVoteTips.setTextColor(Color.parseColor("#F2823A"));
            } else {
                tvVoteTips.setText("交融即将结束");
                tvVoteTips.setTextColor(Color.parseColor("#A5A5A5"));
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tvVoteA.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().loadImageAvatar(helper.onlookerGroupFaceUrl, rivVoteA);
            }
            if (!TextUtils.isEmpty(helper.blendGroupName)) {
                tvVoteB.setText(helper.blendGroupName);
            }
            if (!TextUtils.isEmpty(helper.blendGroupFaceUrl)) {
                GrideUtils.getInstance().loadImageAvatar(helper.blendGroupFaceUrl, rivVoteB);
            }

        }, () -> {
            // When the dialog is dismissed after its 5000 ms timer or by the button, the chat is
            // closed unless both groups agreed. This is the same rule that picks the tip text.
            if (!voteResultA.equals("同意") || !voteResultB.equals("同意")) {
                EventBusUtils.getIntance().eventSendMsg(groupEvent);
                finishParent(new BaseResponse());
            }
        });
    }

    @Override
    public void onSendValidSuccess(Object data) {
        //重新为私聊赋值
        if (data instanceof Boolean) {
            // Only a Boolean result replaces the flag. Any other payload keeps the previous value,
            // which starts as true.
            isPrivateChatCanSendMsg = (boolean) data;
        }
    }

    @Override
    public void onJoinMemberSuccess(AudionLocalTextBean bean) {
        //加入成功区分群/交融群加入
        isAdminGroup = true;
        ToastUtil.showSuccess("加入成功");
        AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
        audionLocalTextBean.setJoinGroup(isAdminGroup);
        audionLocalTextBean.setType(String.valueOf(2));

        //加入群信息通知
        String loginUserId = CacheUtil.getInstance().getUserName();
        StringBuffer stringBuffer = new StringBuffer();
        // For type 6 the title is the group name. For type 7 it is "A&B", for example
        // "Alpha&Beta". Any other type leaves the title empty and sets no notice text or join
        // type.
        if (bean.getMessageType() == 6) {
            //围观群
            //群名称
            stringBuffer.append(bean.getGroupName());
            audionLocalTextBean.setMessageTextElemText("\"" + loginUserId + "\"" + "加入围观团群聊");
            audionLocalTextBean.setJoinType(6);
        } else if (bean.getMessageType() == 7) {
            //交融群
            stringBuffer.append(bean.getGroupAName());

            stringBuffer.append("&");
            stringBuffer.append(bean.getGroupBName());

            audionLocalTextBean.setMessageTextElemText("\"" + loginUserId + "\"" + "加入交融团群聊");
            audionLocalTextBean.setJoinType(7);
        }
        V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(audionLocalTextBean));
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("v2TIMMessage", message);
        hashMap.put("id", "");
        hashMap.put("groupId", bean.getGroupId());
        hashMap.put("priority", 0);
        // The join notice is sent to the new group before this page navigates away and finishes.
        mPresenter.sendMessage(hashMap);

        //跳转群聊并关闭页面
        ARouter.getInstance().
                build("/teamchat/ui/chatActivity").
                withString("KEY_BUNDLE_CHAT_ID", bean.getGroupId()).
                withInt("KEY_BUNDLE_CHAT_TYPE", 2).
                withString("KEY_BUNDLE_CHAT_TITLE", stringBuffer.toString()).
                navigation();
        // The new chat opens first, then the current activity is finished.
        if (isNotActivityNull()) {
            getActivity().finish();
        }
    }

    @Override
    public void onNewlyIncreasedSuccess(Object data) {
        // On success the red point is hidden. On failure it is shown again. Either way the
        // emoticon item is refreshed with the returned bean.
        mViewBinding.includeChat.vPoint.setVisibility(View.GONE);
        if (emoticonsFragment != null) {
            emoticonsFragment.notifyItemChangedAdataper((ChatEmoticonsBean) data);
        }
    }

    @Override
    public void onNewlyIncreasedFailure(Object data) {
        ToastUtil.showShort("添加表情失败");
        mViewBinding.includeChat.vPoint.setVisibility(View.VISIBLE);
        if (emoticonsFragment != null) {
            emoticonsFragment.notifyItemChangedAdataper((ChatEmoticonsBean) data);
        }
    }

    @Override
    public void onPictureCountenanceInsert(ChatEmoticonsBean data) {
        //插图表情插入成功
        if (emoticonsFragment != null) {
            // The refresh is skipped when the emoticon panel has not been created.
            emoticonsFragment.notifyItemChangedAdataper(data);
        }
    }

    @Override
    public void onC2CMessageAsReadSuccess(Object data) {

    }

    @Override
    public void onC2CMessageAsReadFailure(BaseResponse baseResponse) {

    }

    @Override
    public void onGroupMessageAsReadSuccess(Object data) {

    }

    @Override
    public void onGroupMessageAsReadFailure(BaseResponse baseResponse) {
    }

    @Override
    public void onGetSelfC2CMessageSuccess(int msgCount) {
        // This keeps the latest private message count reported by the presenter, replacing any
        // earlier count.
        privateChatNums = msgCount;
    }

    //主线程获取消息传递
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEnevt(SignOutGroupEvent signOutGroupEvent) {
        // Only type 3 closes the chat. The local group record is deleted only when a group id is
        // present, but the close happens either way.
        if (signOutGroupEvent.getType() == 3) {
            if (!TextUtils.isEmpty(signOutGroupEvent.getGroupId())) {
                LitepalUtils.getIntance().deleteGroupInfo(signOutGroupEvent.getGroupId(), userId());
            }
            finishParent(new BaseResponse());
        }
    }

    private OnAdapterItemListener finshCallBack;

    public void setFinshCallBack(OnAdapterItemListener finshCallBack) {
        this.finshCallBack = finshCallBack;
    }

    private OnAdapterItemListener errorCallBack;

    public void setErrorCallBack(OnAdapterItemListener errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    /**
     * 结束该界面
     */
    private void finishParent(BaseResponse response) {
        // Nothing happens when no host callback is set. The host receives a null view along with
        // the response code and message.
        if (finshCallBack != null) {
            finshCallBack.onItemClickListener(null, response.getCode(), response.getMsg());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRemarkChangeEvent(FriendRemarkChangeEvent remarkChangeEvent) {
        if (remarkChangeEvent != null) {
            // A null event leaves the title unchanged.
            mViewBinding.ctbChat.setTitleText(remarkChangeEvent.getFriendRemark());
        }
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected void refreshData() {

    }

    private String mDraftText = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopesSendEvent(RedEnvelopesSendEvent envelopesSendEvent) {
        // Red envelope events are ignored in leisurely chats, so none is sent from there.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg || envelopesSendEvent == null) {
            return;
        }
        AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
        audionLocalTextBean.setSenderId(CacheUtil.getInstance().getUserIdStr());
        audionLocalTextBean.setRedEnvelopesId(envelopesSendEvent.getRedEnvelopesId());
        audionLocalTextBean.setRedEnvelopesContent(envelopesSendEvent.getRedEnvelopesContent());
        audionLocalTextBean.setRedEnvelopesMoney(envelopesSendEvent.getRedEnvelopesMoney());
        audionLocalTextBean.setRedEnvelopesNumber(envelopesSendEvent.getRedEnvelopesNumber());
        audionLocalTextBean.setRedEnvelopesType(envelopesSendEvent.getRedEnvelopesType());
        // A new envelope goes out with state 1 and message type "8", and the current user is the
        // sender.
        audionLocalTextBean.setRedEnvelopesState(1);
        audionLocalTextBean.setType(String.valueOf(8));
        LogUtil.d(TAG, envelopesSendEvent.toString());
        V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(audionLocalTextBean));
        // The message is sent only when the builder returned one.
        if (null != message){
            sendMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreDraft();
    }

    private void restoreDraft() {
        // Leisurely chats keep no draft, so nothing is restored for them.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            return;
        }
        // This runs on every resume. The draft text is applied right away, but the quoted message
        // is loaded on the pool thread and applied when the task completes.
        String draftText = getDraftText();
        if (draftText != null && !TextUtils.isEmpty(draftText)) {
            mDraftText = draftText;
            setInputText(draftText);
        }
        AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask<V2TIMMessage>() {
            @Override
            public V2TIMMessage getTaskResult() {
                return getDraftQuote();
            }

            @Override
            public void onTaskComplete(V2TIMMessage result) {
                quoteMessage(result);
            }
        });
    }

}
