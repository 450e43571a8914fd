/*
 * Shows a paged, pull-to-refresh list of contact assets, fetched 20 at a time through
 * GroupContactManagerPresenter, which reports back through onContactAssetListSuccess/Fail and
 * onDeleteContactSuccess/Fail. The inherited mPageNum is the next page to request: a
 * pull-to-refresh or a ContactModifyEvent resets it, and a successful response advances it.
 * Tapping a row opens the contact details route in modify mode. The row's delete button asks for
 * confirmation, requests the deletion and removes the row at once. EventBus registration is made
 * in init and dropped in onDestroyView.
 */
package com.tordefen.team_contacts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.eventbus.ContactModifyEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.adapter.ContactAssetManagerAdapter;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;
import com.tordefen.team_contacts.contract.GroupContactManagerContract;
import com.tordefen.team_contacts.databinding.FragmentGroupContactManagerBinding;
import com.tordefen.team_contacts.presenter.GroupContactManagerPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 交朋友资产管理
 */
public class GroupContactManagerFragment extends BaseViewBindingFragment<GroupContactManagerPresenter, FragmentGroupContactManagerBinding>
        implements GroupContactManagerContract.View {
    /**
     * Created in init. It holds every page loaded so far, in request order.
     */
    private ContactAssetManagerAdapter mContactAssetManagerAdapter;

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // contract callbacks below.
        mPresenter = new GroupContactManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // The first load uses whatever mPageNum currently holds.
        requestContactAssetMgrListApi();
    }

    /**
     * 请求交朋友资产列表
     */
    private void requestContactAssetMgrListApi() {
        Map<String, Object> contactMgrMap = RequestBodyGenerate.getMap();
        contactMgrMap.put("pageNum", mPageNum);
        // This must match the 20 used in onContactAssetListSuccess to decide whether more pages
        // may follow.
        contactMgrMap.put("pageSize", 20);
        mPresenter.requestContactAssetManagerListApi(contactMgrMap);
    }

    @Override
    public FragmentGroupContactManagerBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentGroupContactManagerBinding
                .inflate(inflater, container, attach);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
        mContactAssetManagerAdapter = new ContactAssetManagerAdapter();
        mViewBinding.rvContactManager.setAdapter(mContactAssetManagerAdapter);
    }

    @Override
    public void initListener() {
        mViewBinding.srlContactManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current mPageNum, which the previous successful response
                // already advanced.
                requestContactAssetMgrListApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over, so the response goes through the replace branch of
                // onContactAssetListSuccess.
                resetPageNum();
                requestContactAssetMgrListApi();
            }
        });
        // The adapter exists only after init, so the click listeners are attached only if init ran
        // first.
        if (mContactAssetManagerAdapter != null) {
            mContactAssetManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
                //跳转到交朋友详情页  KEY_MODIFY_CONTACT = true  可修改交朋友
                Postcard postcard = ARouter.getInstance()
                        .build("/team_contacts/ui/ContactsDetailsActivity")
                        .withBoolean("KEY_MODIFY_CONTACT", true)
                        .withLong("contactsID", mContactAssetManagerAdapter.getItem(position).getContactsId())
                        .withString("nickName", mContactAssetManagerAdapter.getItem(position).getNickname())
                        .withString("avatar", mContactAssetManagerAdapter.getItem(position).getAvatar())
                        .withString("id", CacheUtil.getInstance().getUserIdStr())
                        .withString("groupId", mContactAssetManagerAdapter.getItem(position).getGroupId());
                postcard.navigation(getActivity());
            });
            mContactAssetManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.tv_contact_mgr_delete) {
                        DialogUtils.getIntance().tipDialog(
                                new DialogHelper.Builder((AppCompatActivity) getActivity())
                                        .setContent("确定删除该条交朋友？")
                                        .setContentTextSize(17)
                                        .setContentColor(getResources().getColor(R.color.color_7e7e7e))
                                        .setSubmitColor(getResources().getColor(com.tordefen.team_chat.R.color.color_fc6061))
                                        .create()
                                , new DialogCallback() {
                                    @Override
                                    public void onSubmit() {
                                        Map<String, Object> contactDeleteMap = RequestBodyGenerate.getMap();
                                        // The id is read before the row is removed, because remove
                                        // shifts the later rows down and position would then point
                                        // at a different bean.
                                        contactDeleteMap.put("contactsId", String.valueOf(mContactAssetManagerAdapter.getItem(position).getContactsId()));
                                        mPresenter.requestContactDeleteApi(contactDeleteMap);
                                        // The row is removed right away, without waiting for
                                        // onDeleteContactSuccess.
                                        mContactAssetManagerAdapter.remove(position);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public void onContactAssetListSuccess(List<ContactAssetManagerBean> data) {
        // Responses can arrive after the activity has started finishing, and in that case no view
        // is touched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // If mPageNum is above 1, the response is a load-more and is appended. Otherwise it
            // replaces the list.
            if (mPageNum > 1) {
                // A full page means more may follow. For example, if page 2 returns 20 items,
                // mPageNum becomes 3 and load-more stays on. If it returns 7, no-more-data is
                // shown and mPageNum stays at 2.
                if (data != null && data.size() >= 20) {
                    mPageNum++;
                    mViewBinding.srlContactManager.finishLoadMore();
                } else {
                    mViewBinding.srlContactManager.finishLoadMoreWithNoMoreData();
                }
                if (data != null && !data.isEmpty()) {
                    if (mContactAssetManagerAdapter != null) {
                        mContactAssetManagerAdapter.addData(data);
                    }
                }
            } else {
                // A first-page response always advances mPageNum and never marks no-more-data,
                // whatever its size.
                mViewBinding.srlContactManager.finishRefresh();
                if (mContactAssetManagerAdapter != null) {
                    mContactAssetManagerAdapter.setNewData(data);
                }
                // The adapter shows this empty view when the new data is null or empty.
                mContactAssetManagerAdapter.setEmptyView(
                        EmptyView.defWithNoSubmit(getActivity()
                                , "这里空空如也，快去发布内容吧"));
                mPageNum++;
            }
        }
    }

    @Override
    public void onContactAssetListFail(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Both are finished because the failed request may have come from either a refresh or
            // a load-more.
            mViewBinding.srlContactManager.finishRefresh();
            mViewBinding.srlContactManager.finishLoadMore();
            ToastUtil.showError(message);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps events from reaching this fragment once its view is being torn
        // down.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDeleteContactSuccess() {
        ToastUtil.showSuccess("删除成功");
    }

    @Override
    public void onDeleteContactFail(String message) {
        ToastUtil.showError(message);
    }

    /**
     * A contact edited elsewhere triggers a reload from the first page, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactModifyEvent(ContactModifyEvent event) {
        resetPageNum();
        requestContactAssetMgrListApi();
    }
}
