/*
 * Fetches the leisurely item list for a view through LeisurelyListModelImpl and delivers it as a
 * List of LeisurelyListItemBean. The model returns an Observable, which the presenter schedules
 * with RxScheduler and subscribes to. Success and failure both end in the same view method.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyListContract;
import com.tordefen.team_leisurely.ui.model.LeisurelyListModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class LeisurelyListPresenter extends BasePresenterNew<LeisurelyListContract.View> implements LeisurelyListContract.Listener {
    private LeisurelyListContract.Model model;
    public LeisurelyListPresenter(LeisurelyListContract.View view) {
        super(view);
        // The model is given this presenter as listener, even though the list request itself is
        // handled by subscribing here.
        this.model = new LeisurelyListModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestLeisurelyListApi(Map map) {
        model.requestLeisurelyListApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxArrObservable<LeisurelyListItemBean>() {
                    @Override
                    protected void onSuccess(List<LeisurelyListItemBean> data, String msg) {
                        if (mView != null) {
                            mView.showLeisurelyItemList(data);
                        }
                    }

                    // Failure is signalled by a null list, so showLeisurelyItemList must treat
                    // null as a failed load, separate from a successful empty list.
                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.showLeisurelyItemList(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is discarded, so removeView does not cancel a pending
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
