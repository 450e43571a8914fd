/*
 * Runs the group-discovery tab. initData requests group types with type 1 and then the first page
 * of groups with an empty search condition. The type list goes to the adapter, and the group list
 * either replaces the rows or triggers the empty view. Pull-to-refresh repeats the group request,
 * and load-more is off. An EventBus subscription registered in init and removed in onDestroyView
 * updates the join state of rows when a join application succeeds.
 */
package com.torrazo.team_myline.friends_group;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.FindGroupAdapter;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.databinding.FragmentFindGroupBinding;
import com.torrazo.team_myline.presenter.SearchUserPresenter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.EmptyView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGroupFragment extends BaseViewBindingFragment<SearchUserPresenter, FragmentFindGroupBinding> implements SearchUserContract.View {

    private FindGroupAdapter mFindGroupAdapter;
    /**
     * pageNum is only ever set to 1 and pageSize is 18, so every group request in this file asks
     * for the same first page.
     */
    private int pageNum = 1, pageSize = 18, chargeAmount, usableAmount;
    /**
     * condition is never reassigned in this file, so refresh repeats the query from initData.
     */
    private String condition = "";
    private boolean isJoin, isChargeJoin;


    @Override
    public void onError(String message) {
        // Shows the empty view and the error message; the refresh indicator needs no finishing
        // here because the refresh listener finishes it immediately.
        setEmptyView();
        ToastUtil.showError(message);
    }

    @Override
    public void showFindByTypeView(BaseArrayBean<GroupTypeBean> arrayBean) {
        //展现自定义列表
        mFindGroupAdapter.setTypeBeanList(arrayBean.getData());
    }

    @Override
    public void showSearchUserListView(BaseArrayBean<LoginBean> arrayBean) {

    }

    @Override
    public void showSearchGroupListView(BaseArrayBean<SearchGroupBean> arrayBean) {
        //按照群名搜索
        if (arrayBean != null && arrayBean.getData() != null && !arrayBean.getData().isEmpty()) {
            mFindGroupAdapter.setNewData(arrayBean.getData());
        } else {
            setEmptyView();
        }
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

        EventBusUtils.getIntance().register(this);
        // Load-more is disabled because only one page is ever requested.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mFindGroupAdapter = new FindGroupAdapter(getContext());
        // Vertical scrolling is turned off in the layout manager, so this list cannot scroll by
        // itself.
        mViewBinding.rvFindGroupList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mViewBinding.rvFindGroupList.setAdapter(mFindGroupAdapter);
    }

    /**
     * Builds a new EmptyView on every call and hands it to the adapter.
     */
    private void setEmptyView() {
        mFindGroupAdapter.setEmptyView(new EmptyView(getContext()).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setMarginTop(DensityUtils.dip2px(getContext(), 100)).showSubmitLayout(false).setDesc("空空如也"));
    }

    @Override
    public void initData() {
        // The two requests are fired one after the other without waiting, so their responses may
        // arrive in either order.
        mPresenter.findByType(1);
        mPresenter.searchGroup(pageNum, pageSize, condition);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void initListener() {
        mViewBinding.flSearchGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                ARouter.getInstance().build("/teammyline/friendsGroup/SearchPersonAndGroupActivity")
                        .withBoolean("KEY_IS_ONLY_SEARCH_GROUP_CHAT", true)
                        .withString("KEY_PARAMS_HINT", mViewBinding.tvSearchGroup.getHint().toString())
                        .navigation();
            }
        });
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mPresenter.searchGroup(pageNum, pageSize, condition);//搜索群
            // The indicator is finished right after sending the request, not when the response
            // arrives.
            refreshLayout.finishRefresh();
        });
        mFindGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A join state of 1 opens the group info page; any other value, including 2 set after
            // an approval-required application, opens the group addition page.
            if (mFindGroupAdapter.getItem(position).isJoin() == 1) {//1的时候能点击去群聊
                ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                        .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                        .navigation();
            } else {
                ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                        .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                        .navigation();
            }
        });
        mFindGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The join button opens a separate join screen, independent of the row tap above.
            if (view.getId() == R.id.tv_join) {
                ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                        .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                        .navigation();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAddGroupSuccess(ApplyAddGroupEvent event) {
        // Ignores a null event, a null group id or an adapter that is not ready yet.
        if (event == null) return;
        String groupId = event.getGroupId();
        if (groupId == null) return;
        if (mFindGroupAdapter == null || mFindGroupAdapter.getData() == null) return;
        // The stream runs synchronously over the current adapter list, so every row with a
        // matching group id is updated, not only the first.
        Observable.fromIterable(mFindGroupAdapter.getData())
                // 过滤掉不符合条件的数据（即 groupId 和传进来的参数不一致的数据）
                .filter(new Predicate<SearchGroupBean>() {
                    @Override
                    public boolean test(SearchGroupBean bean) throws Throwable {
                        return TextUtils.equals(bean.getGroupId(), event.getGroupId());
                    }
                })
                .subscribe(new Observer<SearchGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchGroupBean searchGroupBean) {
                        if (searchGroupBean != null) {
                            searchGroupBean.setAppliedJoin(true);
                            // Example: a group that needs approval gets join state 2 and still
                            // opens the addition page on tap; one that does not gets 1 and then
                            // opens group info.
                            searchGroupBean.setJoin(searchGroupBean.needJoinApprove() ? 2 : 1);
                            mFindGroupAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is destroyed, pairing with the registration in init.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public FragmentFindGroupBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentFindGroupBinding.inflate(inflater, container, attachToRoot);
    }
}
