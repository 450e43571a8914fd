/*
 * Sends group-related requests through a CreateGroupModel and reports the results to an attached
 * view. Each public method returns early when no view is attached. Otherwise it runs the model
 * call through RxScheduler's io-to-main transformer, binds it to the view's auto-dispose and
 * subscribes an observer. Each observer follows one pattern: show loading on subscribe, forward
 * the response in onNext, and hide loading in onError or onComplete. It re-checks mView before
 * every callback.
 */
package com.torrazo.team_myline.presenter;

import com.google.gson.Gson;
import com.torrazo.team_myline.contract.CreateGroupContract;
import com.torrazo.team_myline.model.CreateGroupModel;
import com.almevan.team_common.base.myline.BasePresenter;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.CreateGroupBeans;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateGroupPresenter extends BasePresenter<CreateGroupContract.View> implements CreateGroupContract.Presenter {
    /**
     * Created with the presenter and reused by all three requests.
     */
    private CreateGroupContract.Model model = new CreateGroupModel();

    @Override
    public void createGroup(CreateGroupBeans createGroupBeans) {
        if (!isViewAttached()){
            return;
        }
        // The whole bean is turned into JSON by Gson and sent as the request body with a UTF-8
        // JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(createGroupBeans));
        // mView.bindAutoDispose is called directly here, so this line depends on the
        // isViewAttached check above.
        model.createGroup(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<CreateGroupBeans>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mView != null){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(BaseObjectBean<CreateGroupBeans> createGroupBeansBaseObjectBean) {
                if (mView != null){
                    mView.onSuccessCreateGroup(createGroupBeansBaseObjectBean);
                }
            }

            // Under the Rx contract onComplete never follows onError, so on this path hideLoading
            // is also called here. The message passed on can be null.
            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.onError(e.getMessage());
                    mView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void findByType(int type) {
        if (!isViewAttached()){
            return;
        }
        // The whole array bean, not just its data, is forwarded to onSuccessFindByType.
        model.findByType(type).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseArrayBean<GroupTypeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mView != null){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(BaseArrayBean<GroupTypeBean> createGroupBeansBaseArrayBean) {
                if (mView != null){
                    mView.onSuccessFindByType(createGroupBeansBaseArrayBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.onError(e.getMessage());
                }
                if (mView != null){
                    mView.hideLoading();
                }
                // Only this error handler also logs the message through LogUtil, after the view
                // has been told.
                LogUtil.e(e.getMessage());
            }


            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Takes no arguments and sends no body, and the response goes to onSuccessAccess.
     */
    @Override
    public void assess() {
        if (!isViewAttached()){
            return;
        }
        model.access().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<AccessBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mView != null){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(BaseObjectBean<AccessBean> accessBeanBaseObjectBean) {
                if (mView != null){
                    mView.onSuccessAccess(accessBeanBaseObjectBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.onError(e.getMessage());
                }
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });
    }
}
