/*
 * Runs a book search: requestSearchBookListApi passes the caller's map to SearchBookModelImpl,
 * composes RxScheduler.Obs_io_main() onto the returned observable and reports the list or the
 * error message to the view.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.SearchBookContract;
import com.tordefen.team_book.model.SearchBookModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class SearchBookPresenter extends BasePresenterNew<SearchBookContract.View> implements SearchBookContract.Presenter {

    private SearchBookContract.Model model;

    public SearchBookPresenter(SearchBookContract.View view) {
        super(view);
        model = new SearchBookModelImpl();
    }

    @Override
    protected void removeView() {
        // Only clears the view; a search still in flight is not cancelled and its result is
        // discarded by the mView checks.
        mView = null;
    }

    @Override
    public void requestSearchBookListApi(Map map) {
        if (model != null) {
            model.requestSearchBookListApi(map).compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {

                        // The Disposable is ignored, so there is no handle for cancelling the
                        // search.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(List<BookListItemBean> listData, String msg) {
                            if (mView != null) {
                                // No filtering here: a null or empty result list is passed on as a
                                // success.
                                mView.onSearchBookListSuccess(listData);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                // The error code is not passed on, only the message.
                                mView.onSearchBookListError(msg);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
