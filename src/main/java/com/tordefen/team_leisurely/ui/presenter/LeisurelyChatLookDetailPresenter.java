/*
 * Loads onlook and mix group details for a view. Here the model is built without a callback and
 * returns an Observable. The presenter applies the shared RxScheduler transformer, subscribes, and
 * pushes each successful bean to the view. Only success reaches the view, and failure and
 * completion are ignored.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyChatLookDetailContract;
import com.tordefen.team_leisurely.ui.model.LeisurelyChatLookDetailModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class LeisurelyChatLookDetailPresenter extends BasePresenterNew<LeisurelyChatLookDetailContract.View>
            implements LeisurelyChatLookDetailContract.Presenter {
    private LeisurelyChatLookDetailContract.Model model;
    public LeisurelyChatLookDetailPresenter(LeisurelyChatLookDetailContract.View view) {
        super(view);
        // No listener is passed, because results come back through the returned Observable rather
        // than through callbacks.
        this.model = new LeisurelyChatLookDetailModelImpl();
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestOnLookGroupDetailApi(Map map) {
        // The raw Map goes to the model unchanged, and its keys and values are not checked here.
        model.requestOnLookGroupDetailApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupLookBean>() {
                    @Override
                    protected void onSuccess(GroupLookBean data, String msg) {
                        if (mView != null) {
                            mView.showOnLookGroupView(data);
                        }
                    }

                    // A failed request leaves the view untouched, so the view keeps whatever it
                    // showed before.
                    @Override
                    protected void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not stored, so nothing in this presenter cancels the
                    // request when the view goes away. The mView check in onSuccess is what drops
                    // late results.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void requestOnMixGroupDetailApi(Map map) {
        model.requestOnMixGroupDetailApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupMixBean>() {
                    @Override
                    protected void onSuccess(GroupMixBean data, String msg) {
                        if (mView != null) {
                            mView.showOnMixGroupView(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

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
