/*
 * Runs the same praise save, praise removal and not-interested flow as the other praise presenter,
 * with the same LeisurelyPraiseContract view and listener, but sends requests to
 * LeisurelyPraiseVideoModelImpl. Praise save and removal strip an isScreen flag from the request
 * map and return it to the view on failure. The not-interested request reports success to the view
 * and shows failure as a toast. Each call subscribes to the Observable the model returns.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.model.LeisurelyPraiseVideoModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 点赞操作
 */
public class LeisurelyPraiseVideoPresenter extends BasePresenterNew<LeisurelyPraiseContract.View> implements LeisurelyPraiseContract.Listener{
    private LeisurelyPraiseContract.Model model;
    public LeisurelyPraiseVideoPresenter(LeisurelyPraiseContract.View view) {
        super(view);
        // The model class is the only difference from the sibling praise presenter, and no
        // listener is passed to it.
        this.model = new LeisurelyPraiseVideoModelImpl();
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestSavePraiseApi(Map map) {
        // The flag must be present as a Boolean, or the unboxing cast throws before the request.
        // Removing it also deletes the key from the caller's map.
        boolean isScreen = (boolean) map.remove("isScreen");
        // The Observable is used as returned, with no RxScheduler transformer, so onSuccess and
        // onFailure run on the model's emitting thread.
        model.requestSavePraiseApi(map)
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.onSavePraiseSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.onSavePraiseFail(isScreen);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is ignored, so this presenter cannot cancel an in-flight
                    // praise request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void requestRemovePraiseApi(Map map) {
        boolean isScreen = (boolean) map.remove("isScreen");
        model.requestRemovePraiseApi(map)
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.onRemovePraiseSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.onRemovePraiseFail(isScreen);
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

    @Override
    public void requestNoInterestingApi(Map map) {
        // Of the three requests, only this one is composed with Obs_io_main before subscribing.
        model.requestNoInterestingApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<String>() {
                    @Override
                    protected void onSuccess(String data, String msg) {
                        if (mView != null) {
                            mView.onRequestNoInterestingSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The toast is shown whether or not a view is still attached.
                        ToastUtil.showError(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
