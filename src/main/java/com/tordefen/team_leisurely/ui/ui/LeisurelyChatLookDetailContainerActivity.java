/*
 * Hosts a group chat opened either for a mixed pair of groups (type 1) or for a single group look
 * (type 2). On init it joins the IM group. Only after the join succeeds, or the user is already a
 * member, does it show the container, request the detail data, embed the chat fragment and listen
 * for the group being dismissed. Detail responses arrive through the contract view callbacks,
 * which store the bean that the like, comment and group-name buttons then read. Likes are shown
 * before the server answers and rolled back on failure, while comment counts follow events. On
 * destroy the page detaches its listeners and quits the group unless a mix side was joined.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.popoup.CommonShareAndReportPop;
import com.tordefen.team_chat.ui.ChatFragment;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityLeisurelyChatLookContainerBinding;
import com.tordefen.team_leisurely.databinding.IncludeLeisurelyBottomLayoutBinding;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyChatLookDetailContract;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyChatLookDetailPresenter;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyPraisePresenter;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闲逛群聊群图、混搭群聊群图容器页面
 */
public class LeisurelyChatLookDetailContainerActivity
        extends BaseViewBindingActivity<LeisurelyChatLookDetailPresenter, ActivityLeisurelyChatLookContainerBinding>
        implements LeisurelyChatLookDetailContract.View, LeisurelyPraiseContract.View {

    /**
     * 该页面的群数据类型：1是混搭，2是群图
     */
    @Autowired(name = "KEY_GROUP_LOOK_TYPE")
    public int mGroupLookType;

    /**
     * 该页面的groupId
     */
    @Autowired(name = "groupId")
    public String mGroupId;
    /**
     * 底部点赞评论栏绑定对象
     */
    private IncludeLeisurelyBottomLayoutBinding mIncludeLeisurelyBottomLayoutBinding;

    /**
     * 混搭群图的数据
     */
    private GroupMixBean mGroupMixBean;

    /**
     * 群图的数据
     */
    private GroupLookBean mGroupLookBean;
    /**
     * 点赞presenter
     */
    private LeisurelyPraisePresenter mLeisurelyPraisePresenter;
    /**
     * 是否需要退群
     */
    private boolean mNeedExitGroupOnDestroy = true;
    /**
     * 群监听群解散回调对象
     */
    private V2TIMGroupListener mV2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            // The callback carries the dismissed group's id, and only a match with this page's
            // group leads to the end page and the sign-out broadcast.
            if (TextUtils.equals(groupID, mGroupId)) {
                goOnlookerEndUI();
                SignOutGroupEvent signOutGroupEvent = new SignOutGroupEvent();
                signOutGroupEvent.setGroupId(groupID);
                // Type 1 maps to the blend type and every other value maps to onlookers.
                signOutGroupEvent.setType(mGroupLookType == 1 ? ChatGroupInfo.GROUP_TYPE_BLEND : ChatGroupInfo.GROUP_TYPE_ONLOOKERS);
                EventBusUtils.getIntance().eventSendMsg(signOutGroupEvent);
            }
        }
    };

    @Override
    public ActivityLeisurelyChatLookContainerBinding getViewBinding() {
        return ActivityLeisurelyChatLookContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LeisurelyChatLookDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // The group listener and EventBus subscription are detached first, so no dismissal or
        // event callback reaches this activity while it is being torn down.
        V2TIMManager.getInstance().removeGroupListener(mV2TIMGroupListener);
        EventBusUtils.getIntance().unregister(this);
        // This starts true and only the mix-page paths clear it, so a group-look page always
        // quits on exit.
        if (mNeedExitGroupOnDestroy) {
            //不需要退群的场景不退群：混搭群图中已加入其中一个群。
            V2TIMManager.getInstance().quitGroup(mGroupId, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.d("闲游----退团onSuccess");
                    // The quit is announced with the leisurely-quit type, unlike the dismissal
                    // path, which tags the event with the blend or onlookers type.
                    SignOutGroupEvent signOutGroupEvent = new SignOutGroupEvent();
                    signOutGroupEvent.setType(ChatGroupInfo.GROUP_TYPE_LEISURELY_QUIT);
                    signOutGroupEvent.setGroupId(mGroupId);
                    EventBusUtils.getIntance().eventSendMsg(signOutGroupEvent);
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed quit is only logged, because the page is already closing.
                    LogUtil.d("闲游----退团onError---i=" + code + ",s=" + desc);
                }
            });
        }
    }

    /**
     * Left empty: data loading waits for the group join started in init rather than running here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void init() {
        //注册eventBus
        EventBusUtils.getIntance().register(this);
        //底部点赞评论栏
        mIncludeLeisurelyBottomLayoutBinding = IncludeLeisurelyBottomLayoutBinding.bind(mViewBinding.getRoot());
        //点赞请求的presenter构建
        mLeisurelyPraisePresenter = new LeisurelyPraisePresenter(this);
        // 群图的时候要隐藏右侧群聊的标签
        if (isOnLookGroupType()) {
            mViewBinding.llRightGroupName.setVisibility(View.GONE);
        }

        //加入群，加入群成功后要显示子fragment。这里加入群
        LogUtil.d("joinGroup---groupId---" + mGroupId);
        // Everything else on the page waits for this callback: the container is made visible, and
        // the detail request and chat fragment start, only from startLoadData.
        V2TIMManager.getInstance().joinGroup(mGroupId, "joinGroup", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("joinGroup---onSuccess---groupId---" + mGroupId);
                startLoadData();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.d("joinGroup---err---code=" + code + ",msg=" + desc);
                if (code == 10013) { // 已经在群里面，直接加载数据
                    startLoadData();
                } else if (code == 10010 || code == 10015) {//群组不存在/群组已解散
                    // At this point no detail request has run yet, so the bean handed to the end
                    // page is still null.
                    goOnlookerEndUI();
                } else if (code == 10038) {//群成员数量超过限制
                    ToastUtil.showShort("群成员数量超过限制");
                    finish();
                } else {
                    //其它情况，提示失败并关闭页面
                    ToastUtil.showShort("获取失败");
                    finish();
                }
            }
        });
    }

    /**
     * 进行接口拉取数据+创建子fragment
     */
    private void startLoadData() {
        mViewBinding.clChatLookContainerRoot.setVisibility(View.VISIBLE);
        loadGroupDataInfo();
        // The chat title is passed empty; the group names shown on the page come from the detail
        // response instead.
        loadChatFragment(mGroupId, "");
        //设置群监听
        setGroupListener();
    }

    /**
     * 设置群监听
     */
    private void setGroupListener() {
        // Added only after the join has succeeded; destroy removes it again.
        V2TIMManager.getInstance().addGroupListener(mV2TIMGroupListener);
    }

    /**
     * 跳转到围观群图+混搭群的结束页面
     */
    private void goOnlookerEndUI() {
        // The end page receives whichever bean matches the page type, and that bean may still be
        // null if the detail response has not arrived.
        if (isOnLookGroupType()) {
            //群图的是OnlookerGroupChatEndActivity
            ARouter.getInstance().build("/teamleisurely/ui/OnlookerGroupChatEndActivity")
                    .withSerializable("groupLookBean", mGroupLookBean)
                    .withString("groupId", mGroupId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/teamleisurely/ui/OnlookerGroupMixEndActivity")
                    .withSerializable("groupLookBean", mGroupMixBean)
                    .withString("groupId", mGroupId)
                    .navigation();
        }
        // With both animations set to zero the end page appears in place of this one, and finish
        // removes this page so back does not return to it.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 功能描述: 加载聊天子fragment
     *
     * @param groupId 聊天群id
     * @param title   聊天群title
     */
    void loadChatFragment(String groupId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP);
        bundle.putString("KEY_BUNDLE_CHAT_ID", groupId);
        bundle.putString("KEY_BUNDLE_CHAT_TITLE", title);
        bundle.putInt("KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE", 1);
        ChatFragment chatFragment = ChatFragment.newInstance(bundle);
        // The fragment reports errors through the item-click callback, with the error code carried
        // in the position argument.
        chatFragment.setErrorCallBack(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View view, int position, Object data) {
                LogUtil.d("chatFragment----setErrorCallBack=position=" + position);
                //这些错误码都需要跳结束页面
                if (position == 10006 || position == 10007 || position == 3000) {
                    goOnlookerEndUI();
                }
            }
        });
        // replace keeps at most one chat fragment in the container, and commitAllowingStateLoss
        // lets the commit go through even if the join callback arrives after the activity state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(mViewBinding.flLeisurelyLookChatDetailContainer.getId(), chatFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 功能描述: 加载群图详情的群数据信息
     */
    private void loadGroupDataInfo() {
        //发起请求拿到群详情数据
        Map<String, Object> objectMap = RequestBodyGenerate.getMap();
        objectMap.put("groupId", mGroupId);
        // A type other than 1 or 2 sends no request, so neither bean is ever stored and the like
        // and group-name buttons do nothing.
        if (mGroupLookType == 1) {
            //发起混搭接口请求拿到mGroupMixBean数据
            mPresenter.requestOnMixGroupDetailApi(objectMap);
        } else if (mGroupLookType == 2) {
            //发起群图接口请求拿到mGroupLookBean数据
            mPresenter.requestOnLookGroupDetailApi(objectMap);
        }
    }

    /**
     * 发起点赞和取消点赞请求
     */
    private void requestPraiseApi(boolean isRemove) {
        Map<String, Object> objectMap = RequestBodyGenerate.getMap();
        objectMap.put("groupId", mGroupId);
        objectMap.put("type", mGroupLookType);
        objectMap.put("userId", CacheUtil.getInstance().getUserId());
        objectMap.put("isScreen", false);
        // isRemove is true when the user already has a praise record, so a tap on a liked item
        // removes the like and a tap on an unliked item saves one.
        if (isRemove) {
            mLeisurelyPraisePresenter.requestRemovePraiseApi(objectMap);
        } else {
            mLeisurelyPraisePresenter.requestSavePraiseApi(objectMap);
        }
    }

    /**
     * 判断当前是否是闲逛主页群图数据
     *
     * @return 是否是群图数据
     */
    private boolean isOnLookGroupType() {
        //1： 混搭， 2： 群图
        return mGroupLookType == 2;
    }

    @Override
    public void initListener() {
        //点赞
        mIncludeLeisurelyBottomLayoutBinding.tvLeisurelyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the detail response for this page's type has stored its
                // bean.
                if (!isOnLookGroupType() && mGroupMixBean == null) {
                    return;
                }
                if (isOnLookGroupType() && mGroupLookBean == null) {
                    return;
                }
                GroupBean praiseBean = isOnLookGroupType() ? mGroupLookBean : mGroupMixBean;
                // The loading flag on the bean blocks repeated taps until a success or fail
                // callback clears it.
                if (praiseBean.isRequestPraiseLoading()) {
                    return;
                }
                praiseBean.setRequestPraiseLoading(true);
                // The save-or-remove choice reads the praise record before refreshPraiseState
                // flips it, so this order must stay. For example, with a liked item at 10 likes,
                // the remove request is sent and the display drops to 9 without waiting for the
                // server.
                requestPraiseApi(isOnLookGroupType() ? mGroupLookBean.getSwimPraiseVo() != null : mGroupMixBean.getSwimPraiseVo() != null);
                refreshPraiseState();
            }
        });

        //评论
        mIncludeLeisurelyBottomLayoutBinding.tvLeisurelyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires this route to resolve to a BottomSheetDialogFragment, and the
                // comment sheet receives the page type as its comment type.
                BottomSheetDialogFragment commentBtmSheetDialog = (BottomSheetDialogFragment) ARouter.getInstance()
                        .build("/teamleisurely/ui/TeamCommentFragment")
                        .withString("groupId", mGroupId)
                        .withInt("KEY_COMMENT_TYPE", mGroupLookType)
                        .navigation();
                commentBtmSheetDialog.show(
                        getSupportFragmentManager(), "dialog"
                );
            }
        });

        //更多
        mIncludeLeisurelyBottomLayoutBinding.ivLeisurelyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePop();
            }
        });
        //返回
        mViewBinding.ivLeisurelyDetailLookClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //左侧群聊名称点击
        mViewBinding.llLeftGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //群图要跳applyAddGroupDialog页面
                if (isOnLookGroupType() && mGroupLookBean != null) {
                    if (mGroupLookBean.getRebaseGroupVo() != null) {
                        ARouter.getInstance().build("/teamleisurely/ui/ApplyAddGroupDialogActivity")
                                .withSerializable("KEY_GROUP_BEAN", mGroupLookBean.getRebaseGroupVo())
                                .withBoolean("needLandOrientation", false)
                                .navigation();
                    }
                } else if (!isOnLookGroupType() && mGroupMixBean != null) {
                    //混搭要跳applyAddGroupDialog页面
                    if (getLeftGroup(mGroupMixBean) != null) {
                        ARouter.getInstance().build("/teamleisurely/ui/ApplyAddGroupDialogActivity")
                                .withSerializable("KEY_GROUP_BEAN", getLeftGroup(mGroupMixBean))
                                .withBoolean("needLandOrientation", false)
                                .navigation();
                    }
                }
            }
        });
        //右侧群聊名称点击
        mViewBinding.llRightGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right side acts only on the mix page; on the look page init hides it.
                if (!isOnLookGroupType() && mGroupMixBean != null) {
                    //混搭要跳applyAddGroupDialog页面
                    if (getRightGroup(mGroupMixBean) != null) {
                        ARouter.getInstance().build("/teamleisurely/ui/ApplyAddGroupDialogActivity")
                                .withSerializable("KEY_GROUP_BEAN", getRightGroup(mGroupMixBean))
                                .withBoolean("needLandOrientation", false)
                                .navigation();
                    }
                }

            }
        });

    }

    /**
     * 展示分享和举报弹窗
     */
    private void showMorePop() {
        //分享+举报popUpWindow
        new CommonShareAndReportPop(this, new CommonShareAndReportPop.OnCallback() {
            @Override
            public void onShareClick() {
                // Share and report both receive this page's group id.
                showSharePop(5, mGroupId);
            }

            @Override
            public void onReportClick() {
                jump2ReportUI(mGroupId, 1);
            }

            // Cancel and not-interested need no action on this page.
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onNoInteresting() {
            }
        });
    }
    /**
     * 点击不感兴趣请求成功回调
     */
    @Override
    public void onRequestNoInterestingSuccess(String lookNotInterestedVoBean) {
    }

    @Override
    public void showOnLookGroupView(GroupLookBean groupLookBean) {
        // A response that arrives after finish has begun is skipped, so the views of a closing
        // page are not filled.
        if (isFinishing()) {
            return;
        }
        setStatusWithChangeBackground(false);
        //只有群图显示左侧群
        mViewBinding.llLeftGroupName.setVisibility(View.VISIBLE);
        //同时赋初值
        this.mGroupLookBean = groupLookBean;
        mViewBinding.tvLeftGroupName.setText(groupLookBean.getGroupName());
        GrideUtils.getInstance().loadImageAvatarGroup(
                TeamCommonUtil.getFullImageUrl(groupLookBean.getAvatar()), mViewBinding.ivLeftGroupAvatar);
        //点赞+评论
        setPraiseAndComment(groupLookBean.getPraiseAmount(), groupLookBean.getSwimPraiseVo(), groupLookBean.getCommentAmount());
    }

    /**
     * 显示点赞+评论
     *
     * @param praiseAmount  点赞数
     * @param swimPraiseVo  点赞信息
     * @param commentAmount 评论数
     */
    private void setPraiseAndComment(int praiseAmount, LeisurelyListItemBean.PraiseBean swimPraiseVo, int commentAmount) {
        // The like icon reflects only whether a praise record exists, not the count, so a count of
        // 0 with a record still shows as liked.
        mIncludeLeisurelyBottomLayoutBinding.tvLeisurelyLike.setText(TeamCommonUtil.number2String(praiseAmount));
        mIncludeLeisurelyBottomLayoutBinding.tvLeisurelyComment.setText(TeamCommonUtil.number2String(commentAmount));
        mIncludeLeisurelyBottomLayoutBinding.tvLeisurelyLike.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(
                        swimPraiseVo != null ? R.drawable.team_comm_like : R.drawable.team_comm_nolike),
                null, null, null
        );
    }

    @Override
    public void showOnMixGroupView(GroupMixBean groupMixBean) {
        if (isFinishing()) {
            return;
        }
        setStatusWithChangeBackground(false);
        //左右群都需要显示
        mViewBinding.llLeftGroupName.setVisibility(View.VISIBLE);
        mViewBinding.llRightGroupName.setVisibility(View.VISIBLE);
        //同时赋初值
        this.mGroupMixBean = groupMixBean;

        // Both sides use the same ordering rule, so the join check below sees both groups
        // whichever side was joined. The flag is only ever cleared and never set back to true.
        GroupBean leftGroup = getLeftGroup(groupMixBean);
        GroupBean rightGroup = getRightGroup(groupMixBean);
        //返回时默认退出混搭群聊，但如果已加入其中一个群，就不能退出
        if (leftGroup != null && leftGroup.isJoin() == 1) {//左侧群已加入，不需要退群
            mNeedExitGroupOnDestroy = false;
        } else if (rightGroup != null && rightGroup.isJoin() == 1) {//右侧群已加入，不需要退群
            mNeedExitGroupOnDestroy = false;
        }

        // The left name and avatar use the same group that a tap on the left side opens, and the
        // right side below does the same for its group.
        mViewBinding.tvLeftGroupName.setText(leftGroup.getGroupName());
        GrideUtils.getInstance().loadImageAvatarGroup(
                TeamCommonUtil.getFullImageUrl(leftGroup.getAvatar()), mViewBinding.ivLeftGroupAvatar);

        mViewBinding.tvRightGroupName.setText(rightGroup.getGroupName());
        GrideUtils.getInstance().loadImageAvatarGroup(
                TeamCommonUtil.getFullImageUrl(rightGroup.getAvatar()), mViewBinding.ivRightGroupAvatar);
        //点赞+评论
        setPraiseAndComment(groupMixBean.getPraiseAmount(), groupMixBean.getSwimPraiseVo(), groupMixBean.getCommentAmount());
    }

    /**
     * 返回混搭群右侧群，已加入优先
     *
     * @param groupMixBean 混搭群
     * @return 群
     */
    private GroupBean getRightGroup(GroupMixBean groupMixBean) {
        // If the claimer group is joined (1) and the accept group is not, the claimer goes right
        // and the accept group left. In every other case, including both joined or neither joined,
        // the accept group stays right.
        if (groupMixBean != null) {
            if (groupMixBean.getClaimerGroup().isJoin() == 1
                    && groupMixBean.getAcceptGroup().isJoin() != 1) {
                return groupMixBean.getClaimerGroup();
            } else {
                return groupMixBean.getAcceptGroup();
            }
        } else {
            return null;
        }
    }

    /**
     * 返回混搭群左侧群
     *
     * @param groupMixBean 混搭群
     * @return 群
     */
    private GroupBean getLeftGroup(GroupMixBean groupMixBean) {
        // Mirror of getRightGroup: for the same bean it returns the other of the two groups, so a
        // joined group is moved to the right whenever only it is joined.
        if (groupMixBean != null) {
            if (groupMixBean.getClaimerGroup().isJoin() == 1
                    && groupMixBean.getAcceptGroup().isJoin() != 1) {
                return groupMixBean.getAcceptGroup();
            } else {
                return groupMixBean.getClaimerGroup();
            }
        } else {
            return null;
        }
    }

    @Override
    public void onSavePraiseSuccess() {
        // Success only clears the loading flag; the count and icon already changed on tap are
        // kept.
        if (isOnLookGroupType()) {
            mGroupLookBean.setRequestPraiseLoading(false);
        } else {
            mGroupMixBean.setRequestPraiseLoading(false);
        }
    }

    @Override
    public void onSavePraiseFail(boolean needRequest) {
        // Undoes the like shown on tap. For example, 11 shown after a tap from 10 goes back to 10,
        // and the icon returns to unliked.
        if (isOnLookGroupType()) {
            mGroupLookBean.setRequestPraiseLoading(false);
            mGroupLookBean.setPraiseAmount(mGroupLookBean.getPraiseAmount() - 1);
            mGroupLookBean.setSwimPraiseVo(null);
            //点赞+评论
            setPraiseAndComment(mGroupLookBean.getPraiseAmount(), mGroupLookBean.getSwimPraiseVo(), mGroupLookBean.getCommentAmount());
        } else {
            mGroupMixBean.setRequestPraiseLoading(false);
            mGroupMixBean.setPraiseAmount(mGroupMixBean.getPraiseAmount() - 1);
            mGroupMixBean.setSwimPraiseVo(null);
            //点赞+评论
            setPraiseAndComment(mGroupMixBean.getPraiseAmount(), mGroupMixBean.getSwimPraiseVo(), mGroupMixBean.getCommentAmount());
        }
    }

    /**
     * 申请加群成功后更新对应群的加入状态
     *
     * @param applyAddGroupEvent 申请加群成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAddGroupSuccessEvent(ApplyAddGroupEvent applyAddGroupEvent) {
        // For either type, the joined state set here is 2 when the group requires approval and 1
        // when it does not. On the look page the event's group id is not compared.
        if (isOnLookGroupType()) {
            //群图
            mGroupLookBean.getRebaseGroupVo().setJoin(mGroupLookBean.getRebaseGroupVo().needJoinApprove() ? 2 : 1);
        } else {//混搭群图
            // Only the side whose id matches the event changes. mNeedExitGroupOnDestroy is
            // cleared once a side is joined.
            if (TextUtils.equals(mGroupMixBean.getAcceptGroup().getGroupId(), applyAddGroupEvent.getGroupId())) {
                //申请的是接受方群
                mGroupMixBean.getAcceptGroup().setJoin(mGroupMixBean.getAcceptGroup().needJoinApprove() ? 2 : 1);
            } else if (TextUtils.equals(mGroupMixBean.getClaimerGroup().getGroupId(), applyAddGroupEvent.getGroupId())) {
                //申请的是发起方群
                mGroupMixBean.getClaimerGroup().setJoin(mGroupMixBean.getClaimerGroup().needJoinApprove() ? 2 : 1);
            }
            // A pending approval (2) leaves the flag set, so the page still quits the group on
            // exit until one side is joined outright.
            if (mGroupMixBean.getAcceptGroup().isJoin() == 1 || mGroupMixBean.getClaimerGroup().isJoin() == 1) {
                mNeedExitGroupOnDestroy = false;
            }
        }
    }

    /**
     * 评论/取消评论数事件事件刷新
     *
     * @param commentNumberEvent 评论事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentAmountEventReceive(CommentNumberEvent commentNumberEvent) {
        // The count moves by one per event: up when isAdd is set, down otherwise.
        if (commentNumberEvent == null) {
            return;
        }
        //必须是闲逛群图发送的
        if (!commentNumberEvent.isLeisurelyLook) {
            return;
        }
        //同步评论数
        if (!isOnLookGroupType() && mGroupMixBean != null) {//混搭群
            mGroupMixBean.setCommentAmount(mGroupMixBean.getCommentAmount() + (commentNumberEvent.isAdd ? 1 : -1));
            //点赞+评论
            setPraiseAndComment(mGroupMixBean.getPraiseAmount(), mGroupMixBean.getSwimPraiseVo(), mGroupMixBean.getCommentAmount());
        } else if (isOnLookGroupType() && mGroupLookBean != null) {//群图
            mGroupLookBean.setCommentAmount(mGroupLookBean.getCommentAmount() + (commentNumberEvent.isAdd ? 1 : -1));
            //点赞+评论
            setPraiseAndComment(mGroupLookBean.getPraiseAmount(), mGroupLookBean.getSwimPraiseVo(), mGroupLookBean.getCommentAmount());
        }
    }

    @Override
    public void onRemovePraiseSuccess() {
        // Success only clears the loading flag, keeping the lowered count shown on tap.
        if (isOnLookGroupType()) {
            mGroupLookBean.setRequestPraiseLoading(false);
        } else {
            mGroupMixBean.setRequestPraiseLoading(false);
        }
    }

    @Override
    public void onRemovePraiseFail(boolean needRequest) {
        // Restores the like removed on tap. For example, 9 goes back to 10, and an empty
        // PraiseBean is enough because only its presence is checked.
        if (isOnLookGroupType()) {
            mGroupLookBean.setRequestPraiseLoading(false);
            mGroupLookBean.setPraiseAmount(mGroupLookBean.getPraiseAmount() + 1);
            mGroupLookBean.setSwimPraiseVo(new LeisurelyListItemBean.PraiseBean());
            //点赞+评论
            setPraiseAndComment(mGroupLookBean.getPraiseAmount(), mGroupLookBean.getSwimPraiseVo(), mGroupLookBean.getCommentAmount());
        } else {
            mGroupMixBean.setRequestPraiseLoading(false);
            mGroupMixBean.setPraiseAmount(mGroupMixBean.getPraiseAmount() + 1);
            mGroupMixBean.setSwimPraiseVo(new LeisurelyListItemBean.PraiseBean());
            //点赞+评论
            setPraiseAndComment(mGroupMixBean.getPraiseAmount(), mGroupMixBean.getSwimPraiseVo(), mGroupMixBean.getCommentAmount());
        }
    }

    /**
     * 刷新点赞状态：点赞或者取消点赞
     */
    private void refreshPraiseState() {
        // Toggles the like locally. With no praise record and 10 likes, the count becomes 11 with
        // a placeholder record; with a record and 10 likes, it becomes 9 and the record is
        // cleared. The fail callbacks apply the inverse.
        if (isOnLookGroupType()) {
            //群点赞模式
            if (mGroupLookBean.getSwimPraiseVo() == null) {//本来未点赞，+1
                mGroupLookBean.setPraiseAmount(mGroupLookBean.getPraiseAmount() + 1);
                mGroupLookBean.setSwimPraiseVo(new LeisurelyListItemBean.PraiseBean());
            } else {
                mGroupLookBean.setPraiseAmount(mGroupLookBean.getPraiseAmount() - 1);
                mGroupLookBean.setSwimPraiseVo(null);
            }
            //点赞+评论
            setPraiseAndComment(mGroupLookBean.getPraiseAmount(), mGroupLookBean.getSwimPraiseVo(), mGroupLookBean.getCommentAmount());
        } else {
            if (mGroupMixBean.getSwimPraiseVo() == null) {//本来未点赞，+1
                mGroupMixBean.setPraiseAmount(mGroupMixBean.getPraiseAmount() + 1);
                mGroupMixBean.setSwimPraiseVo(new LeisurelyListItemBean.PraiseBean());
            } else {
                mGroupMixBean.setPraiseAmount(mGroupMixBean.getPraiseAmount() - 1);
                mGroupMixBean.setSwimPraiseVo(null);
            }
            //点赞+评论
            setPraiseAndComment(mGroupMixBean.getPraiseAmount(), mGroupMixBean.getSwimPraiseVo(), mGroupMixBean.getCommentAmount());
        }
    }

}
