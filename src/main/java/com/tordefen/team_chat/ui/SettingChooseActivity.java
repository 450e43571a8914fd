/*
 * Lets the user pick either friends to invite into a group or group members to remove; which mode
 * applies depends on whether the launch bundle has a friendInfo key. Candidates load through the
 * presenter into friendDefaultAdapter. Each check or uncheck is mirrored into the horizontal
 * friendOnAdapter strip, and the submit button reads only that strip. On submit the picks are
 * packed into a RecommendBody, RemoveBlendBody or DeleteBody, or just a charge-join flag, and
 * returned in the result intent. In friend mode for a default group a charge query is also sent; a
 * charge state of 1 makes submit send each picked friend an invitation message.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_chat.adapter.SettingChooseAdapter;
import com.tordefen.team_chat.adapter.SettingChooseOnAdapter;
import com.tordefen.team_chat.bean.SettingChooseBean;
import com.tordefen.team_chat.contract.SettingChooseContract;
import com.tordefen.team_chat.databinding.ActivitySettingChooseBinding;
import com.tordefen.team_chat.presenter.SettingChoosePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择好友邀请入团，或选择要移除的团成员
 */
public class SettingChooseActivity extends BaseViewBindingActivity<SettingChoosePresenter,
        ActivitySettingChooseBinding> implements SettingChooseContract.IView,
        OnRefreshLoadMoreListener {

    private String groupId;
    private static final String TAG = SettingChooseActivity.class
            .getName();
    /**
     * The user's own role in the group, read from the bundle in removal mode and forwarded with
     * every member query.
     */
    private boolean isAdmin, isOwner;
    /**
     * Used only as the denominator in the submit label.
     */
    private int MAX_MEMBER = 10;
    private SettingChooseAdapter friendDefaultAdapter;
    private SettingChooseOnAdapter friendOnAdapter;
    /**
     * Read from the bundle in removal mode; on submit it chooses a RemoveBlendBody carrying
     * blendGroupId over a plain DeleteBody.
     */
    private boolean isBleand;
    private String blendGroupId;
    /**
     * Assigned only when the groupId key exists; used to test whether the group counts as a
     * default group.
     */
    private String originalGroupId;
    /**
     * Default to empty strings and are used only in the invitation message payload.
     */
    private String groupAvatar = "";
    private String groupName = "";
    /**
     * Set by onSnsChargeSuccess. When true, submit sends the invitations itself and returns only a
     * flag instead of the member list.
     */
    private boolean isChargeJoin = false;

    @Override
    public ActivitySettingChooseBinding getViewBinding() {
        return ActivitySettingChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Stored in the inherited bundle field, which initData and isFriend read later.
        bundle = this.getIntent().getExtras();
        mPresenter = new SettingChoosePresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        mPresenter.removeHandlerMessage();
    }

    @Override
    public void init() {
        // The vertical list holds the candidates and the horizontal strip holds the current picks.
        mViewBinding.rvSettingChooseDefault.setLayoutManager(new LinearLayoutManager(this));
        friendDefaultAdapter = new SettingChooseAdapter();
        mViewBinding.rvSettingChooseDefault.setAdapter(friendDefaultAdapter);
        //已选中联系
        friendOnAdapter = new SettingChooseOnAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvSettingChooseOn.setLayoutManager(layoutManager);
        mViewBinding.rvSettingChooseOn.setAdapter(friendOnAdapter);
    }

    @Override
    public void initData() {

        // With no extras nothing is requested and the list stays empty.
        if (bundle != null) {
            groupId = bundle.getString("groupId");
            if (bundle.containsKey("groupId")) {
                originalGroupId = bundle.getString("groupId");
            }
            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName");
            }
            if (bundle.containsKey("groupAvatar")) {
                groupAvatar = bundle.getString("groupAvatar");
            }
            if (isFriend()) {
                mViewBinding.ctbChoose.setTitleText("选择好友");
                // The charge query is sent only when StringUtils.isDefaultGroup accepts the group;
                // otherwise isChargeJoin stays false.
                if (StringUtils.isDefaultGroup(originalGroupId)) {
                    mPresenter.requestSnsCharge(params());

                }
                requestFriend();
            } else {
                // Each flag is read only if its key is present, so absent keys leave false or
                // null.
                if (bundle.containsKey("KEY_BUNDLE_IS_BLEAND")) {
                    isBleand = bundle.getBoolean("KEY_BUNDLE_IS_BLEAND");
                }
                if (bundle.containsKey("KEY_BUNDLE_BLEND_GROUPID")) {
                    blendGroupId = bundle.getString("KEY_BUNDLE_BLEND_GROUPID");
                }
                if (bundle.containsKey("KEY_BUNDLE_IS_OWNER")) {
                    isOwner = bundle.getBoolean("KEY_BUNDLE_IS_OWNER");
                    LogUtil.d(TAG, "自己在本团的职务是群主：" + isOwner);
                }

                if (bundle.containsKey("KEY_BUNDLE_IS_ADMIN")) {
                    isAdmin = bundle.getBoolean("KEY_BUNDLE_IS_ADMIN");
                    LogUtil.d(TAG, "自己在本团的职务是管理员：" + isAdmin);
                }
                mViewBinding.ctbChoose.setTitleText("移除团成员");
                // Loads the first page, with the refresh flag true.
                getGroupMemberList(true);
            }
        }

    }

    @Override
    public void initListener() {
        mViewBinding.ctbChoose.setBackListener(v -> finish());
        // Both gestures start disabled; a non-empty member page turns load-more on in the success
        // callbacks.
        mViewBinding.srlChoose.setEnableRefresh(false);
        mViewBinding.srlChoose.setEnableLoadMore(false);
        mViewBinding.srlChoose.setOnRefreshLoadMoreListener(this);

        //勾选或取消勾选时同步已选列表
        friendDefaultAdapter.setCallBack((position, isCheckency, bean) -> {
            LogUtil.d(TAG, "friendDefaultAdapter click");
            if (isCheckency) {
                friendOnAdapter.addData(bean);
            } else {
                if (friendOnAdapter.getData().size() > 0) {
                    for (int i = 0; i < friendOnAdapter.getData().size(); i++) {
                        SettingChooseBean noMemberBean = friendOnAdapter.getData().get(i);
                        if (bean.getUserId().equals(noMemberBean.getUserId())) {
                            friendOnAdapter.remove(i);
                            break;
                        }
                    }
                }
            }
            StringBuffer buffer = new StringBuffer().append("完成(")
                    .append(friendOnAdapter.getData().size()).append("/")
                    .append(MAX_MEMBER).append(")");
            mViewBinding.tvChooseSubmit.setText(buffer.toString());
            mViewBinding.tvChooseSubmit.setEnabled(friendOnAdapter.getData().size() > 0);
        });

        // Builds MemberInfo objects for inviting and a plain id list for removal from the same
        // strip entries.
        mViewBinding.tvChooseSubmit.setOnClickListener(v -> {

            List<MemberInfo> data = new ArrayList<>();
            List<String> removeData = new ArrayList<>();
            for (SettingChooseBean bean : friendOnAdapter.getData()) {
                MemberInfo member = new MemberInfo();
                member.setMemberAccount(bean.getUserId());
                member.setMemberUrl(bean.getUrl());
                member.setUserName(bean.getName());
                data.add(member);
                removeData.add(bean.getUserId());
                // In charge-join mode each picked friend is messaged while it is converted; the
                // send results are ignored.
                if (isChargeJoin) {
                    sendMessageToFriend(member.getMemberAccount());
                }

            }
            Bundle bundle = new Bundle();
            // Always added, with the key itself as the value, whatever the mode.
            bundle.putString("KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY",
                    "KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY");
            if (isFriend()) {
                RecommendBody recommendBody = new RecommendBody();
                recommendBody.setMemberList(data);
                // In charge-join mode only the flag is returned and the RecommendBody is left out.
                if (isChargeJoin) {
                    bundle.putBoolean("KEY_BUNDLE_IS_CHARGE_JOIN", isChargeJoin);
                } else {
                    bundle.putSerializable(RecommendBody.class.getName(), recommendBody);
                }
            } else {
                // The blend case sends both the source groupId and blendGroupId; the plain case
                // sends only groupId.
                if (isBleand) {
                    RemoveBlendBody blendBody = new RemoveBlendBody();
                    blendBody.setBlendGroupId(blendGroupId);
                    blendBody.setSrcGroupId(groupId);
                    blendBody.setMemberIds(removeData);
                    bundle.putSerializable(RemoveBlendBody.class.getName(), blendBody);
                } else {
                    DeleteBody deleteBody = new DeleteBody();
                    deleteBody.setGroupId(groupId);
                    deleteBody.setMemberToDelAccount(removeData);

                    bundle.putSerializable(DeleteBody.class.getName(), deleteBody);
                }
            }
            // The bundle is merged into the launching intent, and that same intent is returned
            // with RESULT_OK.
            getIntent().putExtras(bundle);
            this.setResult(RESULT_OK, getIntent());

            finish();
        });
    }

    /**
     * The mode depends only on the presence of friendInfo; its value is never read.
     */
    private boolean isFriend() {
        return bundle.containsKey("friendInfo");
    }

    /**
     * 获取好友列表
     */
    private void requestFriend() {
        mPresenter.getFriendList(groupId);
    }

    /**
     * Request map for the charge query, carrying only the group id.
     */
    private Map<String, Object> params() {
        final Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        return map;
    }


    /**
     * 进入界面 需要查询成员信息
     */
    private void getGroupMemberList(boolean isRefresh) {
        // Uses a plain HashMap rather than RequestBodyGenerate's map; true is passed for the first
        // load and for refresh, false for load more.
        Map<String, Object> map = new HashMap<>();
        map.put("KEY_BUNDLE_IS_ADMIN", isAdmin);
        map.put("KEY_BUNDLE_IS_OWNER", isOwner);
        map.put("KEY_PARAMS_IS_REFRESH", isRefresh);
        map.put("groupId", groupId);
        mPresenter.getGroupMemberList(map);
    }

    /**
     * 显示EmptyLayout 是否显示
     */
    private void showErrorLayout(boolean visible) {
        // The list becomes INVISIBLE rather than GONE while the empty view shows; the listener is
        // set again on every call.
        mViewBinding.rvSettingChooseDefault.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evSettingChoose.setVisibility(visible ? View.VISIBLE : View.GONE);
        mViewBinding.evSettingChoose.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The empty view's button opens the find-group-and-friend page at KEY_INDEX 1.
                ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .withInt("KEY_INDEX", 1).navigation();
            }
        });
    }

    /**
     * Serializes an AudionLocalTextBean with Gson into a custom IM message and sends it to userId
     * with an empty groupId and priority 0. Both callbacks are empty, so failures are silent.
     */
    private void sendMessageToFriend(String userId) {
        if (friendOnAdapter.getData().size() > 0) {
            if (isChargeJoin) {
                AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
                audionLocalTextBean.setType(String.valueOf(AudionLocalTextBean.TYPE_JOIN_GROUP_CHARGE));
                audionLocalTextBean.setGroupName(groupName);
                audionLocalTextBean.setFaceUrl(TeamCommonUtil.getFullImageUrl(groupAvatar));
                audionLocalTextBean.setGroupId(groupId);
                audionLocalTextBean.setMessageTextElemText("[链接]邀请你加入团聊");
                V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(audionLocalTextBean));
                Map<String, Object> messageParamsMap = new HashMap<>();
                messageParamsMap.put("v2TIMMessage", message);
                messageParamsMap.put("id", userId);
                messageParamsMap.put("groupId", "");
                messageParamsMap.put("priority", 0);
                MessageRequestUtil.getIntance().sendMessage(messageParamsMap, new RequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                    }
                });
            }

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more only ever pages the member list; only the member-list callbacks enable it.
        getGroupMemberList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads whichever list the current mode shows.
        if (isFriend()) {
            requestFriend();
        } else {
            getGroupMemberList(true);
        }
    }

    @Override
    public void onGetGroupMemberListSuccess(Object object) {
        LogUtil.d(TAG, "onGetGroupMemberListSuccess-------");
        mViewBinding.srlChoose.finishRefresh();
        // The cast assumes the presenter delivers a List of SettingChooseBean. The page replaces
        // the adapter data, and an empty or null result disables load more.
        List<SettingChooseBean> data = (List<SettingChooseBean>) object;
        friendDefaultAdapter.setNewData(data);
        mViewBinding.srlChoose.setEnableLoadMore(data != null && !data.isEmpty());
        showErrorLayout(false);
    }

    @Override
    public void onGetGroupMemberListLoadMoreSuccess(Object object) {
        List<SettingChooseBean> data = (List<SettingChooseBean>) object;
        // New items are appended; an empty page stops further paging.
        friendDefaultAdapter.addData(data);
        mViewBinding.srlChoose.finishLoadMore();
        mViewBinding.srlChoose.setEnableLoadMore(data != null && !data.isEmpty());
    }

    @Override
    public void onGetGroupMemberListError(BaseResponse errorResponse) {
        showErrorLayout(true);
        mViewBinding.srlChoose.finishRefresh();
    }

    @Override
    public void onGetGroupMemberListLoadMoreError(BaseResponse errorResponse) {
        mViewBinding.srlChoose.finishLoadMore();
        // Code 10004 also stops paging; any other error leaves load more on so the next pull
        // retries.
        if (errorResponse.getCode() == 10004) {
            mViewBinding.srlChoose.setEnableLoadMore(false);
        }
    }

    @Override
    public void onGetFriendListSuccess(Object object) {
        // The friend list is not paged, so load more stays off in this mode.
        List<SettingChooseBean> data = (List<SettingChooseBean>) object;
        friendDefaultAdapter.setNewData(data);
        showErrorLayout(false);
    }

    @Override
    public void onGetFriendListError(BaseResponse errorResponse) {
        // A failed friend load swaps the list for the empty view.
        mViewBinding.srlChoose.finishRefresh();
        showErrorLayout(true);
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> data) {
        // Only the first entry's charge state counts: 1 turns charge join on, and any other value
        // turns it off. A null or empty list leaves the flag unchanged.
        if (data != null && data.size() > 0) {
            int type = data.get(0).getChargeState();
            isChargeJoin = type == 1;
        }

    }
}
