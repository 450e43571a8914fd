/*
 * Loads the hot book list: requestHotWorldBookListApi gets an observable from
 * HotWorldBookModelImpl, composes RxScheduler.Obs_io_main() and subscribes, turning success into
 * onHotWorldBookListSuccess and failure into onHotWorldBookListError on the view.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.HotWorldBookContract;
import com.tordefen.team_book.model.HotWorldBookModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class HotWorldBookPresenter extends BasePresenterNew<HotWorldBookContract.View> implements HotWorldBookContract.Presenter {

    private HotWorldBookContract.Model model;

    public HotWorldBookPresenter(HotWorldBookContract.View view) {
        super(view);
        model = new HotWorldBookModelImpl();
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestHotWorldBookListApi(Map map) {
        if (model != null) {
            // The caller's map is passed to the model unchanged.
            model.requestHotWorldBookListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {
                        @Override
                        protected void onSuccess(List<BookListItemBean> listData, String msg) {
                            if (mView != null) {
                                // The list is forwarded without checks, so a null or empty list
                                // reaches the view as a success and the view must handle it.
                                mView.onHotWorldBookListSuccess(listData);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                // Only the message is forwarded; the numeric error code is
                                // dropped.
                                mView.onHotWorldBookListError(msg);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        // The Disposable is discarded, so removeView cannot stop the request; a
                        // late result is dropped by the mView check.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }
}
