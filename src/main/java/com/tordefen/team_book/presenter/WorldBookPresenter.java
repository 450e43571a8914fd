/*
 * Fetches the world book list through WorldBookModelImpl and hands the result to the attached
 * view. requestWorldBookListApi applies the RxScheduler.Obs_io_main transform to the model's
 * observable and subscribes. The success callback forwards the data to the view, and the failure
 * callback forwards the error message. removeView clears the view reference, and both callbacks
 * check it, so a response that arrives after the view is detached is dropped.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.WorldBookContract;
import com.tordefen.team_book.model.WorldBookModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class WorldBookPresenter extends BasePresenterNew<WorldBookContract.View> implements WorldBookContract.Presenter {
    private WorldBookContract.Model model;

    public WorldBookPresenter(WorldBookContract.View iView) {
        super(iView);
        model = new WorldBookModelImpl();
    }

    @Override
    protected void removeView() {
        // Both result callbacks test mView before using it, so clearing it here turns late
        // responses into no-ops instead of calls on a destroyed view.
        mView = null;
    }

    @Override
    public void requestWorldBookListApi(Map map) {
        if (model != null) {
            model.requestWorldBookListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {
                        @Override
                        protected void onSuccess(List<BookListItemBean> data, String message) {
                            if (mView != null) {
                                mView.onWorldBookListSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            if (mView != null) {
                                mView.onWorldBookListError(msg);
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
