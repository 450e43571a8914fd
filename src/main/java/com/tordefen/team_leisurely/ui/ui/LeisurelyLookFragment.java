/*
 * Shows a preview card for one group from the leisurely list and embeds a ChatFragment for that
 * group below it. The bean arrives through newInstance, is kept as JSON in the arguments, and is
 * read back in onCreate when the field is empty. initData then fills the header and mounts the
 * chat fragment in the container. That fragment's error callback raises a flag, and initListener
 * reads the flag later to choose which screen the enter button opens.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tordefen.team_chat.ui.ChatFragment;
import com.tordefen.team_leisurely.databinding.FragmentLeisurelyLookBinding;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;

public class LeisurelyLookFragment extends BaseViewBindingFragment<PresenterNew, FragmentLeisurelyLookBinding> implements IBaseView {

    /**
     * Set by the one-argument constructor, or restored from the arguments in onCreate. When it is
     * null, initData renders nothing and the enter click does nothing.
     */
    public LeisurelyListItemBean mLeisurelyGroupLookBean;

    /**
     *  @param leisurelyGroupLookBean 群聊添加有关信息
     * @return A new instance of fragment LeisurelyLookFragment.
     */
    public static LeisurelyLookFragment newInstance(LeisurelyListItemBean leisurelyGroupLookBean) {
        // The bean is set on the field and also kept as JSON in the arguments bundle for
        // recreation.
        LeisurelyLookFragment leisurelyLookFragment = new LeisurelyLookFragment(leisurelyGroupLookBean);
        // The bean is stored as JSON under KEY_LEISURELY_LOOK_BEAN, and onCreate reads the same
        // key, so the two strings must match.
        Bundle args = new Bundle();
        args.putString("KEY_LEISURELY_LOOK_BEAN", new Gson().toJson(leisurelyGroupLookBean));
        leisurelyLookFragment.setArguments(args);
        return leisurelyLookFragment;
    }

    /**
     * The system uses this constructor when it recreates the fragment, so the field stays null
     * until onCreate restores it from the arguments.
     */
    public LeisurelyLookFragment() {

    }

    /**
     *  @param leisurelyGroupLookBean 群聊添加有关信息
     */
    public LeisurelyLookFragment(LeisurelyListItemBean leisurelyGroupLookBean) {
        mLeisurelyGroupLookBean = leisurelyGroupLookBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is filled from the arguments only when no constructor set it, so an instance
        // built by newInstance skips the parse; a null bean serialized in newInstance comes back
        // as null.
        if (mLeisurelyGroupLookBean == null && getArguments() != null) {
            mLeisurelyGroupLookBean = new Gson().fromJson(getArguments().getString("KEY_LEISURELY_LOOK_BEAN"), LeisurelyListItemBean.class);
        }
    }

    @Override
    protected void onViewCreatedInitSomething() {
        super.onViewCreatedInitSomething();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public FragmentLeisurelyLookBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentLeisurelyLookBinding.inflate(inflater, parent, attachToParent);
    }



    @Override
    protected void loadData() {

    }

    @Override
    public void init() {
        LogUtil.d("------leisurelyLook----mLeisurelyGroupLookBean=" + mLeisurelyGroupLookBean);
    }

    @Override
    public void initData() {
        initDataAndLoadChatFragment();

    }

    /**
     * Set only by the chat fragment's error callback when it reports 10006 or 10007. Nothing
     * resets it, so once set, every later enter click goes to an end screen.
     */
    private boolean mOnLookerEnd;

    private void initDataAndLoadChatFragment() {
        // 闲置首页-围观 - 实际数据
        if (mLeisurelyGroupLookBean != null) {
            mViewBinding.tvLeisurelyLookGroupName.setText(mLeisurelyGroupLookBean.getGroupName());
            mViewBinding.sbvLeisurelyLookGroupName.setVisibility(View.VISIBLE);
            // A topic, when present, takes priority over the group-type label, so topic "Tea"
            // shows as "# Tea #". With no topic and a group id matching neither check, no text is
            // set, but the view is still made visible below with its layout text.
            if (TextUtils.isEmpty(mLeisurelyGroupLookBean.getBlendTopic())) {
                // 无话题时按群类型显示标签
                if (StringUtils.isOnlookersGroup(mLeisurelyGroupLookBean.getGroupId())) {// 可被围观
                    mViewBinding.tvLeisurelyLookTopicName.setText("可被围观");
                } else if (StringUtils.isBlendGroup(mLeisurelyGroupLookBean.getGroupId())) {// 交融中
                    mViewBinding.tvLeisurelyLookTopicName.setText("交融中");
                }
            } else {
                mViewBinding.tvLeisurelyLookTopicName.setText("# " + mLeisurelyGroupLookBean.getBlendTopic() + " #");
            }
            mViewBinding.tvLeisurelyLookTopicName.setVisibility(View.VISIBLE);

            // The avatars use the same group-id checks. An onlookers group shows one avatar, and a
            // blend group shows the claimer's avatar on the left and the accepting group's on the
            // right; any other id shows none.
            if (StringUtils.isOnlookersGroup(mLeisurelyGroupLookBean.getGroupId())) {
                GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(mLeisurelyGroupLookBean.getGroupAvatar()), mViewBinding.rivOnlookerGroupAvatar);
                mViewBinding.rivOnlookerGroupAvatar.setVisibility(View.VISIBLE);
            } else if (StringUtils.isBlendGroup(mLeisurelyGroupLookBean.getGroupId())) {
                GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(mLeisurelyGroupLookBean.getClaimerGroupAvatar()), mViewBinding.rivLeftGroupAvatar);
                GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(mLeisurelyGroupLookBean.getAcceptGroupAvatar()), mViewBinding.rivRightGroupAvatar);
                mViewBinding.rivLeftGroupAvatar.setVisibility(View.VISIBLE);
                mViewBinding.rivRightGroupAvatar.setVisibility(View.VISIBLE);
            }
            // 聊天内容
            Bundle bundle = new Bundle();
            // The chat arguments are the group conversation type, the group id and name as id and
            // title, message type 0, and the list flag set to true.
            bundle.putInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP); // type
            bundle.putString("KEY_BUNDLE_CHAT_ID", mLeisurelyGroupLookBean.getGroupId());
            bundle.putString("KEY_BUNDLE_CHAT_TITLE", mLeisurelyGroupLookBean.getGroupName());
            bundle.putInt("KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE", 0);
            bundle.putBoolean("KEY_BUNDLE_LEISURELY_CHAT_LIST", true);
            Gson gson = new Gson();
            // The recent messages are serialized and stored in CacheUtil under the list key with
            // the group id appended, so group "g1" uses "KEY_BUNDLE_LEISURELY_CHAT_LISTg1"; this
            // happens before the chat fragment is created.
            String json = gson.toJson(mLeisurelyGroupLookBean.getRecentMsgContentList());
            CacheUtil.getInstance().insert("KEY_BUNDLE_LEISURELY_CHAT_LIST" + mLeisurelyGroupLookBean.getGroupId(), json);
            ChatFragment chatFragment = ChatFragment.newInstance(bundle);
            chatFragment.setErrorCallBack(new OnAdapterItemListener() {
                @Override
                public void onItemClickListener(View view, int position, Object object) {
                    // The position argument carries an error code here, not a list index.
                    LogUtil.d("chatFragment----setErrorCallBack=position=" + position);
                    // 10006 / 10007: 围观已结束
                    if (position == 10006 || position == 10007) {
                        mOnLookerEnd = true;
                    }
                }
            });
            // replace swaps out any chat fragment already in the container, so repeated initData
            // calls leave only one. commitAllowingStateLoss avoids the exception a plain commit
            // throws after the host state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(mViewBinding.flLeisurelyLookChatContainer.getId(), chatFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void initListener() {
        //进入围观详情页
        mViewBinding.clEnterLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bean there is no group to open.
                if (mLeisurelyGroupLookBean == null) {
                    return;
                }
                if (mOnLookerEnd) {
                    // Content type 2 opens the chat-end screen and any other value opens the
                    // mix-end screen; both screens receive only the group id.
                    if (mLeisurelyGroupLookBean.getContentType() == 2) {
                            ARouter.getInstance().build("/teamleisurely/ui/OnlookerGroupChatEndActivity")
                                    .withString("groupId", mLeisurelyGroupLookBean.getGroupId())
                                    .navigation();
                    } else {
                        ARouter.getInstance().build("/teamleisurely/ui/OnlookerGroupMixEndActivity")
                                .withString("groupId", mLeisurelyGroupLookBean.getGroupId())
                                .navigation();
                    }
                    // Disables the transition animation for the end screen started just above.
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    // While onlooking has not ended, the detail container receives the content
                    // type under KEY_GROUP_LOOK_TYPE together with the group id.
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/LeisurelyChatLookDetailContainerActivity")
                            .withInt("KEY_GROUP_LOOK_TYPE", mLeisurelyGroupLookBean.getContentType())
                            .withString("groupId", mLeisurelyGroupLookBean.getGroupId())
                            .navigation();
                }
            }
        });
    }

}
