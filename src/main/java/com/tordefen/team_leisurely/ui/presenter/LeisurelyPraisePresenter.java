/*
 * Sends praise save, praise removal and not-interested requests for a LeisurelyPraiseContract view
 * through LeisurelyPraiseModelImpl. Each method passes a raw Map to the model, which returns an
 * Observable. The method then subscribes with an RxObservable that reports the outcome. For the
 * two praise calls, an isScreen flag rides in the same map, is taken out before sending, and is
 * handed back to the view only on failure.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.model.LeisurelyPraiseModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 点赞操作
 */
public class LeisurelyPraisePresenter  extends BasePresenterNew<LeisurelyPraiseContract.View> implements LeisurelyPraiseContract.Listener{
    private LeisurelyPraiseContract.Model model;
    public LeisurelyPraisePresenter(LeisurelyPraiseContract.View view) {
        super(view);
        // Built without a listener, and every result arrives through the Observables the model
        // returns.
        this.model = new LeisurelyPraiseModelImpl();
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestSavePraiseApi(Map map) {
        // map.remove both reads the flag and deletes it, so the flag never reaches the model and
        // the caller's map is changed. The cast unboxes the value. A missing key or null value
        // throws NullPointerException, and a non-Boolean value throws ClassCastException, both
        // before any request is made.
        boolean isScreen = (boolean) map.remove("isScreen");
        // Unlike requestNoInterestingApi, no scheduler transformer is applied, so these callbacks
        // run on whatever thread the model's Observable emits on.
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
                            // Failure hands back the isScreen value read before the request, while
                            // success carries no arguments.
                            mView.onSavePraiseFail(isScreen);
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
                        // This failure shows a toast directly instead of going through the view,
                        // so the toast still appears after removeView.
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
