/*
 * Presenter that builds the friend list and the pending friend-application list from the Tencent
 * IM friendship manager, with no model. Each SDK result is filtered and mapped into view beans
 * through an RxJava chain. The chain passes through Obs_io_main, is collected with toList, and is
 * delivered to the view as one list. Refusing an application goes directly to the SDK. The Map
 * parameters are not read.
 */
package com.torrazo.team_myline.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.bean.FriendVoBean;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.contract.FriendListContract;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendListPresenter extends BasePresenterNew<FriendListContract.View> implements FriendListContract.Presenter {

    public FriendListPresenter(FriendListContract.View mView) {
        super(mView);
    }


    @Override
    protected void removeView() {

    }

    @Override
    public void requestMyFriendListApi(Map map) {
        // map is ignored; the list comes entirely from the SDK's friend list.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // A null list only skips this log line; it is replaced by an empty list below, so
                // the view gets an empty list rather than an error.
                if (v2TIMFriendInfos != null) {
                    LogUtil.d("requestMyFriendListApi", "获取好友数据：" + v2TIMFriendInfos.size());
                }

                // Skip friends whose "Closed" custom field is missing or equals "2"
                Observable.fromIterable(v2TIMFriendInfos != null ? v2TIMFriendInfos : new ArrayList<V2TIMFriendInfo>())
                        .filter(bean -> bean != null && bean.getUserProfile().getCustomInfo().get("Closed") != null
                        && !TextUtils.equals(new String(bean.getUserProfile().getCustomInfo().get("Closed")), "2"))
                        .map(bean -> {
                            // The filter above calls getUserProfile().getCustomInfo() on every
                            // entry, so those must be non-null. The "Closed" bytes are turned into
                            // a String with the platform default charset before being compared
                            // with "2".
                            V2TIMUserFullInfo userProfile = bean.getUserProfile();
                            FriendVoBean friendVoBean = new FriendVoBean();
                            // The friend remark wins when non-empty. With remark "" and nickname
                            // "Lee" the bean shows "Lee"; with remark "Boss" it shows "Boss".
                            friendVoBean.setNickName(!TextUtils.isEmpty(bean.getFriendRemark()) ? bean.getFriendRemark() : userProfile.getNickName());
                            friendVoBean.setFaceUrl(userProfile.getFaceUrl());
                            friendVoBean.setUserId(userProfile.getUserID());
                            return friendVoBean;
                        })
                        .compose(RxScheduler.Obs_io_main())
                        .toList()
                        .subscribe(new SingleObserver<List<FriendVoBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<FriendVoBean> list) {
                                // toList always emits exactly one list, possibly empty, so this is
                                // called once per request.
                                if (mView != null) {
                                    mView.showFriendListView(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any exception thrown in the filter or map lambdas ends up here
                                // as the error view.
                                if (mView != null) {
                                    mView.showErrorView();
                                }
                            }
                        });

            }

            @Override
            public void onError(int code, String desc) {
                if (mView != null) {
                    mView.showErrorView();
                }
                // An SDK failure shows the error view and logs the code and description joined
                // together.
                LogUtil.e("onError" + code + desc);
            }
        });
    }

    @Override
    public void requestNewFriendListApi(Map map) {
        // map is ignored, as in requestMyFriendListApi.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onError(int code, String desc) {
                // Unlike the friend list, an SDK error here is only logged and the view gets no
                // callback.
                LogUtil.e(code + desc);

            }

            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                // Only applications of type 1 are kept
                Observable.fromIterable(result.getFriendApplicationList())
                        .filter(bean -> bean.getType() == 1)
                        .map(bean -> {
                            // result.getFriendApplicationList() is passed directly to
                            // fromIterable, so it must be non-null.
                            LogUtil.d("newFriend===faceUrl=" + bean.getFaceUrl());
                            NewFriendVoBean newFriendVoBean = new NewFriendVoBean();
                            // The raw SDK application is kept so that accepting or refusing can
                            // hand it back to the friendship manager.
                            newFriendVoBean.setV2TIMFriendApplication(bean);
                            newFriendVoBean.setNickName(bean.getNickname());
                            newFriendVoBean.setFaceUrl(bean.getFaceUrl());
                            newFriendVoBean.setUserId(bean.getUserID());
                            // The remark shown is the applicant's add wording, not a friend
                            // remark.
                            newFriendVoBean.setRemark(bean.getAddWording());
                            return newFriendVoBean;
                        }).compose(RxScheduler.Obs_io_main())
                        .toList()
                        .subscribe(new SingleObserver<List<NewFriendVoBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<NewFriendVoBean> list) {
                                if (mView != null) {
                                    // The list keeps the order of the SDK's application list after
                                    // filtering.
                                    mView.showNewFriendListView(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.showErrorView();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void refuseFriendApplicationApi(NewFriendVoBean bean) {
        // The null callback means the outcome is neither reported nor logged, and the list is not
        // refreshed here.
        V2TIMManager.getFriendshipManager().refuseFriendApplication(bean.getV2TIMFriendApplication(), null);
    }


}
