/*
 * Shows a paged feed of hot posts (request type 1) in a pull-to-refresh list. Pages are requested
 * through the presenter, and its results come back through the IView callbacks. The row the user
 * last touched is kept in adapterPosition and adapterClickBean; praise, delete, report and comment
 * updates later act on that row. The fragment registers with the event bus in initPresenter and
 * unregisters in onDestroyView, so events from the preview and details screens can keep its rows
 * in step. mPageNum is reset to 1 on refresh, advanced on load-more and stepped back when a
 * load-more fails.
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
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.DynamicDetailsRemoveEvent;
import com.almevan.team_common.eventbus.DynamicShieldEvent;
import com.almevan.team_common.eventbus.PictureReportEvent;
import com.almevan.team_common.eventbus.ReleaseEvent;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.adapter.DynamicHotAdapter;
import com.tordefen.team_dynamic.contract.DynamicContract;
import com.tordefen.team_dynamic.databinding.FragmentHotBinding;
import com.tordefen.team_dynamic.presenter.DynamicPresenter;
import com.tordefen.team_dynamic.widget.ReportPop;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 动态(热门)
 */
public class DynamicHotFragment extends BaseViewBindingFragment<DynamicPresenter, FragmentHotBinding> implements DynamicContract.IView {
    /**
     * Page size sent with each request, and also the end-of-feed test: any page holding fewer rows
     * than this switches the footer to no-more-data.
     */
    private int pageSize = 20;
    private DynamicHotAdapter hotAdapter;
    private ReportPop reportPop;

    /**
     * Passes the caller's Bundle straight through as the fragment arguments.
     */
    public static DynamicHotFragment newInstance(Bundle args) {
        DynamicHotFragment fragment = new DynamicHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Registration here pairs with the unregister in onDestroyView; the subscriber methods
        // below run on the main thread.
        EventBusUtils.getIntance().register(this);
        mPresenter = new DynamicPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {
        // Same reset-and-request step as the pull-to-refresh handler, so it always asks for the
        // first page with the load flag off.
        mPageNum = 1;
        requestHot(false);
    }

    /**
     * 【获取热门动态】
     */
    private void requestHot(boolean isLoad) {
        DynamicBody body = new DynamicBody();
        body.setUserId(userId());
        body.setPageNum(mPageNum);
        body.setPageSize(pageSize);
        body.setType(1);
        // Reads hotAdapter, so it relies on init() having created the adapter first. The last
        // argument tells the presenter whether rows are already on screen.
        mPresenter.query(body, isLoad, hotAdapter.getData().size() > 0);
    }

    private long userId() {
        return CacheUtil.getInstance().getUserId();
    }

    @Override
    public FragmentHotBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHotBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Every item animation is set to zero length and change animations are turned off. Rows
        // redrawn by notifyItemChanged after a praise or comment therefore update in place without
        // a visible animation.
        mViewBinding.rvHot.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new DynamicHotAdapter();
        mViewBinding.rvHot.setAdapter(hotAdapter);
        //取消item点击动画
        mViewBinding.rvHot.getItemAnimator().setAddDuration(0);
        mViewBinding.rvHot.getItemAnimator().setChangeDuration(0);
        mViewBinding.rvHot.getItemAnimator().setMoveDuration(0);
        mViewBinding.rvHot.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mViewBinding.rvHot.getItemAnimator()).setSupportsChangeAnimations(false);
        mViewBinding.srlHot.setEnableRefresh(true);
        mViewBinding.srlHot.setEnableLoadMore(true);
        mViewBinding.srlHot.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. onLoadMoreError steps it back,
                // so a failed page 3 leaves mPageNum at 2 and the next load-more asks for page 3
                // again.
                mPageNum++;
                requestHot(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                requestHot(false);
            }
        });

    }

    @Override
    public void initListener() {
        //图片预览回调
        hotAdapter.setCallback((position, paths, localId, adapterClickBean) -> {
            this.adapterClickBean = adapterClickBean;
            Bundle bundle = new Bundle();
            bundle.putInt("previewPosition", position);
            bundle.putStringArrayList("previewPaths", paths);
            bundle.putBoolean("notSelf", !String.valueOf(userId()).equals(localId));
            bundle.putInt("reportType", 1);
            IntentUtils.getIntance().intent(getActivity(), PreviewPictureActivity.class, bundle);
        });
        //item点击事件
        hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Records which row was tapped; the popup callbacks and success handlers read these
            // two fields later.
            adapterPosition = position;
            adapterClickBean = hotAdapter.getItem(adapterPosition);
            if (view.getId() == R.id.iv_item_dynamic_setting) {//右边
                if (adapterClickBean.getUserVo() != null) {
                    // The cached user id is a long, so it is turned into a string before the
                    // comparison with the author id.
                    boolean isMeSelf = TextUtils.equals(adapterClickBean.getUserVo().getId(), String.valueOf(userId()));
                    String popContent = isMeSelf ? getResources().getString(R.string.pop_dynamic_delete) : getResources().getString(R.string.pop_dynamic_report);
                    // The post's owner gets the delete text; anyone else gets the report text. The
                    // third argument is true only for other users' posts.
                    reportPop = new ReportPop(getContext(), popContent, !isMeSelf);
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .isDestroyOnDismiss(false)
                            .asCustom(reportPop)
                            .show();
                    // Attaches the callbacks after the popup is shown, capturing this row's
                    // position for the shield-this-post branch.
                    popCallBack(position);
                }

            } else if (view.getId() == R.id.iv_item_dynamic_user_header) {//头像
                if (adapterClickBean.getUserVo() != null && adapterClickBean.getUserVo().getId() != null) {
                    // Tapping your own avatar does nothing; only other users' avatars open the
                    // friend detail route.
                    if (!adapterClickBean.getUserVo().getId().equals(String.valueOf(CacheUtil.getInstance().getUserId()))) {
                        ARouter.getInstance()
                                .build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", adapterClickBean.getUserVo().getId())
                                .navigation();
                    }
                }
            }
        });
        hotAdapter.setListener((view, position, data) -> {
            DynamicHotBean adapterBean = hotAdapter.getItem(position);
            this.adapterPosition = position;
            // The adapter sends an int code: 1 praise, 2 comment, 3 share.
            int type = (int) data;
            if (type == 1) {//点赞
                TalkPraiseVo talkPraiseVo = talkBody();
                talkPraiseVo.setTalkId(adapterBean.getId());
                // A praise record with a non-empty user id means the current user has already
                // liked the post, so the tap sends a remove request; otherwise it sends an add.
                if (adapterBean.getTalkPraiseVo() != null && !TextUtils.isEmpty(adapterBean.getTalkPraiseVo().getUserId())) {
                    mPresenter.requestDynamicPraiseRemove(talkPraiseVo);
                } else {
                    mPresenter.requestDynamicPraiseAdd(talkPraiseVo);
                }
            } else if (type == 2) {//评论

                this.adapterPosition = position;
                adapterClickBean = hotAdapter.getItem(adapterPosition);
                //携带参数，进入详情
                Bundle bundle = new Bundle();
                // The bean is marked with dynamic type 1 before it is serialized into the bundle
                // for the details screen.
                adapterClickBean.setDynamicType(1);
                bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
                IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
            } else if (type == 3) {//分享
                showSharePop(1, adapterBean.getId());
            }
        });
        //普通类型的点击
        hotAdapter.setAdapterItemClickListener((view, position, data) -> {
            adapterPosition = position;
            adapterClickBean = (DynamicHotBean) data;
            //携带参数，进入详情
            Bundle bundle = new Bundle();
            adapterClickBean.setDynamicType(1);
            bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
            IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
        });
    }

    /**
     * Shared selection state. Each new tap overwrites it, so callbacks that finish later act on
     * whichever row was touched last.
     */
    private DynamicHotBean adapterClickBean;
    private int adapterPosition;

    /**
     * 【pop回调】
     *
     * @param position 被操作条目的位置
     */
    private void popCallBack(int position) {
        // Report and delete read adapterClickBean when the button is pressed. Shielding a single
        // post removes the row at the captured position.
        reportPop.setCallBack(new ReportPop.PopCallBack() {
            @Override
            public void onReport() {
                //举报
                requestReport();
            }

            @Override
            public void onDelete() {
                //删除
                if (adapterClickBean != null) {
                    TalkPraiseVo body = talkBody();
                    body.setTalkId(adapterClickBean.getId());
                    mPresenter.requestDelete(body);
                }
            }

            @Override
            public void onShieldClick() {
                super.onShieldClick();
                new CommonListPop.Builder(requireContext())
                        .list(Arrays.asList("屏蔽此人", "屏蔽此条动态"))
                        .listener((adapter, view, option) -> {
                            if (adapterClickBean != null && adapterClickBean.getUserVo() != null) {
                                String userId = adapterClickBean.getUserVo().getId();
                                Map<String, Object> map = RequestBodyGenerate.getMap();
                                // Option 0 only sends the shield-person request; the list is
                                // reloaded in onShieldFriendDynamicSuccess. Option 1 removes the
                                // row locally right away, without waiting for the server's reply.
                                switch (option) {
                                    case 0:
                                        //屏蔽此人
                                        map.put("friendUserId", userId);
                                        mPresenter.requestShieldFriendDynamic(map);
                                        break;
                                    case 1:
                                        //屏蔽此条动态
                                        map.put("talkId", adapterClickBean.getId());
                                        mPresenter.requestShieldItemDynamic(map);
                                        if (hotAdapter != null) {
                                            hotAdapter.remove(position);
                                        }
                                        break;
                                }
                            }
                        }).build().show();
            }
        });
    }

    /**
     * 【举报】
     */
    private void requestReport() {
        if (adapterClickBean != null) {
            TalkPraiseVo body = talkBody();
            body.setTalkId(adapterClickBean.getId());
            mPresenter.requestReport(body);
        }
    }

    /**
     * Builds a praise body carrying only the current user id as a string; callers add the post id.
     */
    private TalkPraiseVo talkBody() {
        TalkPraiseVo talkPraiseVo = new TalkPraiseVo();
        talkPraiseVo.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        return talkPraiseVo;
    }

    @Override
    public void onRefreshSuccess(Object data) {
        // Unchecked cast; the presenter is expected to deliver a list of DynamicHotBean.
        List<DynamicHotBean> list = (List<DynamicHotBean>) data;
        hotAdapter.setNewData(list);
        // The fresh first page replaces the adapter data and is also handed to the presenter to be
        // stored locally under type 1.
        mPresenter.saveDataToSql(list, 1, "");
        mViewBinding.rvHot.scrollToPosition(0);
        // With 20 per page, a refresh that returns 13 rows disables further load-more at once.
        if (list.size() < pageSize) {
            mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        }
        mViewBinding.srlHot.finishRefresh();
        setErrorView(false);
    }

    @Override
    public void onRefreshError(BaseResponse body) {
        finishRefresh();
        // A failed request stops the load-more footer, and the error view replaces the list only
        // if the failure was on the first page.
        mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        if (mPageNum == 1) {
            setErrorView(true);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        List<DynamicHotBean> list = (List<DynamicHotBean>) data;
        // A full page of 20 leaves load-more enabled; a shorter page ends it. The rows are
        // appended either way.
        if (list.size() < pageSize) {
            mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlHot.finishLoadMore();
        }
        hotAdapter.addData(list);
    }

    @Override
    public void onLoadMoreError(BaseResponse body) {
        // Undoes the increment from onLoadMore so the same page is requested on the next attempt.
        mPageNum--;
        mViewBinding.srlHot.finishLoadMore();
    }

    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (hotAdapter != null) {
            // Stops any voice clip the adapter is playing when the fragment is hidden.
            hotAdapter.stopVoicePlay();
        }
    }

    @Override
    public void onPraiseAddSuccess(Object data) {
        // Guards against a stale position; for example, with 5 rows and adapterPosition 7 nothing
        // changes. Setting a praise record that carries the user's id makes the next tap on this
        // row send a remove request.
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean item = hotAdapter.getItem(adapterPosition);
            item.setTalkPraiseVo(talkBody());
            item.setPraiseAmount(item.getPraiseAmount() + 1);
            hotAdapter.notifyItemChanged(adapterPosition, item);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(Object data) {
        // Clearing the praise record returns the row to unliked, so the next tap sends an add
        // request.
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean item = hotAdapter.getItem(adapterPosition);
            item.setTalkPraiseVo(null);
            item.setPraiseAmount(item.getPraiseAmount() - 1);
            hotAdapter.notifyItemChanged(adapterPosition, item);
        }
    }

    @Override
    public void onReportSuccess(Object data) {
        ToastUtil.showShort("举报成功，团宇宙会尽快处理您的举报信息");
    }

    @Override
    public void onDeleteSuccess(Object data) {
        ToastUtil.showShort("删除成功");
        // Removes the row at adapterPosition, the row the delete popup was opened on.
        setNoAdapterDataView();
    }

    @Override
    public void onShieldItemDynamicSuccess() {

    }

    @Override
    public void onShieldFriendDynamicSuccess() {
        // Shielding a person reloads from page 1, since that user's posts may appear on any loaded
        // page.
        loadData();
    }

    @Override
    public void onFindSqlDataSuccess(Object dataBean) {
        // Cached rows replace the adapter data. The list only scrolls to the top when there is
        // something to show, and the error view is hidden even when the list is empty.
        List<DynamicHotBean> data = (List<DynamicHotBean>) dataBean;
        hotAdapter.setNewData(data);
        if (data != null && !data.isEmpty()) {
            mViewBinding.rvHot.scrollToPosition(0);
        }
        mViewBinding.srlHot.finishRefresh();
        setErrorView(false);
    }

    @Override
    public void onFindSqlDataError() {
        setErrorView(true);
    }

    public void setErrorView(boolean isErrorView) {
        // Also ends any running refresh. The list and the empty view are always shown in opposite
        // states.
        mViewBinding.srlHot.finishRefresh();
        mViewBinding.rvHot.setVisibility(isErrorView ? View.GONE : View.VISIBLE);
        mViewBinding.evHot.setVisibility(isErrorView ? View.VISIBLE : View.GONE);
        mViewBinding.evHot.setDesc("暂无热门动态");
    }

    /**
     * 【没有适配器数据的时候 】
     */
    private void setNoAdapterDataView() {
        // Removes the selected row if the position is still in range, and shows the empty view
        // once the last row is gone.
        if (hotAdapter.getData().size() > adapterPosition) {
            hotAdapter.remove(adapterPosition);
            if (hotAdapter.getData().size() == 0) {
                setErrorView(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureReportEvent(PictureReportEvent event) {
        // Only events tagged with dynamic type 1 are handled here; the report goes to the post
        // stored in adapterClickBean.
        if (event.getDynamicType() == 1) {
            requestReport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDetailsRemoveEvent(DynamicDetailsRemoveEvent event) {
        if (event.getType() == 1) {
            // Every branch acts on adapterPosition, so these updates land on the row from which
            // the details screen was last opened.
            if (event.getPraiseType() == 0) {//删除
                setNoAdapterDataView();
            } else if (event.getPraiseType() == 17) {//点赞
                onPraiseAddSuccess(null);
            } else if (event.getPraiseType() == 18) {//取消点赞
                onPraiseRemoveSuccess(null);
            } else if (event.getPraiseType() == 19) {//评论
                DynamicHotBean item = hotAdapter.getItem(adapterPosition);
                if (item != null) {
                    // Adds one to the comment count and redraws only that row.
                    item.setCommentAmount(item.getCommentAmount() + 1);
                    hotAdapter.notifyItemChanged(adapterPosition, item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseEvent(ReleaseEvent event) {
        // Waits 1000 ms and then reloads the first page, so the feed is refreshed after a post is
        // released.
        postDelay(() -> {
            mPageNum = 1;
            requestHot(false);
        }, 1000L);
    }

    private void finishRefresh() {
        mViewBinding.srlHot.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicShieldEvent(DynamicShieldEvent event) {
        // Builds a probe bean that holds only the talk id. indexOf uses DynamicHotBean.equals, so
        // the probe finds a row only if equals compares ids. Any other shield event reloads the
        // whole feed.
        if (event.isShieldItem()) {
            if (hotAdapter != null) {
                DynamicHotBean adapterDynamicHotBean = new DynamicHotBean();
                adapterDynamicHotBean.setId(event.getTalkId());
                int indexPosition = hotAdapter.getData().indexOf(adapterDynamicHotBean);
                if (indexPosition >= 0) {
                    hotAdapter.remove(indexPosition);
                }
            }
        } else {
            loadData();
        }
    }
}
