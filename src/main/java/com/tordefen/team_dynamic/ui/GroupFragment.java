/*
 * Shows a feed of posts from the groups the user has joined: a horizontal header of group entries
 * sits above a vertical post list inside a pull-to-refresh layout. Picking a header entry switches
 * groupId and the request type (2 for the recommended entry, 4 for one group), then either shows
 * the list already held for that group or asks the presenter for page 1. The presenter answers
 * through the contract callbacks, which fill the adapter, the per-group caches and the
 * no-more-data flags. The last clicked post and its position are kept in fields, and later
 * callbacks and EventBus events from the detail and preview screens use them to update that row in
 * place.
 */
package com.tordefen.team_dynamic.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.dynamic.DynamicGroupBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.sql.DynamicGroupSql;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.DynamicDetailsRemoveEvent;
import com.almevan.team_common.eventbus.DynamicShieldEvent;
import com.almevan.team_common.eventbus.PictureReportEvent;
import com.almevan.team_common.eventbus.ReleaseEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.adapter.DynamicGroupAdapter;
import com.tordefen.team_dynamic.adapter.DynamicHotAdapter;
import com.tordefen.team_dynamic.contract.DynamicContract;
import com.tordefen.team_dynamic.databinding.FragmentDynamicGroupBinding;
import com.tordefen.team_dynamic.presenter.DynamicPresenter;
import com.tordefen.team_dynamic.widget.ReportPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseViewBindingFragment<DynamicPresenter, FragmentDynamicGroupBinding>
        implements DynamicContract.IView {
    private static final String TAG = GroupFragment.class.getName();
    /**
     * Type sent for the recommended header entry; a concrete group uses 4, which is the only type
     * that carries a groupId in the request body.
     */
    private static final int TYPE_GROUP = 2;
    /**
     * Key used for the recommended entry in the header, in cacheMap and in loadmoreMap, so that
     * entry is cached like any real group.
     */
    private static final String DEFAULT_GROUP_ID = "defautGroupId";

    /**
     * Used both as the request page size and as the threshold for deciding there is no more data:
     * a page shorter than 20 means the end was reached.
     */
    private int pageSize = 20;
    private int dynamicType = TYPE_GROUP;
    private String groupId = DEFAULT_GROUP_ID;
    /**
     * Post lists keyed by groupId, so switching back to a header entry can show its list without a
     * new request.
     */
    private Map<String, List<DynamicHotBean>> cacheMap = new HashMap<>();
    //是否已无更多数据
    private Map<String, Boolean> loadmoreMap = new HashMap<>();
    private DynamicGroupAdapter groupAdapter;
    private DynamicHotAdapter hotAdapter;
    private ReportPop reportPop;

    /**
     * Last post the user acted on, shared by the click handlers, the pop-up callbacks, the praise
     * callbacks and the event handlers.
     */
    private DynamicHotBean adapterClickBean;
    /**
     * Row index matching adapterClickBean; every callback that edits a row by this index first
     * checks that it is still below the adapter's size.
     */
    private int adapterPosition;

    /**
     * Creates the fragment with the given arguments bundle attached.
     */
    public static GroupFragment newInstance(Bundle args) {
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInVisibleToUser() {
        // Stops any voice clip the list is playing once the page is no longer visible to the user.
        super.onInVisibleToUser();
        if (hotAdapter != null) {
            hotAdapter.stopVoicePlay();
        }
    }

    @Override
    public FragmentDynamicGroupBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentDynamicGroupBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected void initPresenter() {
        // Registers for EventBus before the presenter exists; onDestroyView unregisters, so events
        // only arrive while the view is alive.
        EventBusUtils.getIntance().register(this);
        mPresenter = new DynamicPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        // Resets to the first page, refreshes the header from the local store and the IM SDK, then
        // requests page 1 for the current groupId. The second argument says whether cacheMap
        // already holds that group.
        mPageNum = 1;
        getJoinedGroupList();
        requestHot(false, isMapContainsKey());
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Header adapter, laid out horizontally below; the list adapter uses a vertical layout.
        groupAdapter = new DynamicGroupAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvHeader.setLayoutManager(linearLayoutManager);
        mViewBinding.rvHeader.setNestedScrollingEnabled(false);
        mViewBinding.rvHeader.setAdapter(groupAdapter);
        mViewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on both lists so the outer refresh layout handles
        // scrolling.
        mViewBinding.rvList.setNestedScrollingEnabled(false);
        hotAdapter = new DynamicHotAdapter();
        mViewBinding.rvList.setAdapter(hotAdapter);
        // All item animations are zeroed on both lists, and change animations are turned off.
        // Without this, the frequent notifyItemChanged calls with payloads (praise, comment count,
        // header selection) would cross-fade the rows.
        mViewBinding.rvList.getItemAnimator().setAddDuration(0);
        mViewBinding.rvList.getItemAnimator().setChangeDuration(0);
        mViewBinding.rvList.getItemAnimator().setMoveDuration(0);
        mViewBinding.rvList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mViewBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mViewBinding.rvHeader.getItemAnimator().setAddDuration(0);
        mViewBinding.rvHeader.getItemAnimator().setChangeDuration(0);
        mViewBinding.rvHeader.getItemAnimator().setMoveDuration(0);
        mViewBinding.rvHeader.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mViewBinding.rvHeader.getItemAnimator()).setSupportsChangeAnimations(false);
        mViewBinding.srlGroup.setEnableRefresh(true);
        mViewBinding.srlGroup.setEnableLoadMore(true);
        mViewBinding.srlGroup.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before building the request, because dynamicBody reads
                // mPageNum. onLoadMoreError steps it back if the request fails.
                GroupFragment.this.mPageNum++;
                requestHot(true, isMapContainsKey());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A manual refresh clears the no-more-data flag for this group and starts again
                // from page 1.
                loadmoreMap.put(groupId, false);
                GroupFragment.this.mPageNum = 1;
                requestHot(false, isMapContainsKey());
            }
        });
    }

    @Override
    public void initListener() {
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Header tap: the tapped entry's id becomes the current groupId, and its recommend
            // flag picks request type 2 or 4.
            DynamicGroupBean currentBean = groupAdapter.getItem(position);
            groupId = currentBean.getGroupId();
            dynamicType = currentBean.isRecommend() ? TYPE_GROUP : 4;
            // Marks only the tapped entry as selected (1) and every other entry as 0, and notifies
            // each row with a payload so it redraws its state.
            for (int i = 0; i < groupAdapter.getData().size(); i++) {
                DynamicGroupBean childBean = groupAdapter.getData().get(i);
                if (i == position) {
                    //当前点击选中的状态
                    childBean.setSelectType(1);
                } else {
                    //其它状态未选中
                    childBean.setSelectType(0);
                }
                groupAdapter.notifyItemChanged(i, childBean);
            }
            // Turns load-more back on when the newly selected group is known to still have pages,
            // since the previous group may have left the layout in no-more-data state.
            if (loadmoreMap.containsKey(groupId) && !loadmoreMap.get(groupId)) {
                hotAdapter.setEnableLoadMore(true);
                mViewBinding.srlGroup.setNoMoreData(false);
            }
            // A group with a held list is shown without a request, and mPageNum follows that list's size.
            if (cacheMap.containsKey(groupId)) {
                //不为空，直接显示缓存数据
                hotAdapter.setNewData(cacheMap.get(groupId));
                // The page count is rounded up from the held list's size. For example, 45 held
                // items give (45 + 19) / 20 = 2 by integer division, and an empty list gives 0,
                // which is raised to 1.
                mPageNum = Math.max(1, (cacheMap.get(groupId).size() + pageSize - 1) / pageSize);
            } else {
                //请求数据
                mPageNum = 1;
                requestHot(false, isMapContainsKey());
            }
        });
        // Image preview tap: stores the post, then opens the preview with the tapped index and
        // paths. notSelf is true when the post's author id differs from the current user.
        // reportType carries this tab's type, which comes back in PictureReportEvent to trigger
        // requestReport here.
        hotAdapter.setCallback((position, paths, userId, bean) -> {
            adapterClickBean = bean;
            String userIdStr = String.valueOf(CacheUtil.getInstance().getUserId());
            Bundle bundle = new Bundle();
            bundle.putInt("previewPosition", position);
            bundle.putStringArrayList("previewPaths", paths);
            bundle.putBoolean("notSelf", !userIdStr.equals(userId));
            bundle.putInt("reportType", dynamicType);
            IntentUtils.getIntance().intent(getActivity(), PreviewPictureActivity.class, bundle);
        });
        hotAdapter.setOnItemChildClickListener((adapter, view, itemPosition) -> {
            // Stores the row and bean first, because the pop-up callbacks and the praise results
            // read these fields later.
            adapterPosition = itemPosition;
            adapterClickBean = hotAdapter.getItem(itemPosition);
            if (view.getId() == R.id.iv_item_dynamic_setting) {
                if (null != adapterClickBean.getUserVo()) {
                    //举报或删除
                    boolean isSelf = TextUtils.equals(adapterClickBean.getUserVo().getId(), String.valueOf(userId()));
                    String tvReport = isSelf ? getResources().getString(R.string.pop_dynamic_delete) : getResources().getString(R.string.pop_dynamic_report);
                    reportPop = new ReportPop(getContext(), tvReport, !isSelf);
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置isDestroyOnDismiss(true)
                            .asCustom(reportPop)
                            .show();
                    // The callback is attached after show(), each time a new pop-up is built, and
                    // it captures this row's index for the shield removal.
                    popCallBack(itemPosition);
                }
            } else if (view.getId() == R.id.iv_item_dynamic_user_header) {
                if (null != adapterClickBean.getUserVo()) {
                    // Opens the profile screen only for another user's avatar; tapping your own
                    // avatar does nothing.
                    if (null != adapterClickBean.getUserVo().getId() && !adapterClickBean.getUserVo().getId().equals(String.valueOf(CacheUtil.getInstance().getUserId()))) {
                        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", adapterClickBean.getUserVo().getId())
                                .navigation();
                    }
                }
            }
        });
        // Action buttons on a post: type 1 toggles praise, 2 opens the detail screen, 3 opens the
        // share pop-up.
        hotAdapter.setListener((view, position, type) -> {
            DynamicHotBean hotBean = hotAdapter.getItem(position);
            adapterPosition = position;
            // This local shadows the field. In case 2 the bean receives the tab's dynamicType,
            // read through GroupFragment.this.
            int dynamicType = (int) type;
            switch (dynamicType) {
                case 1:
                    TalkPraiseVo talkPraiseVo = talkBody();
                    talkPraiseVo.setTalkId(hotBean.getId());
                    // An existing praise record with a non-empty user id is treated as already
                    // praised, so the tap removes the praise; otherwise it adds one. The list row
                    // is updated later in onPraiseAddSuccess or onPraiseRemoveSuccess, using
                    // adapterPosition.
                    if (null != hotBean.getTalkPraiseVo() && !TextUtils.isEmpty(hotBean.getTalkPraiseVo().getUserId())) {
                        mPresenter.requestDynamicPraiseRemove(talkPraiseVo);
                    } else {
                        mPresenter.requestDynamicPraiseAdd(talkPraiseVo);
                    }
                    break;
                case 2:
                    adapterPosition = position;
                    adapterClickBean = hotAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // Before opening details, the bean is tagged with the current tab's type. The
                    // detail screen's DynamicDetailsRemoveEvent carries a type that
                    // onDynamicDetailsRemoveEvent matches against dynamicType.
                    adapterClickBean.setDynamicType(GroupFragment.this.dynamicType);
                    bundle.putString("groupId", adapterClickBean.getGroupInfo().getGroupId());
                    bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
                    IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
                    break;
                case 3:
                    // Share uses the bean stored in the field by an earlier tap rather than the
                    // row at position. When no bean was ever stored, it passes an empty id.
                    DynamicHotBean adapterClickBean = GroupFragment.this.adapterClickBean;
                    String id = "";
                    if (adapterClickBean != null) {
                        id = adapterClickBean.getId();
                    }
                    showSharePop(1, id);
                    break;
                default:
                    break;
            }
        });
        // Tapping the post body opens the same detail screen as action type 2, tagging the bean
        // with this tab's type first.
        hotAdapter.setAdapterItemClickListener((view, position, bean) -> {
            adapterPosition = position;
            adapterClickBean = (DynamicHotBean) bean;
            Bundle bundle = new Bundle();
            adapterClickBean.setDynamicType(dynamicType);
            bundle.putString("groupId", adapterClickBean.getGroupInfo().getGroupId());
            bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
            IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
        });
    }

    /**
     * Tells the presenter whether a list for the current groupId is already held in cacheMap.
     */
    private boolean isMapContainsKey() {
        return cacheMap.containsKey(groupId);
    }

    private void popCallBack(int itemPosition) {
        // Wires the three pop-up actions to the bean stored in adapterClickBean when the pop-up
        // was opened.
        reportPop.setCallBack(new ReportPop.PopCallBack() {
            @Override
            public void onReport() {
                requestReport();
            }

            @Override
            public void onDelete() {
                // Delete asks the presenter to remove the stored post. The row is taken out only
                // in onDeleteSuccess, through adapterPosition.
                if (null != adapterClickBean) {
                    TalkPraiseVo talkPraiseVo = talkBody();
                    talkPraiseVo.setTalkId(adapterClickBean.getId());
                    mPresenter.requestDelete(talkPraiseVo);
                }
            }

            @Override
            public void onShieldClick() {
                super.onShieldClick();
                CommonListPop pop = new CommonListPop
                        .Builder(requireContext())
                        .list(Arrays.asList("屏蔽此人", "屏蔽此条动态"))
                        .listener((adapter, view, which) -> {
                            // Option 0 hides all posts by the author; option 1 hides just this
                            // post. Nothing is sent when no post or author is known.
                            if (adapterClickBean != null && adapterClickBean.getUserVo() != null) {
                                String dynamicCreateUserId = adapterClickBean.getUserVo().getId();
                                Map<String, Object> map = RequestBodyGenerate.getMap();
                                switch (which) {
                                    case 0:
                                        /**
                                         * 屏蔽好友动态
                                         */
                                        map.put("friendUserId", dynamicCreateUserId);
                                        mPresenter.requestShieldFriendDynamic(map);
                                        break;
                                    case 1:
                                        /**
                                         * 屏蔽动态
                                         */
                                        map.put("talkId", adapterClickBean.getId());
                                        mPresenter.requestShieldItemDynamic(map);
                                        if (hotAdapter != null) {
                                            // The row is removed at once, without waiting for
                                            // onShieldItemDynamicSuccess, using the index captured
                                            // when the pop-up was opened.
                                            hotAdapter.remove(itemPosition);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .build();
                pop.show();
            }
        });
    }

    /**
     * 获取动态列表
     */
    private void requestHot(boolean loadMore, boolean map) {
        // The body is built at call time from the current mPageNum, dynamicType and groupId, so
        // these must be set before the call.
        mPresenter.query(dynamicBody(), loadMore, map);
    }

    private long userId() {
        return CacheUtil.getInstance().getUserId();
    }

    /**
     * 举报信息，图片举报
     */
    private void requestReport() {
        // Reports the post stored in adapterClickBean; this is a no-op when no post has been
        // tapped.
        if (null != adapterClickBean) {
            TalkPraiseVo talkPraiseVo = talkBody();
            talkPraiseVo.setTalkId(adapterClickBean.getId());
            mPresenter.requestReport(talkPraiseVo);
        }
    }

    /**
     * Request body for the post list. For example, page 3 of group type 4 sends userId, pageNum 3,
     * pageSize 20, type 4 and the groupId. The recommended entry (type 2) sends no groupId.
     */
    private DynamicBody dynamicBody() {
        DynamicBody dynamicBody = new DynamicBody();
        dynamicBody.setUserId(userId());
        dynamicBody.setPageNum(mPageNum);
        dynamicBody.setPageSize(pageSize);
        dynamicBody.setType(dynamicType);
        if (dynamicType == 4) {
            dynamicBody.setGroupId(groupId);
        }
        return dynamicBody;
    }

    private void getJoinedGroupList() {
        // The locally stored header (rows tagged with type 2) is used only while the header is
        // still empty, so an already-filled header is not replaced by the stored copy.
        if (null != groupAdapter && groupAdapter.getData().size() == 0) {
            List<DynamicGroupSql> sqlList = LitepalUtils.getIntance().dynamicGroupListSqls(String.valueOf(2));
            LogUtil.d(TAG, "查询到的团内团数据：" + String.valueOf(sqlList));
            if (null != sqlList && sqlList.size() > 0) {
                List<DynamicGroupBean> beanList = new ArrayList<>();
                for (DynamicGroupSql sql : sqlList) {
                    DynamicGroupBean bean = new DynamicGroupBean();
                    bean.setGroupId(sql.getGroupId());
                    bean.setGroupName(sql.getGroupName());
                    bean.setGroupLogo(sql.getGroupLogo());
                    bean.setRecommend(sql.isRecommend());
                    bean.setSelectType(sql.getSelectType());
                    beanList.add(bean);
                }
                groupAdapter.setNewData(beanList);
            }
        }
        // The joined-group list is always fetched, even after the stored header was shown. On
        // success it rebuilds and replaces the header; on error the header is left as it is.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                LogUtil.e(TAG, "The getJoinedGroupList onSuccess list.size " + (v2TIMGroupInfos == null ? 0 : v2TIMGroupInfos.size()));
                if (v2TIMGroupInfos != null) {
                    List<DynamicGroupBean> list = new ArrayList<>();
                    // The rebuilt header keeps the entry for the current groupId selected.
                    DynamicGroupBean defautBean = new DynamicGroupBean();
                    defautBean.setGroupName("推荐");
                    defautBean.setGroupId(DEFAULT_GROUP_ID);
                    defautBean.setRecommend(true);
                    // The recommended entry always comes first, and it is selected only when the
                    // current groupId is the default key.
                    defautBean.setSelectType(TextUtils.equals(groupId, DEFAULT_GROUP_ID) ? 1 : 0);
                    list.add(defautBean);
                    for (int i = 0; i < v2TIMGroupInfos.size(); i++) {
                        V2TIMGroupInfo item = v2TIMGroupInfos.get(i);
                        // Only groups accepted by isNormalGroup become header entries.
                        if (TeamCommonUtil.isNormalGroup(item.getGroupID())) {
                            DynamicGroupBean bean = new DynamicGroupBean();
                            bean.setGroupId(item.getGroupID());
                            bean.setGroupName(item.getGroupName());
                            bean.setGroupLogo(item.getFaceUrl());
                            bean.setRecommend(false);
                            bean.setSelectType(TextUtils.equals(groupId, item.getGroupID()) ? 1 : 0);
                            list.add(bean);
                        }
                    }
                    groupAdapter.setNewData(list);
                    //保存数据到数据库
                    LitepalUtils.getIntance().deleteSameDynamicGroupSql(String.valueOf(2));
                    for (DynamicGroupBean bean : groupAdapter.getData()) {
                        DynamicGroupSql sql = new DynamicGroupSql();
                        sql.setGroupId(bean.getGroupId());
                        sql.setGroupName(bean.getGroupName());
                        sql.setGroupLogo(bean.getGroupLogo());
                        sql.setRecommend(bean.isRecommend());
                        sql.setSelectType(bean.getSelectType());
                        sql.setDynamicType(2);
                        boolean isSuccess = sql.save();
                        LogUtil.d(TAG, "保存团数据状态：" + isSuccess);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "The getJoinedGroupList onError code " + code + ",errorMsg:" + desc);
            }
        });
    }

    /**
     * 构建带当前用户 ID 的请求体
     */
    private TalkPraiseVo talkBody() {
        TalkPraiseVo praiseVo = new TalkPraiseVo();
        praiseVo.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        return praiseVo;
    }

    @Override
    public void onRefreshSuccess(Object data) {
        // The list is cast from the presenter's Object result. The page is saved to the store
        // under the current type and groupId before it replaces the adapter data.
        List<DynamicHotBean> hotList = (List<DynamicHotBean>) data;
        finishRefresh();
        // 保存到数据库
        mPresenter.saveDataToSql(hotList, dynamicType, groupId);
        hotAdapter.setNewData(hotList);
        mViewBinding.rvList.scrollToPosition(0);
        setErrorView(false);
        // Caches the adapter's list for this group. A first page shorter than pageSize marks the
        // group as having no more data; for example, 12 posts set the flag to true.
        cacheMap.put(groupId, hotAdapter.getData());
        loadmoreMap.put(groupId, hotList.size() < pageSize);
    }

    @Override
    public void onRefreshError(BaseResponse response) {
        finishRefresh();
        // Any refresh error marks the group as out of data and stops load-more. The empty view is
        // shown only when the failed request was for page 1.
        loadmoreMap.put(groupId, true);
        mViewBinding.srlGroup.finishLoadMoreWithNoMoreData();
        if (mPageNum == 1) {
            //没有数据时显示空布局
            setErrorView(true);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        List<DynamicHotBean> hotList = (List<DynamicHotBean>) data;
        // A page shorter than pageSize ends load-more for the layout. Only an error sets
        // loadmoreMap here, so header switching reads the flag left by the last refresh or error.
        if (hotList.size() < pageSize) {
            mViewBinding.srlGroup.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlGroup.finishLoadMore();
        }
        hotAdapter.addData(hotList);
        // Updates the cache so that switching away and back keeps the pages loaded so far.
        cacheMap.put(groupId, hotAdapter.getData());
    }

    @Override
    public void onLoadMoreError(BaseResponse response) {
        // Undoes the increment made in onLoadMore, so the next pull retries the same page.
        --mPageNum;
        mViewBinding.srlGroup.finishLoadMore();
        loadmoreMap.put(groupId, true);
    }

    @Override
    public void onPraiseAddSuccess(Object data) {
        // Marks the row at adapterPosition as praised by the current user and adds one to its
        // count. It is also called with null from the detail-screen event, and the data argument
        // is not read.
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean hotBean = hotAdapter.getItem(adapterPosition);
            hotBean.setTalkPraiseVo(talkBody());
            hotBean.setPraiseAmount(hotBean.getPraiseAmount() + 1);
            hotAdapter.notifyItemChanged(adapterPosition, hotBean);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(Object data) {
        // Clears the row's praise record and subtracts one from its count; like the add case, it
        // is reached both from the presenter and from the detail-screen event.
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean hotBean = hotAdapter.getItem(adapterPosition);
            hotBean.setTalkPraiseVo(null);
            hotBean.setPraiseAmount(hotBean.getPraiseAmount() - 1);
            hotAdapter.notifyItemChanged(adapterPosition, hotBean);
        }
    }

    @Override
    public void onReportSuccess(Object data) {
        ToastUtil.showShort("举报成功，团宇宙会尽快处理您的举报信息");
    }

    @Override
    public void onShieldFriendDynamicSuccess() {

    }

    @Override
    public void onShieldItemDynamicSuccess() {

    }

    @Override
    public void onDeleteSuccess(Object data) {
        ToastUtil.showShort("删除成功");
        // Removes the row at adapterPosition and shows the empty view when the list becomes empty.
        setNoAdapterDataView();
    }

    @Override
    public void onFindSqlDataSuccess(Object obj) {
        // Shows the posts loaded from the local store. It scrolls to the top only when there are
        // posts, ends the refresh spinner, and always hides the empty view, even for an empty
        // list.
        List<DynamicHotBean> hotList = (List<DynamicHotBean>) obj;
        hotAdapter.setNewData(hotList);
        if (hotList != null && !hotList.isEmpty()) {
            mViewBinding.rvList.scrollToPosition(0);
        }
        mViewBinding.srlGroup.finishRefresh();
        setErrorView(false);
    }

    @Override
    public void onFindSqlDataError() {
        setErrorView(true);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Toggles between the post list and the empty view. The empty view's button opens the
     * find-group screen; its listener is set again on every call.
     */
    public void setErrorView(boolean isShowError) {
        mViewBinding.evHot.setDesc("暂无团内动态，快去加入更多的团吧");
        mViewBinding.rvList.setVisibility((isShowError) ? View.GONE : View.VISIBLE);
        mViewBinding.evHot.setVisibility((isShowError) ? View.VISIBLE : View.GONE);
        mViewBinding.evHot.showSubmitLayout(isShowError);
        mViewBinding.evHot.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .navigation();
            }
        });
    }

    /**
     * 删除成功，刷新列表页面
     */
    private void setNoAdapterDataView() {
        // The index is checked against the current size, because the list may have shrunk since
        // the post was tapped.
        if (hotAdapter.getData().size() > adapterPosition) {
            hotAdapter.remove(adapterPosition);
            setEmptyView();
        }
    }

    /**
     * 校验防空
     */
    private void setEmptyView() {
        setErrorView(hotAdapter.getData().size() == 0);
    }

    /**
     * 图片举报Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureReportEvent(PictureReportEvent event) {
        // Only events tagged with this tab's type trigger a report, matching the reportType passed
        // to the preview screen.
        if (event.getDynamicType() == dynamicType) {
            requestReport();
        }
    }

    /**
     * 动态详情页面的状态Event事件（
     * 0：删除
     * 17：点赞
     * 18：取消点赞
     * 19：评论）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDetailsRemoveEvent(DynamicDetailsRemoveEvent event) {
        // Applies a change made on the detail screen to the row at adapterPosition, but only when
        // the event's type matches this tab's current type.
        if (event.getType() == dynamicType) {
            if (event.getPraiseType() == 0) {
                setNoAdapterDataView();
            } else if (event.getPraiseType() == 17) {
                onPraiseAddSuccess(null);
            } else if (event.getPraiseType() == 18) {
                onPraiseRemoveSuccess(null);
            } else if (event.getPraiseType() == 19 && hotAdapter.getData().size() > adapterPosition) {
                DynamicHotBean hotBean = hotAdapter.getItem(adapterPosition);
                hotBean.setCommentAmount(hotBean.getCommentAmount() + 1);
                hotAdapter.notifyItemChanged(adapterPosition, hotBean);
            }
        }
    }


    /**
     * 收到发布事件后延时刷新动态数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseEvent(ReleaseEvent event) {
        LogUtil.d(TAG, "onReleaseEvent 接收到消息发送事件正在更新数据");
        // Waits 1000 ms, then reloads page 1 for the selected entry, with its type and groupId.
        postDelay(()->{
            mPageNum = 1;
            DynamicBody dynamicBody = dynamicBody();
            dynamicBody.setType(dynamicType);
            mPresenter.query(dynamicBody, false, isMapContainsKey());
        }, 1000);
    }

    private void finishRefresh() {
        mViewBinding.srlGroup.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicShieldEvent(DynamicShieldEvent event) {
        // A single shielded post is removed from the list. A match relies on
        // DynamicHotBean.equals, since the probe bean carries only the talk id. Any other shield
        // event reloads the header and page 1.
        if (event.isShieldItem()){
            if (hotAdapter != null) {
                DynamicHotBean taget = new DynamicHotBean();
                taget.setId(event.getTalkId());
                int sourceIndex = hotAdapter.getData().indexOf(taget);
                if (sourceIndex >= 0) {
                    hotAdapter.remove(sourceIndex);
                }
            }
        } else {
            loadData();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEnevt(SignOutGroupEvent event) {
        // Leaving a group resets the fragment to the recommended entry on page 1. The header entry
        // matching the group id is removed, and posts are requested again only when such an entry
        // was found.
        if (event.getType() == ChatGroupInfo.GROUP_TYPE_QUITE && groupAdapter.getData().size() > 0) {
            adapterPosition = 0;
            mPageNum = 1;
            dynamicType = TYPE_GROUP;
            groupId = DEFAULT_GROUP_ID;
            for (DynamicGroupBean bean : groupAdapter.getData()) {
                if (!TextUtils.isEmpty(event.getGroupId())) {
                    if (TextUtils.equals(event.getGroupId(), bean.getGroupId())) {
                        // The loop breaks right after removing from the list it is iterating, so
                        // iteration never continues on the changed list.
                        groupAdapter.getData().remove(bean);
                        groupAdapter.notifyDataSetChanged();
                        requestHot(false, isMapContainsKey());
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupEvent(DynamicGroupBean event) {
        // A created group is appended to the end of the header without changing the current
        // selection.
        if (event != null) {
            groupAdapter.addData(event);
        }
    }

}
