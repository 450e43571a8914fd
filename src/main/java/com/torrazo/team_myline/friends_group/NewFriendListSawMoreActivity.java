/*
 * Shows the current user's pending friend applications from the Tencent IM SDK in a
 * pull-to-refresh list. getFriendApplicationList fetches the applications, keeps those of type 1,
 * wraps each in a NewFriendVoBean and replaces the adapter data. It runs on first load, on
 * pull-to-refresh and on each AgreeFriendApplicationEvent. Tapping a row opens that user's detail
 * page, the agree button opens the add-friend screen with the bean, and the refuse icon drops the
 * row at once before asking the SDK to refuse.
 */
package com.torrazo.team_myline.friends_group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.NewFriendListAdapter;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.databinding.ActivityNewFriendListSawMoreBinding;
import com.torrazo.team_myline.eventbus.AgreeFriendApplicationEvent;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFriendListSawMoreActivity extends BaseViewBindingSimpleActivity<ActivityNewFriendListSawMoreBinding> {

    private NewFriendListAdapter newFriendListAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Reached through initData. The adapter must exist before initListener attaches handlers to it
     * and before the first fetch calls setNewData on it, so this order of steps matters.
     */
    public void initView() {
        setTitle("新朋友");
        refreshLayout = mViewBinding.refreshLayout;
        newFriendListAdapter = new NewFriendListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.rvShinTomo.setLayoutManager(linearLayoutManager);
        mViewBinding.rvShinTomo.setAdapter(newFriendListAdapter);
        initListener();
        getFriendApplicationList();
        refreshPage();
    }

    @Override
    public void init() {
        // Registered here and removed in destroy, so agreement events reload the list only while
        // this screen is alive.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeFriendApplicationEvent(AgreeFriendApplicationEvent agreeFriendApplicationEvent) {
        // Reloads the whole list from the SDK rather than editing rows locally, so the rows are
        // replaced with the SDK's latest answer instead of being patched in place.
        getFriendApplicationList();
    }

    @Override
    public void initListener() {
        newFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the user ID copied from the SDK application in getFriendApplicationList.
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity").withString("KEY_FRIEND_ID", newFriendListAdapter.getItem(position).getUserId()).navigation();
            }
        });
        newFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_agree){
                    // Hands the whole serializable bean to the add-friend screen with page type 1.
                    // The list is not changed here; it is reloaded when an
                    // AgreeFriendApplicationEvent arrives.
                    ARouter.getInstance().build("/teammyline/friendsGroup/AddFriendsActivity").withSerializable("KEY_FRIEND_RECEIVE_INFO",newFriendListAdapter.getItem(position)).withInt("KEY_TYPE_PAGE",1).navigation();
                }else if (view.getId() == R.id.iv_refuse){
                    //忽略
                    NewFriendVoBean newFriendVoBean = newFriendListAdapter.getItem(position);
                    // The row is removed from the adapter data before its position is notified, so
                    // the RecyclerView animation matches the backing list. This happens before the
                    // SDK call, so a row stays hidden even if the refuse fails, until the next
                    // reload.
                    newFriendListAdapter.getData().remove(newFriendVoBean);
                    newFriendListAdapter.notifyItemRemoved(position);
                    // The event carries the refused bean with isRefuse set, so receivers can tell
                    // a refusal from an agreement.
                    AgreeFriendApplicationEvent agreeFriendApplicationEvent = new AgreeFriendApplicationEvent();
                    agreeFriendApplicationEvent.newFriendVoBean = newFriendVoBean;
                    agreeFriendApplicationEvent.isRefuse = true;
                    // The event is sent once the refuse succeeds. A failed refuse is only logged
                    // here.
                    V2TIMManager.getFriendshipManager().refuseFriendApplication(newFriendVoBean.getV2TIMFriendApplication(), new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                        @Override
                        public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                            EventBusUtils.getIntance().eventSendMsg(agreeFriendApplicationEvent);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e(code + desc);
                        }
                    });
                }
            }
        });
    }

    private void refreshPage() {
        // The indicator is finished right after the request starts, not when its callback returns,
        // so the list may update a moment after the refresh spinner closes.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getFriendApplicationList();
            refreshLayout.finishRefresh();
        });
    }


    private void getFriendApplicationList() {

        // The SDK answers through this callback. An SDK error is only logged and leaves the
        // current rows unchanged.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                // Applications whose type is not 1 are dropped before mapping, so they never reach
                // the adapter.
                Observable.fromIterable(v2TIMFriendApplicationResult.getFriendApplicationList()).filter(new Predicate<V2TIMFriendApplication>() {
                            @Override
                            public boolean test(V2TIMFriendApplication v2TIMFriendApplication) throws Throwable {
                                return v2TIMFriendApplication.getType() == 1;
                            }
                        }).map(v2TIMFriendApplication -> {
                            LogUtil.d("newFriend===faceUrl="+v2TIMFriendApplication.getFaceUrl());
                            NewFriendVoBean newFriendVoBean = new NewFriendVoBean();
                            newFriendVoBean.setV2TIMFriendApplication(v2TIMFriendApplication);
                            newFriendVoBean.setNickName(v2TIMFriendApplication.getNickname());
                            newFriendVoBean.setFaceUrl(v2TIMFriendApplication.getFaceUrl());
                            newFriendVoBean.setUserId(v2TIMFriendApplication.getUserID());
                            // The application's add wording is stored as the bean's remark.
                            newFriendVoBean.setRemark(v2TIMFriendApplication.getAddWording());
                            return newFriendVoBean;
                        }).compose(RxScheduler.Obs_io_main()).toList()
                        .subscribe(new SingleObserver<List<NewFriendVoBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<NewFriendVoBean> newFriendVoBeans) {
                                // setNewData replaces the previous rows rather than appending to
                                // them. Because the empty view is set after the data, an empty
                                // result clears the list and shows that view.
                                newFriendListAdapter.setNewData(newFriendVoBeans);
                                newFriendListAdapter.setEmptyView(EmptyView.defWithNoSubmit(NewFriendListSawMoreActivity.this));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure in the mapping chain shows a toast and leaves the list
                                // as it was.
                                ToastUtil.showError("查询失败");
                            }
                        });
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(code + desc);
            }
        });
    }

    protected void setTitle(String title) {
        // Looks up the title bar by ID, so it works only once the content view containing
        // common_title_bar exists. initView calls it from initData.
        CommTitleBar commTitleBar = this.findViewById(R.id.common_title_bar);
        commTitleBar.setTitleText(title);
    }

    @Override
    public ActivityNewFriendListSawMoreBinding getViewBinding() {
        return ActivityNewFriendListSawMoreBinding.inflate(getLayoutInflater());
    }
}
