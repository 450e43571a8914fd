/*
 * Shows the members of a chat group in a five-column grid and lets owners and admins invite or
 * remove members. initData reads the role flags and group ids from the launching extras and calls
 * request, which asks MemberPresenter for either one paged blend-group query or the whole member
 * list. The presenter answers through the MemberContract.IView callbacks, which fill the adapter,
 * update the title count and append the plus and minus tiles. Tapping a tile opens
 * SettingChooseActivity through the single result launcher, and its returned bundle becomes an
 * invite or delete request whose success reloads from offset zero and posts RefreshGroupPostEvent.
 * offset, memberCount and groupCount are shared by the paging and tile logic.
 */
package com.tordefen.team_chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.eventbus.RefreshGroupPostEvent;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.GroupMemberFullInfoAdapter;
import com.tordefen.team_chat.contract.MemberContract;
import com.tordefen.team_chat.databinding.ActivityGroupMemberBinding;
import com.tordefen.team_chat.presenter.MemberPresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMemberActivity extends BaseViewBindingActivity<MemberPresenter, ActivityGroupMemberBinding>
        implements MemberContract.IView {
    private static final String TAG = GroupMemberActivity.class.getName();
    private String groupId;
    private String groupName = "";
    private String groupFaceUrl = "";
    private GroupMemberFullInfoAdapter memberAdapter;
    private ActivityResultLauncher<Intent> launcher;
    private boolean isAdmin;
    private boolean isOwner;
    /**
     * Group id sent to the server: it is the "groupId" value in member queries and in blend-group
     * minus selections, while groupId itself is what StringUtils classifies and what invite bodies
     * carry.
     */
    private String requestGroupId;
    /**
     * Member count shown in the title; it starts from the launching extra, is replaced by each
     * refresh's list size, grows with each loaded page, and decides which plus and minus tiles
     * appear.
     */
    private int groupCount;
    /**
     * Start index of the next blend-group page; refresh and a successful invite or removal reset
     * it to 0, and load more advances it by memberCount, e.g. from 0 to 500.
     */
    private int offset = 0;
    /**
     * Page limit sent with blend queries; a returned page shorter than this marks the end of the
     * data.
     */
    private int pageSize = 500;
    /**
     * Member count at or above which no plus tile is added.
     */
    private int MAX_GROUP_COUNT = 2000;
    private boolean isBleand;
    /**
     * Size of the most recent refreshed list, used as the step that load more adds to offset and
     * that a failed load more takes back.
     */
    private int memberCount;

    /**
     * viewBinding 绑定layout
     *
     * @return viewBinding
     */
    @Override
    public ActivityGroupMemberBinding getViewBinding() {
        return ActivityGroupMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Keeps the launching extras in the inherited bundle field, which initData and the event
        // handler read later.
        bundle = getIntent().getExtras();
        // This registration is paired with the unregister in destroy, so events stop reaching a
        // closed screen.
        EventBusUtils.getIntance().register(this);
        this.mPresenter = new MemberPresenter(this);
        this.mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        memberAdapter = new GroupMemberFullInfoAdapter();
        mViewBinding.rvGroupMember.setLayoutManager(new GridLayoutManager(this, 5));
        mViewBinding.rvGroupMember.setAdapter(memberAdapter);
        mViewBinding.srlMember.setEnableRefresh(true);
        // Load more starts off and is only switched on by onRefreshSuccess when a blend-group
        // refresh returns a full page.
        mViewBinding.srlMember.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // 只注册一次，界面启动后不能再注册
        if (launcher == null) {
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                    LogUtil.d(TAG, "onActivityResult resultCode");
                    Bundle bundle = result.getData().getExtras();
                    if (bundle != null) {
                        // The returned extras may hold a RecommendBody, a DeleteBody or neither,
                        // and each helper acts only when its own key is present.
                        requestRecommendMember(bundle);
                        requestDeleteMember(bundle);
                    }
                }
            });
        }
        // With no extras nothing is requested and the progress view is never shown.
        if (bundle != null) {
            if (bundle.containsKey("KEY_BUNDLE_IS_OWNER")) {
                isOwner = bundle.getBoolean("KEY_BUNDLE_IS_OWNER");
            }

            if (bundle.containsKey("KEY_BUNDLE_IS_ADMIN")) {
                isAdmin = bundle.getBoolean("KEY_BUNDLE_IS_ADMIN");
            }

            if (bundle.containsKey("KEY_BUNDLE_REQUEST_GROUP_ID")) {
                requestGroupId = bundle.getString("KEY_BUNDLE_REQUEST_GROUP_ID");
                LogUtil.d(TAG, "requestGroupId:" + requestGroupId);
            }

            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
                LogUtil.d(TAG, "groupId:" + groupId);
            }

            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName");
                LogUtil.d(TAG, "groupName:" + groupName);
            }

            if (bundle.containsKey("groupAvatar")) {
                groupFaceUrl = bundle.getString("groupAvatar");
                LogUtil.d(TAG, "groupFaceUrl:" + groupFaceUrl);
            }

            if (bundle.containsKey("KEY_BUNDLE_IS_BLEAND")) {
                isBleand = bundle.getBoolean("KEY_BUNDLE_IS_BLEAND");
                LogUtil.d(TAG, "isBleand:" + isBleand);
            }
            // The caller's count titles the screen until the first refresh replaces it with the
            // fetched list size.
            if (bundle.containsKey("KEY_BUNDLE_GROUP_COUNT")) {
                groupCount = bundle.getInt("KEY_BUNDLE_GROUP_COUNT");
                setGroupTitle(groupCount);
            }

            // The progress view stays up until showErrorLayout runs, after a refresh succeeds with
            // a non-empty list or fails.
            showProgressView(true);
            request(false);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbGroupMember.setBackListener(view -> finish());
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupCustomBean item = memberAdapter.getItem(position);
            if (view.getId() == R.id.iv_header) {
                // Tapping your own avatar does nothing; any other member opens that user's detail
                // page through the ARouter path.
                if (!item.getUserId().equals(userId())) {
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", item.getUserId())
                            .navigation();
                }
            } else if (view.getId() == R.id.iv_plus_or_minus) {
                // The plus tile opens the invite picker; the minus tile opens
                // SettingChooseActivity in removal mode with the role flags, and the result comes
                // back through launcher.
                if (item.isPlus()) {
                    jumpFriendActivity();
                } else {
                    Bundle bundle = new Bundle();
                    // For a blend group the picker gets requestGroupId as its groupId and the
                    // blend id under its own key, so removals target the server-side group.
                    if (StringUtils.isBlendGroup(groupId)) {
                        bundle.putString("groupId", requestGroupId);
                        bundle.putBoolean("KEY_BUNDLE_IS_BLEAND", true);
                        bundle.putString("KEY_BUNDLE_BLEND_GROUPID", groupId);
                    } else {
                        bundle.putString("groupId", groupId);
                    }
                    bundle.putBoolean("KEY_BUNDLE_IS_OWNER", isOwner);
                    bundle.putBoolean("KEY_BUNDLE_IS_ADMIN", isAdmin);
                    bundle.putBoolean("KEY_BUNDLE_IS_MINUS", true);
                    bundle.putString("groupName", groupName);
                    bundle.putString("groupAvatar", groupFaceUrl);
                    Intent intent = new Intent(this, SettingChooseActivity.class);
                    intent.putExtras(bundle);
                    launcher.launch(intent);
                }
            }
        });
        mViewBinding.srlMember.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // offset only moves for blend groups, e.g. after a 500-member page it goes from 0
                // to 500 before the next request.
                if (isBleand) {
                    offset = offset + memberCount;
                }
                request(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                request(false);
            }
        });
    }


    /**
     * Blend groups send a map with both ids plus limit and offset and pass isLoadMore on to the
     * presenter; other groups fetch the whole list by requestGroupId, ignoring isLoadMore and
     * offset.
     */
    private void request(boolean isLoadMore) {
        if (isBleand) {
            Map<String, String> map = new HashMap<>();
            // The map keys swap the ids: "groupId" carries requestGroupId and
            // "KEY_BUNDLE_REQUEST_GROUP_ID" carries groupId.
            map.put("groupId", requestGroupId);
            map.put("KEY_BUNDLE_REQUEST_GROUP_ID", groupId);
            map.put("limit", String.valueOf(pageSize));
            map.put("offset", String.valueOf(offset));
            mPresenter.requestBlendMember(map, isLoadMore);
        } else {
            mPresenter.requestMemberList(requestGroupId);
        }
    }

    /**
     * 选择邀请好友
     *
     * @param bundle
     */
    private void requestRecommendMember(Bundle bundle) {
        // The picker's invite body is completed with this group's id and the current user id
        // before it is sent; a missing key or null body sends nothing.
        if (bundle.containsKey(RecommendBody.class.getName())) {
            RecommendBody recommendBody = (RecommendBody) bundle
                    .getSerializable(RecommendBody.class.getName());
            if (recommendBody != null) {
                LogUtil.d(TAG, "onActivityResult.getMemberList!=null");
                recommendBody.setGroupId(groupId);
                recommendBody.setUserId(userId());
                mPresenter.requestRecommendMember(recommendBody);
            }
        }
    }

    /**
     * 选择删除成员
     *
     * @param bundle
     */
    private void requestDeleteMember(Bundle bundle) {
        // Unlike the invite path, the delete body is passed on as read, with no null check and no
        // ids added.
        if (bundle.containsKey(DeleteBody.class.getName())) {
            DeleteBody deleteBody = (DeleteBody) bundle
                    .getSerializable(DeleteBody.class.getName());
            mPresenter.requestDeleteMember(deleteBody);
        }
    }

    /**
     * Opens SettingChooseActivity in invite mode, marked by the "friendInfo" extra.
     */
    private void jumpFriendActivity() {
        Intent intent = new Intent(this, SettingChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", StringUtils.isBlendGroup(groupId) ? requestGroupId : groupId);
        bundle.putString("friendInfo", "friendInfo");
        bundle.putString("groupId", groupId);
        bundle.putString("groupName", groupName);
        bundle.putString("groupAvatar", groupFaceUrl);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }

    @Override
    public void onRefreshSuccess(List<GroupCustomBean> list) {
        mViewBinding.srlMember.finishRefresh();
        if (list != null && list.size() > 0) {
            memberCount = list.size();
            groupCount = list.size();
            setGroupTitle(groupCount);
            // setNewData comes before setAdapterPlusOrMinus so the tiles land after the fresh
            // members, e.g. an owner of a 3-member default group sees 3 members, then minus, then
            // plus.
            memberAdapter.setNewData(list);
            setAdapterPlusOrMinus();
            showErrorLayout(false);
            // For blend groups a page of 320 (below 500) closes paging, while exactly 500 enables
            // load more.
            if (isBleand) {
                if (memberCount < pageSize) {
                    mViewBinding.srlMember.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.srlMember.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> list) {
        // The title grows with each page, e.g. 500 after refresh plus a 200-member page shows 700.
        groupCount = groupCount + list.size();
        setGroupTitle(groupCount);
        // A page shorter than pageSize means the server has no more members.
        if (list.size() < pageSize) {
            mViewBinding.srlMember.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlMember.finishLoadMore();
        }
        memberAdapter.addData(list);
        // Sorting uses GroupCustomBean's natural order over the whole adapter list, including any
        // plus or minus tiles appended earlier, and notifyDataSetChanged redraws after the
        // in-place sort.
        Collections.sort(memberAdapter.getData());
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshError(BaseResponse response) {
        mViewBinding.srlMember.finishRefresh();
        showErrorLayout(true);
    }

    @Override
    public void onLoadMoreError(BaseResponse response) {
        // A failed load more also ends paging, and for blend groups offset steps back by
        // memberCount so it again points at the page that failed.
        mViewBinding.srlMember.finishLoadMoreWithNoMoreData();
        if (isBleand) {
            offset = offset - memberCount;
        }
    }

    private void setGroupTitle(int groupCount) {
        mViewBinding.ctbGroupMember.setTitleText("团聊成员（" + groupCount + "）");
    }

    @Override
    public void onRecommendMemberSuccess(Object object) {
        ToastUtil.showSuccess("邀请成功");
        // After an invite or removal the list reloads from the first page, and
        // RefreshGroupPostEvent is posted for other subscribers.
        offset = 0;
        request(false);
        EventBusUtils.getIntance().eventSendMsg(new RefreshGroupPostEvent());
    }

    @Override
    public void onDeleteMemberSuccess(Object object) {
        ToastUtil.showSuccess("移除成功");
        offset = 0;
        request(false);
        EventBusUtils.getIntance().eventSendMsg(new RefreshGroupPostEvent());
    }


    //加号：条件是 群人数<2000；群主和管理员在普通群可见，普通成员仅在默认群可见
    //减号：只有群主和管理员才可以进行移除成员的操作；条件是 群人数>1
    private void setAdapterPlusOrMinus() {
        // Owners and admins of a blend or onlookers group get only the minus tile when groupCount
        // > 1; in any other group they get minus when > 1 and plus when < 2000; a plain member
        // gets plus only in a default group below 2000.
        if (isOwner || isAdmin) {
            if (StringUtils.isBlendGroup(groupId)) {
                LogUtil.d(TAG, "setAdapterPlusOrMinusA isOwer or IsAdmin isBlendGroup");
                if (groupCount > 1) {
                    memberAdapter.addData(customMinus());
                }
            } else if (StringUtils.isOnlookersGroup(groupId)) {
                LogUtil.d(TAG, "setAdapterPlusOrMinusA isOwer or IsAdmin isOnlookersGroup");
                if (groupCount > 1) {
                    memberAdapter.addData(customMinus());
                }
            } else {
                LogUtil.d(TAG, "setAdapterPlusOrMinusA isOwer or IsAdmin isDefaultGroup");
                if (groupCount > 1) {
                    memberAdapter.addData(customMinus());
                }
                if (groupCount < MAX_GROUP_COUNT) {
                    memberAdapter.addData(customPlus());
                }
            }
        } else {
            if (StringUtils.isDefaultGroup(groupId)) {
                LogUtil.d(TAG, "setAdapterPlusOrMinusA isMember isDefaultGroup");
                if (groupCount < MAX_GROUP_COUNT) {
                    memberAdapter.addData(customPlus());
                }
            }
        }
    }

    /**
     * Tiles are otherwise empty GroupCustomBean entries flagged as plus or minus; the click
     * handler tells them apart by isPlus.
     */
    private GroupCustomBean customPlus() {
        GroupCustomBean plusBean = new GroupCustomBean();
        plusBean.setPlus(true);
        return plusBean;
    }

    private GroupCustomBean customMinus() {
        GroupCustomBean plusBean = new GroupCustomBean();
        plusBean.setMinus(true);
        return plusBean;
    }

    // Long to String userId
    private String userId() {
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    private void showErrorLayout(boolean isError) {
        showProgressView(false);
        // INVISIBLE keeps the grid's layout space while the error view is shown.
        mViewBinding.rvGroupMember.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evMember.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    private void showProgressView(boolean isLoad) {
        mViewBinding.llProgressMember.setVisibility(isLoad ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupPostEvent(RefreshGroupPostEvent LikeEvent) {
        // State 1 grants admin rights and 2 revokes them, while any other value leaves isAdmin
        // unchanged; offset is reset and initData reruns to reload the list.
        if (LikeEvent.getState() == 1) {
            isAdmin = true;
        } else if (LikeEvent.getState() == 2) {
            isAdmin = false;
        }
        offset = 0;
        initData();
    }

}
