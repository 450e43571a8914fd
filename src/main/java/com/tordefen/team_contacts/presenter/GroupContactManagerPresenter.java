/*
 * Drives the group contact management screen with RxJava. Each request method takes an Observable
 * from GroupContactManagerModelImpl, applies RxScheduler.Obs_io_main(), and subscribes an
 * anonymous observer whose onSuccess and onFailure map the outcome onto a View callback. The model
 * is built without a reference to this presenter, so results come back only through the returned
 * stream. The list request uses RxArrObservable for a list payload; the delete request uses
 * RxObservable and ignores the returned data.
 */
package com.tordefen.team_contacts.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;
import com.tordefen.team_contacts.contract.GroupContactManagerContract;
import com.tordefen.team_contacts.model.GroupContactManagerModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GroupContactManagerPresenter extends BasePresenterNew<GroupContactManagerContract.View> implements GroupContactManagerContract.Presenter {

    private GroupContactManagerContract.Model model;


    public GroupContactManagerPresenter(GroupContactManagerContract.View view) {
        super(view);
        model = new GroupContactManagerModelImpl();
    }

    @Override
    protected void removeView() {
    }

    @Override
    public void requestContactAssetManagerListApi(Map map) {
        // When model is null the request is skipped and the view gets neither a success nor a
        // failure callback.
        if (model != null) {
            model.requestContactAssetManagerListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<ContactAssetManagerBean>() {
                        @Override
                        protected void onSuccess(List<ContactAssetManagerBean> data, String msg) {
                            if (mView != null) {
                                mView.onContactAssetListSuccess(data);
                            }
                        }

                        // Only msg reaches the view and the numeric code is dropped, so the view
                        // cannot tell one kind of failure from another.
                        @Override
                        protected void onFailure(int code, String msg) {
                            if (mView != null) {
                                mView.onContactAssetListFail(msg);
                            }
                        }

                        // The Disposable is not stored, and onComplete does nothing, because
                        // onSuccess and onFailure already report the result.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void requestContactDeleteApi(Map map) {
        if (model != null) {
            model.requestContactDeleteApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {
                        // The response body is not inspected; any success counts as a completed
                        // delete.
                        @Override
                        protected void onSuccess(Object data, String msg) {
                            if (mView != null) {
                                mView.onDeleteContactSuccess();
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            if (mView != null) {
                                mView.onDeleteContactFail(msg);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
