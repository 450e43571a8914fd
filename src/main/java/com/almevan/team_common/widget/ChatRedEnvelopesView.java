/*
 * Shows a red-envelope chat message: the constructor inflates the layout into a binding, and
 * setData fills in the envelope text, a state label and an open or closed icon. The label comes
 * from getRedEnvelopesState, which combines three static helpers. Those helpers compare the sender
 * id and the received-user list with the current user id held by the CacheUtil singleton, so they
 * give correct answers only once that user is cached. Because they are static, they can also be
 * called without a view instance.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.databinding.WidgetChatRedEnvelopesViewBinding;
import com.almevan.team_common.util.cache.CacheUtil;

/**
 * 红包类型消息展示UI
 */
public class ChatRedEnvelopesView extends ConstraintLayout {

    /**
     * Assigned once in initView during construction; setData still checks it for null and returns
     * early.
     */
    private WidgetChatRedEnvelopesViewBinding mViewBinding;

    public ChatRedEnvelopesView(Context context) {
        this(context, null);
    }

    public ChatRedEnvelopesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRedEnvelopesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs,defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mViewBinding = WidgetChatRedEnvelopesViewBinding.bind(inflate(context, R.layout.widget_chat_red_envelopes_view, this));
    }

    /**
     * 更新数据
     * 显示红包内容、状态名称（已领取/已被领完/已过期），
     * 状态名称为空时显示顶部占位，
     * 我已领取显示打开图标，否则显示关闭图标
     */
    public void setData(AudionLocalTextBean bean,String sendUserId){
        if(bean == null || mViewBinding == null){
            return;
        }
        mViewBinding.tvRedEnvelopesContent.setText(bean.getRedEnvelopesContent());//红包内容
        String stateName = getRedEnvelopesState(bean, sendUserId);
        mViewBinding.tvRedEnvelopesState.setText(stateName);
        // The top spacer shows only when there is no state label. It is hidden when any of "已领取",
        // "已被领完" or "已过期" is displayed.
        mViewBinding.spaceRedEnvelopesTopFlag.setVisibility(TextUtils.isEmpty(stateName) ? VISIBLE:GONE);
        //红包：我未领取显示关闭图标，我已领取显示打开图标
        mViewBinding.ivChatRedEnvelopesIcon.setImageResource(isMyHasReceivedRedEnvelopes(bean) ? R.drawable.ic_chat_red_envelopes_open_state : R.drawable.ic_chat_red_envelopes_close_state);
    }

    //获取红包状态名称
    public static String getRedEnvelopesState(AudionLocalTextBean bean,String sendUserId){
        // Stays empty when no branch matches, for example for any state code other than 2, 3 or 4,
        // or a finished envelope that is not yet full.
        String stateName = "";
        int redEnvelopesState = bean.getRedEnvelopesState();

        //我已领取
        if(isMyHasReceivedRedEnvelopes(bean)){
            //不是我发的，或者是我发的但还没领完，显示[已领取]；我发的且已领完，按下面的状态判断
            if(!isSender(sendUserId) || !isHadReceiveOver(bean)){
                return "已领取";
            }
        }
        //领取完毕状态
        if(redEnvelopesState == 3 || redEnvelopesState == 2){
            //我是发送者，或者我没领取过
            if(isSender(sendUserId) || !isMyHasReceivedRedEnvelopes(bean)){
                if (isHadReceiveOver(bean)){//领取完了
                    stateName = "已被领完";
                }
            }
        //已过期
        }else if(redEnvelopesState == 4){
            stateName = "已过期";
        }
        return stateName;
    }

    //是否已领取
    public static boolean isMyHasReceivedRedEnvelopes(AudionLocalTextBean bean){
        //已领取列表中是否包含自己
        return bean.getHasReceiveUserIdList() != null && bean.getHasReceiveUserIdList().contains(CacheUtil.getInstance().getUserIdStr());
    }

    //是否是自己
    public static boolean isSender(String sendUserId){
        return CacheUtil.getInstance().isSelf(sendUserId);
    }
    //是否领取完了
    public static boolean isHadReceiveOver(AudionLocalTextBean bean){
        // Counts a null list as zero received. Example: number 5 with 3 receivers gives false;
        // number 0 with a null list gives true.
        return bean.getRedEnvelopesNumber() == (bean.getHasReceiveUserIdList() == null ? 0 : bean.getHasReceiveUserIdList().size());
    }
}
