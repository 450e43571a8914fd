/*
 * Lists incoming friend requests fetched from the Tencent IM SDK friendship manager and lets the
 * user open a requester's profile, go on to accept, or refuse. initView builds the RecyclerView
 * with NewFriendListAdapter, wires the click handlers, loads the list once and installs
 * pull-to-refresh, which reloads it. getFriendApplicationList keeps only incoming applications,
 * maps each to a NewFriendVoBean and hands the whole list to the adapter on the main thread,
 * replacing what was shown. Refusing removes the row locally, posts an AgreeFriendApplicationEvent
 * marked as a refusal over the event bus, and sends the refusal to the SDK without a callback.
 */
package com.torrazo.team_myline.friends_group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.NewFriendListAdapter;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.eventbus.AgreeFriendApplicationEvent;
import com.almevan.team_common.base.myline.BaseActivity;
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

import java.io.Serializable;
import java.util.List;

/**
 *@demo 新朋友
 */
public class ShinTomoActivity extends BaseActivity {
    /**
     * Assigned in initView before refreshPage installs its listener on it.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Backs the list; its data is replaced on each load and shrunk in place when a request is
     * refused.
     */
    private NewFriendListAdapter newFriendListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shin_tomo;
    }

    @Override
    public void initView() {
        setTitle("新朋友");
        RecyclerView rv_shin_tomo = findViewById(R.id.rv_shin_tomo);
        refreshLayout = findViewById(R.id.refreshLayout);

        newFriendListAdapter = new NewFriendListAdapter();
        rv_shin_tomo.setLayoutManager(new LinearLayoutManager(this));
        rv_shin_tomo.setAdapter(newFriendListAdapter);

        // Must follow adapter creation, since the listeners register on newFriendListAdapter; the
        // first load then fills it, and refreshPage needs refreshLayout already found.
        initListener();
        getFriendApplicationList();
        refreshPage();
    }

    private void initListener() {
        newFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the requester's profile by route path, passing the row's
                // user id; ARouter resolves the path at runtime.
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", newFriendListAdapter.getItem(position).getUserId())
                        .navigation();
            }
        });
        newFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_agree) {
                    // Accepting does not call the SDK here: the whole row bean is passed on with
                    // KEY_TYPE_PAGE 1, and the Serializable cast throws ClassCastException if
                    // NewFriendVoBean does not implement Serializable.
                    ARouter.getInstance().build("/teammyline/friendsGroup/AddFriendsActivity")
                            .withSerializable("KEY_FRIEND_RECEIVE_INFO", (Serializable) newFriendListAdapter.getItem(position))
                            .withInt("KEY_TYPE_PAGE", 1)
                            .navigation();
                } else if (view.getId() == R.id.iv_refuse) {
                    // The bean is read before it is removed, because after removal
                    // getItem(position) would return the next row.
                    NewFriendVoBean newFriendVoBean = newFriendListAdapter.getItem(position);
                    newFriendListAdapter.getData().remove(newFriendVoBean);
                    // Notifies only the removed position so the remaining rows shift without a
                    // full rebind.
                    newFriendListAdapter.notifyItemRemoved(position);
                    AgreeFriendApplicationEvent event = new AgreeFriendApplicationEvent();
                    event.newFriendVoBean = newFriendVoBean;
                    // isRefuse true tells event-bus listeners this is a refusal rather than an
                    // acceptance of the same request.
                    event.isRefuse = true;
                    EventBusUtils.getIntance().eventSendMsg(event);
                    //拒绝好友
                    V2TIMManager.getFriendshipManager().refuseFriendApplication(newFriendVoBean.getV2TIMFriendApplication(), null);
                }
            }
        });
    }

    private void refreshPage() {
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            getFriendApplicationList();
            // finishRefresh runs straight after starting the asynchronous SDK call, so the spinner
            // stops before new data arrives.
            refreshLayout1.finishRefresh();
        });
    }

    private void getFriendApplicationList() {
        // The SDK returns every friend application; the stream below narrows and converts them
        // before anything reaches the adapter.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                Observable.fromIterable(v2TIMFriendApplicationResult.getFriendApplicationList())
                        .filter(new Predicate<V2TIMFriendApplication>() {
                            @Override
                            public boolean test(V2TIMFriendApplication v2TIMFriendApplication) throws Throwable {
                                // Keeps only requests sent to this user, dropping applications of
                                // any other type such as ones the user sent.
                                return v2TIMFriendApplication.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
                            }
                        })
                        .map(v2TIMFriendApplication -> {
                            LogUtil.d("newFriend===faceUrl=" + v2TIMFriendApplication.getFaceUrl());
                            NewFriendVoBean newFriendVoBean = new NewFriendVoBean();
                            newFriendVoBean.setV2TIMFriendApplication(v2TIMFriendApplication);
                            newFriendVoBean.setNickName(v2TIMFriendApplication.getNickname());
                            newFriendVoBean.setFaceUrl(v2TIMFriendApplication.getFaceUrl());
                            newFriendVoBean.setUserId(v2TIMFriendApplication.getUserID());
                            // The requester's add wording becomes the row's remark.
                            newFriendVoBean.setRemark(v2TIMFriendApplication.getAddWording());
                            return newFriendVoBean;
                        }).compose(RxScheduler.Obs_io_main())
                        .toList()
                        .subscribe(new SingleObserver<List<NewFriendVoBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<NewFriendVoBean> newFriendVoBeans) {
                                // toList gathers all mapped beans into a single emission, so
                                // setNewData replaces the list once; with no incoming requests it
                                // receives an empty list and the empty view set next is shown.
                                newFriendListAdapter.setNewData(newFriendVoBeans);
                                newFriendListAdapter.setEmptyView(EmptyView.defWithNoSubmit(ShinTomoActivity.this));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures in the conversion stream only show a toast; the
                                // previous list stays.
                                ToastUtil.showError("查询失败");
                            }
                        });

            }

            @Override
            public void onError(int code, String desc) {
                // SDK failures are only logged as code followed by description, leaving the
                // current list unchanged.
                LogUtil.e(code + desc);
            }
        });
    }


    @Override
    public void back() {
        finish();
    }

    @Override
    protected void setTitle(String theme) {
        CommTitleBar commTitleBar = findViewById(R.id.common_title_bar);
        commTitleBar.setTitleText(theme);
    }
}
