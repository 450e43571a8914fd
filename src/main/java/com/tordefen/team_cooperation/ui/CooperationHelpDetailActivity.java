/*
 * Detail screen for one cooperation reply. It reads its entries from the Intent through ARouter
 * injection in init, then renders them in the detail view. The title bar's right button opens
 * either a delete or a report popup, based on whether the current user wrote the reply or, inside
 * a group, holds the admin or owner role there. Deleting goes through the presenter; on success
 * the screen broadcasts the reply id and closes.
 */
package com.tordefen.team_cooperation.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.CoopHelpDetailReplyDeleteEvent;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.contract.CooperationHelpDetailContract;
import com.tordefen.team_cooperation.databinding.ActivityCooperationHelpDetailBinding;
import com.tordefen.team_cooperation.presenter.CooperationHelpDetailPresenter;

import java.util.Arrays;
import java.util.Map;

/**
 * 互助发布详情
 */
public class CooperationHelpDetailActivity extends BaseViewBindingActivity<CooperationHelpDetailPresenter, ActivityCooperationHelpDetailBinding> implements CooperationHelpDetailContract.View {

    /**
     * Filled by ARouter.inject in init. It is the entry passed to the detail view as its main
     * data.
     */
    @Autowired(name = "KEY_COOPERATION_BEAN")
    public CooperationMulti mCoopBean;
    /**
     * The reply whose userId and replyId drive the delete, report and broadcast actions.
     */
    @Autowired(name = "KEY_COOPERATION_HELP_BEAN")
    public CooperationMulti mCoopHelpBean;
    /**
     * When empty, permission checks use only the reply author; otherwise the group role is also
     * fetched.
     */
    @Autowired(name = "groupId")
    public String mGroupId;


    @Override
    public ActivityCooperationHelpDetailBinding getViewBinding() {
        return ActivityCooperationHelpDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CooperationHelpDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Injection must run here, before initData reads the fields, or they stay null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // Passes the main entry and the reply to the detail view, which shows the reply as
        // expanded content.
        mViewBinding.coopHelpDetailView.setData(mCoopBean);
        mViewBinding.coopHelpDetailView.setExpandReplyContent(mCoopHelpBean);
    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no group, only the reply's author, compared to the cached user id string,
                // is offered delete. Everyone else gets report.
                if (TextUtils.isEmpty(mGroupId)) {
                    //检查发布是不是自己的
                    if (TextUtils.equals(mCoopHelpBean.getSingleTitle().getUserId(), CacheUtil.getInstance().getUserIdStr())) {
                        showDeleteDialog();
                    } else {
                        showReportDialog();
                    }
                } else {
                    //有群id 看下群身份是不是群主 群管理员
                    MessageRequestUtil.getIntance().getGroupInfo(mGroupId, new RequestCallBack<V2TIMGroupInfo>() {
                        @Override
                        public void onSuccess(V2TIMGroupInfo data) {
                            // When the group info arrives as null, neither popup is shown.
                            if (data != null) {
                                //群主、群管理员或发布者本人
                                boolean isManager = false;
                                // Admins and owners of the group may delete anyone's reply. isSelf
                                // also lets the author delete their own reply.
                                if (data.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                                        || data.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                                        || CacheUtil.getInstance().isSelf(mCoopHelpBean.getSingleTitle().getUserId())) {
                                    isManager = true;
                                }
                                if (isManager) {
                                    showDeleteDialog();
                                } else {
                                    showReportDialog();
                                }
                            }
                        }

                        // If the group lookup fails, the screen falls back to the same author-only
                        // check used when there is no group.
                        @Override
                        public void onError(BaseResponse baseResponse) {
                            if (TextUtils.equals(mCoopHelpBean.getSingleTitle().getUserId(), CacheUtil.getInstance().getUserIdStr())) {
                                showDeleteDialog();
                            } else {
                                showReportDialog();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Stops every video in the detail view when the activity restarts.
        mViewBinding.coopHelpDetailView.stopAllVideo();
    }

    /**
     * Single-item popup. Tapping its item opens the report screen with reportType 5 and
     * KEY_REPORT_COOP_TYPE 2.
     */
    private void showReportDialog() {
        new CommonListPop.Builder(this)
                .list(Arrays.asList("举报"))
                .listener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The report is filed with the replyId of mCoopHelpBean, the reply shown.
                        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                                .withString("reportId", mCoopHelpBean.getSingleTitle().getReplyId())
                                .withInt("reportType", 5)
                                .withInt("KEY_REPORT_COOP_TYPE", 2)
                                .navigation();
                    }
                })
                .build().show();
    }

    /**
     * Single-item popup. The item text is tinted with color_fc6061, and tapping it sends the
     * delete request.
     */
    private void showDeleteDialog() {
        new CommonListPop.Builder(this)
                .list(Arrays.asList("删除"))
                .listenerItemConvertCallback((position, textView) -> {
                    if (textView != null) {
                        textView.setTextColor(getResources().getColor(R.color.color_fc6061));
                    }
                })
                .listener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The request body starts from RequestBodyGenerate's base map and adds
                        // only the replyId.
                        Map<String, Object> paramMap = RequestBodyGenerate.getMap();
                        paramMap.put("replyId", mCoopHelpBean.getSingleTitle().getReplyId());
                        mPresenter.requestDeleteReplyApi(paramMap);
                    }
                })
                .build().show();
    }

    /**
     * Called by the presenter with the delete outcome. A failure only shows msg and keeps the
     * screen open.
     */
    @Override
    public void onDeleteReplyResult(boolean result, String msg) {
        if (result) {
            ToastUtil.showSuccess("已删除");
            // Broadcasts the deleted replyId so that other screens listening for this event can
            // react, then finishes the activity.
            EventBusUtils.getIntance().eventSendMsg(new CoopHelpDetailReplyDeleteEvent(mCoopHelpBean.getSingleTitle().getReplyId()));
            finish();
        } else {
            ToastUtil.showError(msg);
        }
    }

    @Override
    public void destroy() {

    }

}
