package com.tordefen.team_chat.ui;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.BlendGroupVote;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatEmojiTabAdapter;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat screen that receives the presenter's results for sending, deleting, voice recognition,
 * votes and group errors, and keeps the pending quote, mention and withdraw state between those
 * callbacks.
 */
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private int privateChatNums = 0;//已发送的私聊消息计数
    private List<PicVideoPathInfo> pictures;
    private boolean isPrivateChat;//是否是私聊
    private SmoothScrollLayoutManager linearLayoutManager;
    private ChatAdapter chatAdapter;
    private String id_2;//非组群聊天中是对方Id，组群聊天id即是群ID
    //默认无自定数据
    private CloudCustomDataInfo customDataInfo;

    //待删除的消息
    private V2TIMMessage deleteMessage;
    //待删除消息的位置
    private int deleteIndex = -1;
    /**
     * Set while a quote is being sent; cleared after the send only if mQuoteMessage is already
     * null.
     */
    private boolean isQuote;
    //是否是从随便聊列表过来
    private boolean mIsFromLeisurelyList;
    //用于显示随便聊天面板数据集合
    ChatleisurelyAdapter chatleisurelyAdapter;
    //是否是随便聊消息
    private boolean isLeisurelyChatMsg;
    private boolean isAdminGroup;
    private OnAdapterItemListener errorCallBack;
    private SignOutGroupEvent groupEvent;

    @Override
    public void onSendMessageSuccess(Object msg) {
        // The @-mention state is cleared before the admin-group return, so it resets after every
        // successful send, including in admin groups.
        chatAtUserIds.clear();
        chatAtMap.clear();
        isChatAt = false;
        // The quote flag is dropped only once the quoted message itself has been cleared.
        if (mQuoteMessage == null && isQuote) {
            isQuote = false;
        }
        // Admin groups skip the status refresh, the send counter, pending deletes and the scroll.
        if (isAdminGroup) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) msg;
        //设置其他端查看图片、视频消息
        getChatMessagePicVideoUrl(message);
        LogUtil.d(TAG, "onSendMessageSuccess--发送成功消息状态：" + message.getStatus() + ",消息ID：" + message.getMsgID());
        // A null deleteMessage means an ordinary send. Otherwise this send belongs to a withdraw,
        // and the pending message is deleted at deleteIndex.
        if (deleteMessage == null) {
            LogUtil.d(TAG, "onSendMessageSuccess deleteMessage null");
            //刷新UI展示（消息状态）
            mPresenter.refreshAdapterDatas(chatAdapter.getData(), message);
            // Only in a chat that is neither private nor a group, and only for the first three
            // successful sends. After the third, privateChatNums stays at 3 and requestSendValid
            // is no longer called.
            if (!isPrivateChat && !isGroup()) {
                if (privateChatNums < 3) {
                    privateChatNums += 1;
                    requestSendValid();
                }
            }
        } else if (deleteIndex != -1 && deleteMessage != null) {
            //管理员或者自己撤回
            LogUtil.d(TAG, "onSendMessageSuccess deleteMessage not  null");
            // A withdraw by an admin always reaches deleteMsg with isWithdraw false.
            if (isAdminWithdraw) {
                isWithdraw = false;
            }
            deleteMsg(deleteIndex, deleteMessage, isWithdraw);

        }
        //如果被管理员撤回消息不滚动
        if (!isAdminWithdraw) {
            scrollToBottomPosition();
        }
    }

    @Override
    public void onTestSendMessageSuccess(Object msg) {
        V2TIMMessage message = (V2TIMMessage) msg;
        //刷新UI展示
        chatAdapter.addData(message);
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    @Override
    public void onSendMessageFailure(Object message) {
        if (mQuoteMessage == null && isQuote) {
            isQuote = false;
        }
        // The failed message is refreshed in place so its failed status shows in the list.
        refreshModifiedMsg((V2TIMMessage) message);
    }

    @Override
    public void onRefreshAdapterDataSuccess(V2TIMMessage message, int pos) {
        if (message != null) {
            LogUtil.d(TAG, "onRefreshAdapterDataSuccess----notifyItemChanged---position=" + pos + ",msgId=" + message.getMsgID() + ",customEle=" + message.getCustomElem());
            //先判断传的index是否与当前适配器的index是否相同
            if (pos < chatAdapter.getData().size() && TextUtils.equals(message.getMsgID(), chatAdapter.getData().get(pos).getMsgID())) {
                //只有自定义消息才替换数据
                if (chatAdapter.getData().get(pos).getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                    chatAdapter.setData(pos, message);
                }
                chatAdapter.notifyItemChanged(pos, message);
            } else {
                //否则遍历所有item找到msgId相同的item进行更新
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    if (TextUtils.equals(message.getMsgID(), chatAdapter.getData().get(i).getMsgID()) && chatAdapter.getData().get(i).getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                        chatAdapter.setData(i, message);
                        //更新UI
                        chatAdapter.notifyItemChanged(i, message);
                        break;
                    }
                }
            }
        } else {
            // A null message means the presenter asks for the item at pos to be removed; pos is
            // not range-checked here.
            LogUtil.d(TAG, "onRefreshAdapterDataSuccess----remove");
            chatAdapter.remove(pos);
        }
    }

    @Override
    public void onRefreshAdapter() {
        chatAdapter.notifyDataSetChanged();
    }

    private boolean isKicked;

    @Override
    public void onJoinGroup(boolean isJoin) {
        isKicked = isJoin;
        LogUtil.d(TAG, "onJoinGroup--------------isJoin=" + isJoin);
    }

    @Override
    public void onDeleteMessagesSuccess() {
        LogUtil.d(TAG, "onDeleteMessagesSuccess--------------");
        isWithdraw = false;
        deleteIndex = -1;
        deleteMessage = null;
        isAdminWithdraw = false;
    }

    private ChatEmojiTabAdapter emojiTabAdapter;
    private ChatVoiceFragment voiceFragment;

    @Override
    public void onEmojiDataSuccess(Object info) {
        List bean = (List) info;
        emojiTabAdapter.setNewData(bean);
    }

    private int voiceMessagePosition = -1;
    private V2TIMMessage voiceMessage = null;

    @Override
    public void onVoiceSuccess(Object info) {
        if (voiceMessagePosition != -1 && voiceMessage != null) {
            AudionLocalTextBean clientLocal = (AudionLocalTextBean) info;
            voiceMessage.setLocalCustomData(new Gson().toJson(clientLocal));
            // The lambda reads voiceMessagePosition and voiceMessage when it runs, one second
            // later, so if another voice message is picked in that second, that newer position is
            // the one refreshed.
            mViewBinding.rvChat.postDelayed(() -> {
                LogUtil.d(TAG, "识别成功-执行更新-------" + voiceMessage.getLocalCustomData());
                LogUtil.d(TAG, "onVoiceSuccess.getElemType--" + voiceMessage.getElemType());
                chatAdapter.notifyItemChanged(voiceMessagePosition, voiceMessage);
            }, 1000);
        }
    }

    @Override
    public void onVoiceCountenanceInsert(ChatVoiceBody bean) {
        if (voiceFragment != null) {
            voiceFragment.notifyItemChangedAdapter(bean);
        }
    }

    @Override
    public void onVoiceAddSuccess(Object info) {
        if (voiceFragment != null) {
            // Reloads only when the voice fragment reports that it has loaded data.
            if (voiceFragment.isLoadData()) {
                voiceFragment.loadData();
            }
        }
    }

    @Override
    public void onVoiceAddError(Object errorMsg) {
        ToastUtil.showShort(errorMsg.toString());
        if (voiceMessagePosition != -1 && voiceMessage != null) {
            AudionLocalTextBean clientLocal = new AudionLocalTextBean();
            clientLocal.setMsgID(voiceMessage.getMsgID());
            clientLocal.setShow(false);
            clientLocal.setVoiceProgress(false);
            voiceMessage.setLocalCustomData(new Gson().toJson(clientLocal));
            mViewBinding.rvChat.postDelayed(() -> {
                LogUtil.d(TAG, "失败执行更新-------" + voiceMessage.getLocalCustomData());
                LogUtil.d(TAG, "onVoiceSuccess.getElemType--" + voiceMessage.getElemType());
                chatAdapter.notifyItemChanged(voiceMessagePosition, voiceMessage);
            }, 1000);
        }
    }

    @Override
    public void onPicVideoUrlSuccess(Object info) {
        // A null result keeps the previous picture list.
        if (info != null) {
            pictures = (List<PicVideoPathInfo>) info;
            LogUtil.d(TAG, "图片集合：" + pictures);
        }
    }

    private Map<String, String> ownerMaps;///群主和管理员身份映射
    private boolean isChatFindError;//是否已经从后台返回判断此用户是否在聊表中
    private boolean isChatAt;//是否有艾特内容

    @Override
    public void onGetGroupOwnerAndAdminSuccess(Map<String, String> map) {
        // isChatFindError is cleared only by a non-empty map, but a null or empty map still
        // replaces ownerMaps.
        if (map != null && map.size() > 0) {
            isChatFindError = false;
        }
        ownerMaps = map;
        if (map != null && map.size() > 0) {
            LogUtil.d(TAG, "onGetGroupOwnerAndAdminSuccess---map.size---" + ownerMaps.size());
            for (Map.Entry<String, String> entry : ownerMaps.entrySet()) {
                LogUtil.d(TAG, "onGetGroupOwnerAndAdminSuccess--" + "map_key:" + entry.getKey() + ",map_value:" + entry.getValue());
            }
        }
    }

    @Override
    public void onlookersGroupDialog(ChatOnlookersGroupBean groupBean) {
        // The dialog needs a group, a name and an avatar; if any is missing, no vote can be cast.
        if (groupBean == null || TextUtils.isEmpty(groupBean.getGroupName()) || TextUtils.isEmpty(groupBean.getAvatar())) {
            LogUtil.d(TAG, "onBlendGroupDialog groupBean or  getGroupName or getAvatar is empty");
            return;
        }
        if (!isNotActivityNull()) {
            return;
        }
        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("是否继续？限时1小时")
                .setContent("")
                .setCancelTxt("取消")
                .setSubmitTxt("同意")
                .setOnlookerGroupName(groupBean.getGroupName())
                .setBlendGroupFaceUrl(groupBean.getAvatar())
                .setGravity(Gravity.CENTER)
                .setCancelColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#f2823a"))
                .setDismisTime(5000)
                .create();
        // One vote object is shared by both buttons: 1 means agree and 0 means reject. Abandoning
        // sends no vote.
        OnlookerGroupVote vote = new OnlookerGroupVote();
        vote.setGroupId(groupBean.getGroupId());
        vote.setOnlookerRounds(groupBean.getOnlookerRounds());
        DialogUtils.getIntance().customDialog(helper, new DialogCallback() {
            @Override
            public void onSubmit() {
                vote.setVoteType(1);
                LogUtil.d(TAG, "围观投票提交：" + String.valueOf(vote));
                mPresenter.requestOnlookerVote(vote);
            }

            @Override
            public void onCancel() {
                vote.setVoteType(0);
                LogUtil.d(TAG, "围观投票反对：" + String.valueOf(vote));
                mPresenter.requestOnlookerVote(vote);
            }

            // Only calls the base handler; no vote request is made.
            @Override
            public void onAbandon() {
                super.onAbandon();
            }
        }, (view, id, obj) -> {
            RoundedImageView riv_custom = view.findViewById(R.id.riv_custom);
            TextView tv_custom_label = view.findViewById(R.id.tv_custom_label);
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tv_custom_label.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.onlookerGroupFaceUrl, riv_custom);
            }
        }, R.layout.dialog_custom_onlooker_layout);
    }

    @Override
    public void onBlendGroupDialog(GroupSettingBean bean) {
        if (!isNotActivityNull()) {
            return;
        }
        if (bean == null) {
            return;
        }
        // Both group names must be non-empty, otherwise no blend dialog is shown.
        String groupNameA = "";
        String groupNameB = "";
        if (bean.getAcceptGroupMemberInfo() != null) {
            groupNameA = bean.getAcceptGroupMemberInfo().getGroupName();
        }
        if (bean.getClaimerGroupMemberInfo() != null) {
            groupNameB = bean.getClaimerGroupMemberInfo().getGroupName();
        }
        if (TextUtils.isEmpty(groupNameA) || TextUtils.isEmpty(groupNameB)) {
            LogUtil.d(TAG, "onBlendGroupDialog groupNameA or groupNameB is empty");
            return;
        }
        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("是否开启下轮交融？限时1小时")
                .setContent("")
                .setCancelTxt("取消")
                .setSubmitTxt("同意")
                .setGravity(Gravity.CENTER)
                .setOnlookerGroupName(groupNameA)
                .setBlendGroupName(groupNameB)
                .setCancelColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#fc6061"))
                .setDismisTime(5000)
                .create();
        BlendGroupVote vote = new BlendGroupVote();
        vote.setBlendGroupId(bean.getGroupId());
        vote.setBlendRounds(bean.getBlendRounds());
        // The vote carries the user's group ID list along with the blend group ID and round.
        vote.setGroupIds(bean.getUserGroupIdList());
        DialogUtils.getIntance().customDialog(helper, new DialogCallback() {
            @Override
            public void onSubmit() {
                vote.setVoteType(1);
                LogUtil.d(TAG, "交融投票提交：" + String.valueOf(vote));
                mPresenter.requestBlendVote(vote);
            }

            @Override
            public void onCancel() {
                vote.setVoteType(0);
                LogUtil.d(TAG, "交融投票反对：" + String.valueOf(vote));
                mPresenter.requestBlendVote(vote);
            }

            @Override
            public void onAbandon() {
                super.onAbandon();
                LogUtil.d(TAG, "交融投票放弃：" + String.valueOf(vote));
            }
        }, (view, id, obj) -> {
            RoundedImageView riv_blend_a = view.findViewById(R.id.riv_blend_a);
            TextView tv_blend_a = view.findViewById(R.id.tv_blend_a);
            RoundedImageView riv_blend_b = view.findViewById(R.id.riv_blend_b);
            TextView tv_blend_b = view.findViewById(R.id.tv_blend_b);
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tv_blend_a.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.onlookerGroupFaceUrl, riv_blend_a);
            }
            if (!TextUtils.isEmpty(helper.blendGroupName)) {
                tv_blend_b.setText(helper.blendGroupName);
            }
            if (!TextUtils.isEmpty(helper.blendGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.blendGroupFaceUrl, riv_blend_b);
            }
        }, R.layout.dialog_custom_blend_layout);
    }


    @Override
    public void onChatFindError(BaseResponse bean) {
        // In casual-chat screens the error goes only to errorCallBack, with no toast. If the
        // callback is null, nothing happens.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            //随便聊场景交给回调处理
            if (errorCallBack != null) {
                errorCallBack.onItemClickListener(null, bean.getCode(), bean.getMsg());
            }
            return;
        }
        //不在聊表中
        isChatFindError = true;
        ToastUtil.showError(bean.getMsg());
        if (isGroup()) {
            //获取群聊历史消息
            mPresenter.requestGetGroupHistory(id_2);
            return;
        }
        getC2CHistory();


    }

    private Map<String, String> chatAtMap = new HashMap<>();

    /**
     * 群信息失效
     *
     * @param bean
     */
    @Override
    public void onChatFindGroupInfoError(BaseResponse bean) {
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            //随便聊场景交给回调处理
            if (errorCallBack != null) {
                errorCallBack.onItemClickListener(null, bean.getCode(), bean.getMsg());
            }
            return;
        }
        // The close event is posted before the parent finishes, so listeners get it while this
        // screen still exists.
        ToastUtil.showError(bean.getMsg());
        //发送群聊天，群信息失效，关闭群聊天界面
        EventBusUtils.getIntance().eventSendMsg(groupEvent);
        //群信息失效
        finishParent(bean);
    }

    //艾特人员的id集合
    private List<String> chatAtUserIds = new ArrayList<>();
    /**
     * 判断是否是管理员或群主撤销消息
     */
    private boolean isAdminWithdraw = false;

    /**
     * Keeps the value for later use and pushes it to whichever adapters already exist.
     */
    @Override
    public void onCloudCustom(CloudCustomDataInfo bean) {
        customDataInfo = bean;
        if (chatAdapter != null) {
            chatAdapter.setSelfCloudCustom(bean);
        }
        if (chatleisurelyAdapter != null) {
            chatleisurelyAdapter.setSelfCloudCustom(bean);
        }
    }

    private boolean isWithdraw;//是否撤回
    private V2TIMMessage mQuoteMessage;//引用消息
}
