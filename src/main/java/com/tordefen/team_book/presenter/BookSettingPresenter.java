/*
 * Drives the book settings screen: querying a book's settings, updating them and deleting the
 * book. Each method asks BookSettingModelImpl for an observable, composes
 * RxScheduler.Obs_io_main() onto it and subscribes with an RxArrObservable or RxObservable whose
 * onSuccess and onFailure report to the view. Results are delivered only while mView is set;
 * removeView just clears it.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookSettingBean;
import com.tordefen.team_book.bean.requestbody.BookSetBody;
import com.tordefen.team_book.contract.BookSettingContract;
import com.tordefen.team_book.model.BookSettingModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookSettingPresenter extends BasePresenterNew<BookSettingContract.View> implements BookSettingContract.Presenter {

    /**
     * Held as the contract's Model interface; unlike the listener-based presenters, the impl gets
     * no callback and returns observables instead.
     */
    private BookSettingContract.Model model;

    public BookSettingPresenter(BookSettingContract.View view) {
        super(view);
        model = new BookSettingModelImpl();
    }

    /**
     * Only detaches the view; the model and any in-flight request are left alone.
     */
    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestQueryBookSettingApi(Map map) {
        if (model != null) {
            model.requestQueryBookSettingApi(map).compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookSettingBean>() {

                        // The Disposable is not kept, so removeView cannot cancel a running
                        // request; the mView checks in the callbacks drop its late result instead.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(List<BookSettingBean> bookSettingBeans, String msg) {
                            if (mView !=null){
                                // A settings query counts as success only with a non-null,
                                // non-empty list whose first element is non-null; e.g. [null,
                                // bean] is reported as a failure with the server message, and of
                                // [a, b] only a is shown.
                                if (bookSettingBeans == null || bookSettingBeans.isEmpty() || bookSettingBeans.get(0) == null){
                                    mView.onBookSettingQueryFail(msg);
                                }else {
                                    mView.onBookSettingQuerySuccess(bookSettingBeans.get(0));
                                }
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView !=null){
                                mView.onBookSettingQueryFail(msg);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void requestUpdateBookSettingApi(BookSetBody body) {
        if (model != null) {
            model.requestUpdateBookSettingApi(body).compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object o, String msg) {
                            if (mView !=null){
                                // The response object o is ignored: the view receives the same
                                // BookSetBody it sent, so it shows the requested values rather
                                // than anything the server returned.
                                mView.onBookSettingUpdateSuccess(body);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView !=null){
                                mView.onBookSettingUpdateFail(msg);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void requestDeleteBookApi(Map map) {
        if (model != null) {
            model.requestDeleteBookApi(map).compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Deleting reports no data, only that the call succeeded or, on failure,
                        // the message.
                        @Override
                        protected void onSuccess(Object o, String msg) {
                            if (mView != null){
                                mView.onBookDeleteSuccess();
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null){
                                mView.onBookDeleteError(msg);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
