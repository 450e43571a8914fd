/*
 * Connects the forced group-join screen to its model. It asks the model for the recommended group
 * list and to save the chosen groups, then turns each reply into a call on the view. Every
 * callback checks mView first, so a reply that arrives while the view reference is null is
 * dropped.
 */
package com.tordefen.team_main.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_main.contract.ForceAddGroupContract;
import com.tordefen.team_main.model.ForceAddGroupModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ForceAddGroupPresenter extends BasePresenterNew<ForceAddGroupContract.View> implements ForceAddGroupContract.Presenter {

    private ForceAddGroupContract.Model model;

    public ForceAddGroupPresenter(ForceAddGroupContract.View view) {
        super(view);
        this.model = new ForceAddGroupModelImpl();
    }

    /**
     * 请求群列表
     *
     * @param params 参数
     */
    @Override
    public void requestRecommendGroupListApi(Map params) {
        // An empty or null list goes to onGroupListFail just like a failed request, so
        // onGroupListSuccess only ever receives at least one group.
        model.requestRecommendGroupListApi(params).subscribe(new RxArrObservable<GroupBean>() {
            @Override
            protected void onSuccess(List<GroupBean> list, String message) {
                if (mView != null) {
                    if (list == null || list.isEmpty()) {
                        mView.onGroupListFail();
                    } else {
                        mView.onGroupListSuccess(list);
                    }
                }
            }

            // The error code and message are not passed on; the view only learns that the list
            // failed.
            @Override
            protected void onFailure(int code, String message) {
                if (mView != null) {
                    mView.onGroupListFail();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 保存群列表
     *
     * @param params 参数
     */
    @Override
    public void requestSaveGroupListApi(Map params) {
        // The reply body is ignored, so any success counts as saved, while a failure passes the
        // server message to the view.
        model.requestSaveGroupListApi(params).subscribe(new RxObservable<Object>() {
            @Override
            protected void onSuccess(Object o, String message) {
                if (mView != null) {
                    mView.onSubmitSuccess();
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                if (mView != null) {
                    mView.onSubmitFail(message);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Nothing is released here, and mView is left as it is.
     */
    @Override
    protected void removeView() {

    }
}
