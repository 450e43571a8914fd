/*
 * Shows one cooperation post and its paged reply list, and offers delete, report or shield actions
 * based on authorship and group role. The post comes from injected intent extras or the saved
 * bundle, and init, initData and initListener are hooks the base class drives. init registers for
 * EventBus and the result launcher and decides which bottom controls show, initData renders the
 * post and sends the first reply-page and browse requests, and initListener wires the menus.
 * Presenter callbacks advance the shared mPageNum paging state or, after a delete or shield
 * succeeds, post an event and finish. The reply and edit screens report back through the one
 * launcher, causing a list reload or a bean replacement.
 */
package com.tordefen.team_cooperation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.CoopHelpDetailReplyDeleteEvent;
import com.almevan.team_common.eventbus.CooperationDeleteEvent;
import com.almevan.team_common.eventbus.CooperationRefreshEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.contract.CooperationDetailContract;
import com.tordefen.team_cooperation.databinding.ActivityGroupCooperationDetailBinding;
import com.tordefen.team_cooperation.presenter.CooperationDetailPresenter;
import com.tordefen.team_cooperation.widget.CooperationReplyListView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCooperationDetailActivity extends BaseViewBindingActivity<CooperationDetailPresenter, ActivityGroupCooperationDetailBinding>
        implements CooperationDetailContract.View {

    private static final String TAG = GroupCooperationDetailActivity.class.getName();

    /**
     * Filled by the generated injector from the KEY_COOPERATION_BEAN extra or by restoreData from
     * the saved bundle. It is replaced when the edit screen returns an updated bean, and most
     * methods read its single title for the post id or author id.
     */
    public CooperationMulti mCoopBean;

    /**
     * An empty or null value marks a post outside any group. The title-bar button then compares
     * authors only, instead of first querying the group role.
     */
    public String mGroupId;

    /**
     * Selects which bottom control is shown: the edit button when true, the reply bar when false.
     * The edit click listener is also attached only when this is true.
     */
    public boolean mModifyContentEnable;

    /**
     * Shared by the reply screen and the edit screen. The result callback tells them apart by
     * which key the returned extras contain.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public ActivityGroupCooperationDetailBinding getViewBinding() {
        return ActivityGroupCooperationDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CooperationDetailPresenter(this);
        // The presenter must exist before initData and the menu handlers run, because they send
        // every request through mPresenter.
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Balances the register call in init so the event subscriber does not outlive the
        // activity.
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // restoreData fills only the fields that are still empty, so values injected from the
        // intent take priority over saved ones.
        if (savedState != null) {
            restoreData(savedState);
        }
        EventBusUtils.getIntance().register(this);
        // AndroidX requires this registration before the activity reaches STARTED, which is why it
        // happens in init rather than at click time.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled screen that returns no data intent leaves both the list and the
                    // post unchanged.
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getResultCode() == RESULT_OK && result.getData().getExtras() != null) {
                        Bundle extras = result.getData().getExtras();
                        // This key is what the reply screen was launched with, so its presence
                        // means a reply was posted and the list is reloaded from the first page.
                        if (extras.containsKey("KEY_PARAMS_MUTUALAID_TITLE")) {
                            LogUtil.d(TAG, "-------------------------registerForActivityResult KEY_PARAMS_MUTUALAID_TITLE-------------------------");
                            // Resetting to page 1 makes onReplyListSuccess replace the list
                            // instead of appending to it. Load-more is switched back on because a
                            // short page or an error may have disabled it.
                            mPageNum = 1;
                            mViewBinding.srlCoopDetail.setNoMoreData(false);
                            mViewBinding.srlCoopDetail.setEnableLoadMore(true);
                            requestCoopReplyListDataApi();
                        }
                        // The edit screen returns the updated post under this key, and the header
                        // is re-rendered from it. Both keys can be present in one result, and each
                        // is handled independently.
                        if (extras.containsKey("KEY_BUNDLE_COOPERATION_MULTI")) {
                            LogUtil.d(TAG, "-------------------------registerForActivityResult KEY_BUNDLE_COOPERATION_MULTI-------------------------");
                            mCoopBean = (CooperationMulti) extras.getSerializable("KEY_BUNDLE_COOPERATION_MULTI");
                            mViewBinding.coopDetailView.setData(mCoopBean);
                        }
                    }
                }
        );
        // Exactly one of the two controls is visible, so a screen opened for editing offers no
        // reply bar.
        mViewBinding.tvCoopDetailModifyContent.setVisibility(mModifyContentEnable ? View.VISIBLE : View.GONE);
        mViewBinding.llCooperationReply.setVisibility(mModifyContentEnable ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void saveInstanceData(Bundle bundle) {
        super.saveInstanceData(bundle);
        // Stored under the same keys as the intent extras, so restoreData reads them back by those
        // names.
        bundle.putSerializable("KEY_COOPERATION_BEAN", mCoopBean);
        bundle.putString("groupId", mGroupId);
    }

    @Override
    public void initData() {
        mViewBinding.coopDetailView.setData(mCoopBean);
        // Both requests take the post id from mCoopBean, so the bean must already be injected or
        // restored at this point.
        requestCoopReplyListDataApi();
        requestAddBrowserApi();
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (mCoopBean == null) {
                mCoopBean = (CooperationMulti) savedInstanceState.getSerializable("KEY_COOPERATION_BEAN");
            }
            if (TextUtils.isEmpty(mGroupId)) {
                mGroupId = savedInstanceState.getString("groupId");
            }
            LogUtil.d("论坛详情数据恢复中mCoopBean=" + mCoopBean + ",groupId=" + mGroupId);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Stops any video in the detail view when the user returns to this screen from another
        // activity.
        mViewBinding.coopDetailView.stopAllVideo();
    }

    private void requestAddBrowserApi() {
        Map<String, Object> requestData = RequestBodyGenerate.getMap();
        requestData.put("mutualaidId", mCoopBean.getSingleTitle().getMutualaidId());
        mPresenter.requestAddBrowser(requestData);
    }

    private void requestCoopReplyListDataApi() {
        Map<String, Object> requestData = RequestBodyGenerate.getMap();
        requestData.put("mutualaidId", mCoopBean.getSingleTitle().getMutualaidId());
        // mPageNum is the page to fetch next, and onReplyListSuccess advances it only after a full
        // page arrives. For example, if mPageSize were 10, a reply of 10 items moves it from 1 to
        // 2, while a reply of 4 items keeps it and marks no more data.
        requestData.put("pageNum", mPageNum);
        requestData.put("pageSize", mPageSize);
        mPresenter.requestReplyList(requestData);
    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores the click until a post is available, since both menus act on its id and
                // author.
                if (mCoopBean == null) {
                    return;
                }
                // Outside a group, the author of the post gets the delete menu and anyone else
                // gets the report menu.
                if (TextUtils.isEmpty(mGroupId)) {
                    //非群组互助
                    if (TextUtils.equals(mCoopBean.getSingleTitle().getUserId(), CacheUtil.getInstance().getUserIdStr())) {
                        showDeleteDialog();
                        return;
                    }
                    showReportDialog();
                } else {
                    //群组互助
                    MessageRequestUtil.getIntance().getGroupInfo(mGroupId, new RequestCallBack<V2TIMGroupInfo>() {
                        @Override
                        public void onSuccess(V2TIMGroupInfo v2TIMGroupInfo) {
                            if (v2TIMGroupInfo != null) {
                                //群主和管理员有删除权限
                                if (v2TIMGroupInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                                        || v2TIMGroupInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                                        || CacheUtil.getInstance().isSelf(mCoopBean.getSingleTitle().getUserId())) {
                                    showDeleteDialog();
                                } else {
                                    showReportDialog();
                                }
                                return;
                            }
                            if (TextUtils.equals(mCoopBean.getSingleTitle().getUserId(), CacheUtil.getInstance().getUserIdStr())) {
                                showDeleteDialog();
                            } else {
                                showReportDialog();
                            }
                        }

                        @Override
                        public void onError(BaseResponse response) {
                            if (TextUtils.equals(mCoopBean.getSingleTitle().getUserId(), CacheUtil.getInstance().getUserIdStr())) {
                                showDeleteDialog();
                            } else {
                                showReportDialog();
                            }
                        }
                    });
                }
            }
        });
        mViewBinding.srlCoopDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page that mPageNum already points to, because the previous full
                // page advanced it.
                requestCoopReplyListDataApi();
            }
        });
        mViewBinding.coopDetailView.setOnReplyItemClickListener(new CooperationReplyListView.OnReplyItemClickListener() {
            @Override
            public void onReplyItemClick(CooperationMulti coopModelData) {
                //点击每一条回复
                ARouter.getInstance()
                        .build("/team_cooperation/ui/CooperationHelpDetailActivity")
                        .withSerializable("KEY_COOPERATION_BEAN", mCoopBean)
                        .withSerializable("KEY_COOPERATION_HELP_BEAN", coopModelData)
                        .withString("groupId", mGroupId)
                        .navigation();
            }

            @Override
            public void onAvatarClick(String userId) {
                //点击每一条回复头像、昵称跳转到用户中心页面
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", userId)
                        .navigation();
            }
        });
        mViewBinding.llCooperationReply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The id and title travel to the reply screen. The title key coming back in the
                // result is what triggers the list reload in the launcher callback.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PARAMS_MUTUALAID_ID", mCoopBean.getSingleTitle().getMutualaidId());
                bundle.putString("KEY_PARAMS_MUTUALAID_TITLE", mCoopBean.getSingleTitle().getTitle());
                Intent intent = new Intent(GroupCooperationDetailActivity.this, CooperationReplyActivity.class);
                intent.putExtras(bundle);
                launcher.launch(intent);
            }
        });
        if (mModifyContentEnable) {
            // The edit screen receives the current bean and returns the edited one under the same
            // key, which the launcher callback swaps in.
            mViewBinding.tvCoopDetailModifyContent.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", mGroupId);
                    bundle.putSerializable("KEY_BUNDLE_COOPERATION_MULTI", mCoopBean);
                    Intent intent = new Intent(GroupCooperationDetailActivity.this, CooperationReleaseActivity.class);
                    intent.putExtras(bundle);
                    launcher.launch(intent);
                }
            });
        }
    }

    private void showReportDialog() {
        // Position 0 opens the report screen and position 1 opens the shield submenu.
        List<String> list = Arrays.asList("举报", "屏蔽");
        CommonListPop menuPop = new CommonListPop.Builder(this)
                .list(list)
                .listener((adapter, view, position) -> {
                    Map<String, Object> requestData = RequestBodyGenerate.getMap();
                    switch (position) {
                        case 0:
                            // The post's id is passed as reportId, together with the fixed type
                            // values the report screen expects for a cooperation post.
                            ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                                    .withString("reportId", mCoopBean.getSingleTitle().getMutualaidId())
                                    .withInt("reportType", 5)
                                    .withInt("KEY_REPORT_COOP_TYPE", 1)
                                    .navigation();
                            break;
                        case 1:
                            showShieldDialog();
                        default:
                            break;
                    }
                })
                .build();
        menuPop.show();
    }

    private void showDeleteDialog() {
        List<String> list = Arrays.asList("删除");
        CommonListPop menuPop = new CommonListPop.Builder(this)
                .list(list)
                .listenerItemConvertCallback(new CommonListPop.OnAdapterItemCallback() {
                    @Override
                    public void onItemConvert(int position, TextView tvContent) {
                        if (tvContent != null) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_fc6061));
                        }
                    }
                })
                .listener((adapter, view, position) -> {
                    // Guards against a missing post before its id is read for the delete request.
                    if (mCoopBean == null) {
                        return;
                    }
                    String cooperationId = mCoopBean.getSingleTitle().getMutualaidId();
                    Map<String, Object> requestData = RequestBodyGenerate.getMap();
                    switch (position) {
                        case 0:
                            // Position 0 is the only entry, so any other position sends nothing.
                            requestData.put("mutualaidId", cooperationId);
                            mPresenter.requestDeleteGroupCooperation(requestData);
                            break;
                        default:
                            break;
                    }
                })
                .build();
        menuPop.show();
    }

    private void showShieldDialog() {
        List<String> list = Arrays.asList("屏蔽此人", "屏蔽此条论坛");
        CommonListPop menuPop = new CommonListPop.Builder(this)
                .list(list)
                .listener((adapter, view, position) -> {
                    Map<String, Object> requestData = RequestBodyGenerate.getMap();
                    switch (position) {
                        case 0:
                            // Position 0 shields the author by user id with type 3, and position 1
                            // shields this post by its id with type 4.
                            requestData.put("userId", mCoopBean.getSingleTitle().getUserId());
                            requestData.put("type", 3);
                            mPresenter.requestShieldTargetUserCooperation(requestData);
                            break;
                        case 1:
                            requestData.put("mutualaidId", mCoopBean.getSingleTitle().getMutualaidId());
                            requestData.put("type", 4);
                            mPresenter.requestShieldItemCooperation(requestData);
                            break;
                        default:
                            break;
                    }
                })
                .build();
        menuPop.show();
    }

    @Override
    public void onReplyListSuccess(List<CooperationMulti> body) {
        // The first page replaces the shown replies and later pages are appended. A value below 1
        // changes neither.
        if (mPageNum == 1) {
            mViewBinding.coopDetailView.setCoopReplyListData(body);
        } else if (mPageNum > 1) {
            mViewBinding.coopDetailView.addCoopReplyListData(body);
        }
        // Three outcomes: a full page keeps load-more open and advances the page, a partial page
        // ends loading with no more data, and a null or empty body disables load-more.
        if (body != null && body.size() >= mPageSize) {
            mViewBinding.srlCoopDetail.finishLoadMore();
            mPageNum += 1;
        } else if (body != null && !body.isEmpty()) {
            mViewBinding.srlCoopDetail.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCoopDetail.setEnableLoadMore(false);
        }
    }

    @Override
    public void onReplyListError(String errorMsg) {
        // Any failure turns load-more off until a posted reply reloads the list from the first
        // page.
        mViewBinding.srlCoopDetail.setEnableLoadMore(false);
        ToastUtil.showError(errorMsg);
    }

    @Override
    public void onDeleteGroupCooperationResult(boolean result, String errorMsg) {
        if (result) {
            ToastUtil.showSuccess("删除成功");
            // Other screens receive the post id in the event, and this screen then closes because
            // its post is gone.
            EventBusUtils.getIntance().eventSendMsg(new CooperationDeleteEvent(mCoopBean.getSingleTitle().getMutualaidId()));
            finish();
        } else {
            ToastUtil.showError("删除失败," + errorMsg);
        }
    }

    @Override
    public void onShieldCooperationItemResult(boolean result, String errorMsg) {
        if (result) {
            ToastUtil.showSuccess("已屏蔽");
            // Shielding a single post reuses the delete event with its id, so listeners drop it
            // just as they would a deleted post.
            EventBusUtils.getIntance().eventSendMsg(new CooperationDeleteEvent(mCoopBean.getSingleTitle().getMutualaidId()));
            finish();
        } else {
            ToastUtil.showError("屏蔽失败，" + errorMsg);
        }
    }

    @Override
    public void onShieldTargetUserCooperationResult(boolean result, String errorMsg) {
        if (result) {
            ToastUtil.showSuccess("已屏蔽此人");
            // Shielding a user sends a refresh event that carries no id, instead of removing a
            // single post, and this screen then closes.
            EventBusUtils.getIntance().eventSendMsg(new CooperationRefreshEvent());
            finish();
        } else {
            ToastUtil.showError("屏蔽失败，" + errorMsg);
        }
    }

    /**
     * Delivered on the main thread, so the handler can update the reply list view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteReplyEvent(CoopHelpDetailReplyDeleteEvent event) {
        if (event != null) {
            mViewBinding.coopDetailView.removeReplyByReplyId(event.getReplyId());
        }
    }
}
