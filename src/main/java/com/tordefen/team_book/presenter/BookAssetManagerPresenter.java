/*
 * Loads two book lists for one screen: the browsing history and the books the user created. Each
 * request method passes the caller's map to the model and composes the returned stream with
 * RxScheduler.Obs_io_main(). It then subscribes a callback that forwards the list on success, or
 * the error text on failure. The view reference mView is shared with removeView, which nulls it,
 * so every callback checks it before use.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.BookAssetManagerContract;
import com.tordefen.team_book.model.BookAssetManagerModelImpl;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookAssetManagerPresenter extends BasePresenterNew<BookAssetManagerContract.View> implements BookAssetManagerContract.Presenter {
    /**
     * Assigned only in the constructor and never reassigned, so the model != null guards in the
     * request methods always pass for this class.
     */
    private BookAssetManagerContract.Model model;

    public BookAssetManagerPresenter(BookAssetManagerContract.View view) {
        super(view);
        this.model = new BookAssetManagerModelImpl();
    }

    @Override
    protected void removeView() {
        // Callbacks for requests still in flight then find mView null and drop their result
        // instead of reaching a detached view.
        mView = null;
    }

    @Override
    public void requestHistoryBrowserBookListApi(Map map) {
        if (model != null) {
            model.requestHistoryBrowserBookListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {
                        @Override
                        protected void onSuccess(List<BookListItemBean> data, String message) {
                            if (mView != null) {
                                // The list is forwarded without an emptiness check, so an empty
                                // history reaches the success callback, not the error one.
                                mView.onHistoryBrowserBookListSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // Only the text reaches the view; the numeric code from onFailure
                                // is dropped.
                                mView.onHistoryBrowserBookListError(errorMsg);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void requestMyCreateBookListApi(Map map) {
        if (model != null) {
            model.requestMyCreateBookListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {
                        @Override
                        protected void onSuccess(List<BookListItemBean> data, String message) {
                            if (mView != null) {
                                // Same flow as the history request: an empty list still counts as
                                // success.
                                mView.onMyCreateBookListSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // As with the history list, the failure code is not passed on.
                                mView.onMyCreateBookListError(errorMsg);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
