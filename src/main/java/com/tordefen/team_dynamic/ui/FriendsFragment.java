/*
 * Shows the signed-in user's friends' posts as a paged RecyclerView inside a pull-to-refresh
 * layout, fetching each page through DynamicPresenter, which answers through the
 * DynamicContract.IView callbacks further down. The inherited mPageNum drives paging: refresh and
 * loadData set it to 1, load-more raises it before asking, and a failed load-more lowers it again.
 * Clicks on a row store adapterPosition and adapterClickBean. Later praise, delete and report
 * callbacks and EventBus events use them to find the row, so they assume the list has not shifted
 * since the click. EventBus registration runs from initPresenter to onDestroyView, and events from
 * the detail, preview, shield and release flows edit or reload the list.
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
import com.almevan.team_common.interfaces.NoDoubleClickListener;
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
 * ClassName:FriendsFragment
 * Description: 好友动态
 */
public class FriendsFragment extends BaseViewBindingFragment<DynamicPresenter, FragmentHotBinding>
        implements DynamicContract.IView {

    /**
     * Created in init(); requestHot reads its data size, so init must run before any request is
     * sent.
     */
    private DynamicHotAdapter hotAdapter;
    /**
     * Sent with every query; a page that returns fewer rows than this is treated as the last one.
     */
    private int pageSize = 20;
    /**
     * Rebuilt on each tap of a row's settings icon; popCallBack attaches its callbacks to the
     * newest instance.
     */
    private ReportPop reportPop;
    /**
     * Post last acted on; report, delete and shield callbacks read it after the popup or another
     * screen returns, and do nothing while it is still null.
     */
    private DynamicHotBean adapterClickBean;
    /**
     *记录点击适配器的position
     */
    private int adapterPosition;

    /**
     * Builds the fragment with the given bundle as its arguments.
     */
    public static FriendsFragment newInstance(Bundle bundle) {
        FriendsFragment appraiseFragment = new FriendsFragment();
        appraiseFragment.setArguments(bundle);
        return appraiseFragment;
    }


    @Override
    protected void refreshData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentHotBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHotBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initPresenter() {
        // Pairs with the unregister in onDestroyView, so the @Subscribe handlers below receive
        // events only between these two calls.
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
    protected void loadData() {
        // Restarts at the first page with isLoadMore false, the same request that pull-to-refresh
        // sends.
        mPageNum = 1;
        requestHot(false);
    }

    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (hotAdapter != null) {
            // Stops any voice clip still playing once the tab stops being visible to the user.
            hotAdapter.stopVoicePlay();
        }
    }

    private void requestHot(boolean isLoadMore) {
        //查询好友动态
        DynamicBody dynamicBody = new DynamicBody();
        dynamicBody.setUserId(userId());
        dynamicBody.setPageNum(mPageNum);
        dynamicBody.setPageSize(pageSize);
        // Same 3 that the code also uses as the preview reportType, the detail dynamic type and
        // the event filter below.
        dynamicBody.setType(3);
        // The third argument is true once the adapter holds any row, for example false on the
        // first load into an empty list.
        mPresenter.query(dynamicBody, isLoadMore, hotAdapter.getData().size() > 0);
    }

    @Override
    public void init() {
        mViewBinding.rvHot.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new DynamicHotAdapter();
        mViewBinding.rvHot.setAdapter(hotAdapter);
        // Zero durations and disabled change animations make the payload notifyItemChanged calls
        // for likes and comments redraw a row in place, without the default cross-fade.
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
                // Raised before the request; onLoadMoreError lowers it again, so if page 3 fails
                // the next load-more asks for page 3 again.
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

        // Stores the tapped post so a later PictureReportEvent reports it; notSelf is true when
        // the poster id differs from the cached user id.
        hotAdapter.setCallback((previewPosition, previewPaths, userHeadId, dynamicHotBean) -> {
            adapterClickBean = dynamicHotBean;
            String mine = String.valueOf(CacheUtil.getInstance().getUserId());
            Bundle bundle = new Bundle();
            bundle.putInt("previewPosition", previewPosition);
            bundle.putStringArrayList("previewPaths", previewPaths);
            bundle.putBoolean("notSelf", !mine.equals(userHeadId));
            bundle.putInt("reportType", 3);
            IntentUtils.getIntance().intent(getActivity(), PreviewPictureActivity.class, bundle);
        });

        hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapterPosition = position;
            adapterClickBean = hotAdapter.getItem(position);
            if (view.getId() == R.id.iv_item_dynamic_setting) {
                if (adapterClickBean.getUserVo() != null) {
                    // The cached user id is a long and the poster id a string, so the cached id is
                    // turned into a string before comparing.
                    boolean isMine = TextUtils.equals(adapterClickBean.getUserVo().getId(), String.valueOf(userId()));
                    String strContent = isMine ? getResources().getString(R.string.pop_dynamic_delete)
                            : getResources().getString(R.string.pop_dynamic_report);
                    // The third argument is true for someone else's post; the popup is kept after
                    // dismissal because isDestroyOnDismiss is false.
                    reportPop = new ReportPop(getContext(), strContent, !isMine);
                    new XPopup.Builder(getContext()).moveUpToKeyboard(false).isDestroyOnDismiss(false)
                            .asCustom(reportPop).show();
                    // Callbacks are attached after show() on the instance just created, so they
                    // refer to this post.
                    popCallBack();
                }
            } else if (view.getId() == R.id.iv_item_dynamic_user_header) {
                if (adapterClickBean.getUserVo() != null &&
                        adapterClickBean.getUserVo().getId() != null) {
                    boolean isMine = adapterClickBean.getUserVo().getId().equals(String.valueOf(CacheUtil.getInstance().getUserId()));
                    // Tapping your own avatar does nothing; only other users open the friend
                    // detail screen.
                    if (!isMine) {
                        ARouter.getInstance()
                                .build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", adapterClickBean.getUserVo().getId())
                                .navigation();
                    }
                }
            }
        });

        hotAdapter.setListener((view, position, data) -> {
            DynamicHotBean dynamicHotBean = hotAdapter.getItem(position);
            adapterPosition = position;
            // The adapter passes an int action code: 1 toggles the like, 2 opens the detail
            // screen, 3 opens sharing.
            int type = (int) data;
            switch (type) {
                case 1:
                    TalkPraiseVo talkPraiseVo = talkBody();
                    talkPraiseVo.setTalkId(dynamicHotBean.getId());
                    // The post counts as not liked when it has no praise record or that record has
                    // an empty user id; the success callbacks then update the row at
                    // adapterPosition.
                    if (dynamicHotBean.getTalkPraiseVo() == null || TextUtils.isEmpty(dynamicHotBean.getTalkPraiseVo().getUserId())) {
                        mPresenter.requestDynamicPraiseAdd(talkPraiseVo);
                    } else {
                        mPresenter.requestDynamicPraiseRemove(talkPraiseVo);
                    }
                    break;
                case 3:
                    showSharePop(1, dynamicHotBean.getId());
                    break;
                case 2:
                    adapterPosition = position;
                    adapterClickBean = hotAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // The comment button opens the detail screen with dynamic type 1, while a tap
                    // on the whole row below uses type 3.
                    adapterClickBean.setDynamicType(1);
                    bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
                    IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });

        // A tap on the whole row opens the detail screen with dynamic type 3, the type that
        // onDynamicDetailsRemoveEvent accepts, so likes and comments made there update this row
        // through adapterPosition.
        hotAdapter.setAdapterItemClickListener((view, position, data) -> {
            adapterPosition = position;
            adapterClickBean = (DynamicHotBean) data;
            Bundle bundle = new Bundle();
            adapterClickBean.setDynamicType(3);
            bundle.putSerializable(DynamicHotBean.class.getName(), adapterClickBean);
            IntentUtils.getIntance().intent(getActivity(), DynamicDetailsActivity.class, bundle);
        });

    }

    /**
     * Wires the newest ReportPop to report, delete or shield adapterClickBean.
     */
    private void popCallBack() {
        reportPop.setCallBack(new ReportPop.PopCallBack() {
            @Override
            public void onReport() {
                requestReport();
            }

            @Override
            public void onDelete() {
                if (adapterClickBean != null) {
                    TalkPraiseVo talkPraiseVo = talkBody();
                    talkPraiseVo.setTalkId(adapterClickBean.getId());
                    // The row is removed only in onDeleteSuccess, after the server accepts the
                    // delete.
                    mPresenter.requestDelete(talkPraiseVo);
                }
            }

            @Override
            public void onShieldClick() {
                // Option 0 shields the poster and option 1 shields only this post; nothing happens
                // when the clicked post has no user.
                super.onShieldClick();
                new CommonListPop.Builder(requireContext())
                        .list(Arrays.asList("屏蔽此人", "屏蔽此条动态"))
                        .listener((adapter, view, position) -> {
                            if (adapterClickBean != null && adapterClickBean.getUserVo() != null) {
                                String userId = adapterClickBean.getUserVo().getId();
                                Map<String, Object> map = RequestBodyGenerate.getMap();
                                switch (position) {
                                    case 0:
                                        map.put("friendUserId", userId);
                                        mPresenter.requestShieldFriendDynamic(map);
                                        break;
                                    case 1:
                                        map.put("talkId", adapterClickBean.getId());
                                        mPresenter.requestShieldItemDynamic(map);
                                        if (hotAdapter != null) {
                                            // The row is removed at once rather than after the
                                            // server replies; onShieldItemDynamicSuccess is empty.
                                            hotAdapter.remove(adapterPosition);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }).build().show();
            }
        });
    }

    /**
     * Shared by the popup's report option and the preview screen's report event; does nothing if
     * no post has been clicked yet.
     */
    private void requestReport() {
        if (adapterClickBean != null) {
            TalkPraiseVo talkReportVo = talkBody();
            talkReportVo.setTalkId(adapterClickBean.getId());
            mPresenter.requestReport(talkReportVo);
        }
    }


    private long userId() {
        return CacheUtil.getInstance().getUserId();
    }

    /**
     * Request body with only the current user id set; onPraiseAddSuccess also stores it as the
     * row's praise record, so the next tap on that row sends a remove.
     */
    private TalkPraiseVo talkBody() {
        TalkPraiseVo talkPraiseVo = new TalkPraiseVo();
        talkPraiseVo.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        return talkPraiseVo;
    }

    @Override
    public void onRefreshSuccess(Object t) {
        // Unchecked cast; the presenter must deliver a List of DynamicHotBean here.
        List<DynamicHotBean> list = (List<DynamicHotBean>) t;
        hotAdapter.setNewData(list);
        //保存至数据库
        mPresenter.saveDataToSql(list, 1, "");
        mViewBinding.rvHot.scrollToPosition(0);
        // With pageSize 20, a refresh returning 12 rows shows the no-more-data footer at once.
        if (list.size() < pageSize) {
            mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        }
        mViewBinding.srlHot.finishRefresh();
        setErrorView(false);
        mViewBinding.evHot.showSubmitLayout(false);
    }

    @Override
    public void onRefreshError(BaseResponse response) {
        finishRefresh();
        // Any refresh error also marks that there is no more data.
        mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        // The empty state shows only when the first page fails: code -200 shows a network message
        // with no button, and any other code offers the find-people button.
        if (mPageNum == 1) {
            if (response.getCode() == -200) {
                mViewBinding.evHot.setDesc("请您检查网络设置");
                mViewBinding.evHot.showSubmitLayout(false);
            } else {
                mViewBinding.evHot.setDesc("暂无好友动态，快去添加好友吧");
                mViewBinding.evHot.showSubmitLayout(true);
                mViewBinding.evHot.setSubmitText("去找人");
            }
            setErrorView(true);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object t) {
        List<DynamicHotBean> list = (List<DynamicHotBean>) t;
        // Same rule as a refresh: a short page ends paging, and a full page keeps load-more
        // available.
        if (list.size() < pageSize) {
            mViewBinding.srlHot.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlHot.finishLoadMore();
        }
        hotAdapter.addData(list);
    }

    @Override
    public void onLoadMoreError(BaseResponse response) {
        // Undoes the increment in onLoadMore so the failed page is asked for again.
        mPageNum--;
        mViewBinding.srlHot.finishLoadMore();
    }

    @Override
    public void onPraiseAddSuccess(Object t) {
        // Only checks the upper bound, which skips the update if the stored position no longer
        // exists after a row was removed.
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean dynamicHotBean = hotAdapter.getItem(adapterPosition);
            dynamicHotBean.setTalkPraiseVo(talkBody());
            dynamicHotBean.setPraiseAmount(dynamicHotBean.getPraiseAmount() + 1);
            // Passing the bean as payload lets the adapter rebind only the changed part of the
            // row.
            hotAdapter.notifyItemChanged(adapterPosition, dynamicHotBean);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(Object t) {
        if (hotAdapter.getData().size() > adapterPosition) {
            DynamicHotBean dynamicHotBean = hotAdapter.getItem(adapterPosition);
            dynamicHotBean.setTalkPraiseVo(null);
            // The count drops by one and the praise record is cleared, so the next tap sends an
            // add.
            dynamicHotBean.setPraiseAmount(dynamicHotBean.getPraiseAmount() - 1);
            hotAdapter.notifyItemChanged(adapterPosition, dynamicHotBean);
        }
    }

    @Override
    public void onReportSuccess(Object t) {
        ToastUtil.showShort("举报成功，团宇宙会尽快处理您的举报信息");
    }

    @Override
    public void onDeleteSuccess(Object t) {
        ToastUtil.showShort("删除成功");
        // Removes the row at adapterPosition, and shows the empty view with its button if that was
        // the last row.
        setNoAdapterDataView();
    }

    @Override
    public void onShieldFriendDynamicSuccess() {
    }

    @Override
    public void onShieldItemDynamicSuccess() {
    }

    @Override
    public void onFindSqlDataSuccess(Object t) {
        List<DynamicHotBean> list = (List<DynamicHotBean>) t;
        // Cached rows replace the list only when there are some, so an empty cache leaves the
        // current list as it is.
        if (list != null && list.size() > 0) {
            hotAdapter.setNewData(list);
            if (list != null && !list.isEmpty()) {
                mViewBinding.rvHot.scrollToPosition(0);
            }
            setErrorView(false);
            mViewBinding.evHot.showSubmitLayout(false);
        }

    }

    @Override
    public void onFindSqlDataError() {
        // Shows the empty view with its find-people button when the cache cannot be read.
        setErrorView(true);
        mViewBinding.evHot.showSubmitLayout(true);
    }

    /**
     * Also ends any running refresh; the submit listener is set again on every call and always
     * opens the find-friends screen with KEY_INDEX 1.
     */
    private void setErrorView(boolean isError) {

        mViewBinding.srlHot.finishRefresh();
        mViewBinding.rvHot.setVisibility(isError ? View.GONE : View.VISIBLE);
        mViewBinding.evHot.setVisibility(isError ? View.VISIBLE : View.GONE);
        mViewBinding.evHot.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .withInt("KEY_INDEX", 1)
                        .navigation();
            }
        });
    }

    private void setNoAdapterDataView() {
        if (hotAdapter.getData().size() > adapterPosition) {
            hotAdapter.remove(adapterPosition);
            if (hotAdapter.getData().size() == 0) {
                setErrorView(true);
                mViewBinding.evHot.showSubmitLayout(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureReportEvent(PictureReportEvent event) {
        // Only reports from the preview screen with dynamic type 3 are handled, and they act on
        // adapterClickBean.
        if (event.getDynamicType() == 3) {
            requestReport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDetailsRemoveEvent(DynamicDetailsRemoveEvent event) {
        // Praise type 17 repeats the like-added update, 18 the like-removed update, and 19 adds
        // one to the comment count, each on the row at adapterPosition.
        if (event.getType() == 3) {
            if (event.getPraiseType() == 17) {
                onPraiseAddSuccess(null);
            } else if (event.getPraiseType() == 18) {
                onPraiseRemoveSuccess(null);
            } else if (event.getPraiseType() == 19 && hotAdapter.getData().size() > adapterPosition) {
                DynamicHotBean dynamicHotBean = hotAdapter.getItem(adapterPosition);
                dynamicHotBean.setCommentAmount(dynamicHotBean.getCommentAmount() + 1);
                hotAdapter.notifyItemChanged(adapterPosition, dynamicHotBean);
            }
        }
    }

    private void finishRefresh() {
        mViewBinding.srlHot.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicShieldEvent(DynamicShieldEvent event) {
        if (event.isShieldItem()) {
            if (hotAdapter != null) {
                // Looks the row up with indexOf on a bean that carries only the talk id, so
                // finding it depends on DynamicHotBean.equals.
                DynamicHotBean selectedBean = new DynamicHotBean();
                selectedBean.setId(event.getTalkId());
                int position = hotAdapter.getData().indexOf(selectedBean);
                if (position >= 0) {
                    hotAdapter.remove(position);
                }
            }
        } else {
            // Shielding a whole user can affect many rows, so the list is reloaded from the first
            // page.
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseEvent(ReleaseEvent event) {
        // Reloads the first page one second after a release event, not at once.
        postDelay(() -> {
            mPageNum = 1;
            requestHot(false);
        }, 1000);
    }


}
