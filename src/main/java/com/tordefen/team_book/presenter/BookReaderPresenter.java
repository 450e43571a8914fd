/*
 * Serves a book reader. It loads chapter content and chapter lists, records a browse, reads the
 * account balance and the coin recharge options, buys chapters and recharges. Several requests
 * carry extra values in the caller's map that the view needs back in its callback. Those keys are
 * removed from the map before it goes to the model, held in local variables and handed back with
 * the result. This changes the caller's map, and the removed values must be present with the right
 * types. Each callback checks mView, which removeView clears.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.widget.charge.ChargeToOtherView;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.contract.BookReaderContract;
import com.tordefen.team_book.model.BookReaderModelImpl;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookReaderPresenter extends BasePresenterNew<BookReaderContract.View> implements BookReaderContract.Presenter {

    /**
     * Set once in the constructor, so the guards on it never fail for this class.
     */
    private BookReaderContract.Model model;

    public BookReaderPresenter(BookReaderContract.View view) {
        super(view);
        this.model = new BookReaderModelImpl();
    }


    @Override
    protected void removeView() {
        // Responses that arrive after this are dropped by the mView checks in every callback.
        mView = null;
    }

    @Override
    public void requestAddBrowserApi(Map map) {
        if (model != null) {
            // Both callbacks are empty, so whether the browse record succeeds has no effect on
            // reading.
            model.requestAddBrowserApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        protected void onSuccess(Object data, String message) {

                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {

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
    public void requestBookChapterReaderApi(Map map) {
        if (model != null) {
            // The flags are removed so that only request parameters go to the model. Both keys
            // must hold Booleans: a missing key gives null, and unboxing it throws
            // NullPointerException before any request is sent.
            boolean isLoadPre = (boolean) map.remove("isLoadPre");
            boolean isLoadNext = (boolean) map.remove("isLoadNext");
            // If "catalogueBean" is absent, it is null in the callbacks. It is held locally so it
            // can be handed back alongside the returned content or the failure.
            BookChapterCatalogueBean catalogueBean = (BookChapterCatalogueBean) map.remove("catalogueBean");

            model.requestBookChapterReaderApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookReaderBean>() {
                        @Override
                        protected void onSuccess(List<BookReaderBean> data, String message) {
                            if (mView != null) {
                                // The three held values travel back unchanged, so the view knows
                                // which chapter this content belongs to and whether it was loaded
                                // as the previous or the next one.
                                mView.onBookChapterReaderSuccess(data, catalogueBean, isLoadPre, isLoadNext);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // The failure path passes isLoadNext but not isLoadPre.
                                mView.onTeamBookChapterReaderError(errorMsg, catalogueBean,
                                        isLoadNext);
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
    public void requestBookChapterDirApi(Map map) {
        if (model != null) {
            // Same contract as the chapter content request: both keys must be present as Booleans,
            // and removing them keeps them out of the request.
            boolean isLoadPre = (boolean) map.remove("isLoadPre");
            boolean isLoadNext = (boolean) map.remove("isLoadNext");

            model.requestBookChapterDirApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookChapterCatalogueBean>() {
                        @Override
                        protected void onSuccess(List<BookChapterCatalogueBean> data, String message) {
                            if (mView != null) {
                                mView.onBookChapterDirSuccess(data, isLoadPre, isLoadNext);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // Only the message is forwarded; the load flags are not, so the
                                // view cannot tell which direction failed.
                                mView.onTeamBookChapterDirError(errorMsg);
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
    public void requestAccountBalanceApi() {
        if (model != null) {
            // Takes no map, so the caller supplies no parameters for this request.
            model.requestAccountBalanceApi()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<PurseInfo>() {
                        @Override
                        protected void onSuccess(PurseInfo data, String message) {
                            if (mView != null) {
                                mView.onAccountBalanceSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                mView.onAccountBalanceError(errorMsg);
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
    public void requestBookPurchaseChapterApi(Map map) {
        if (model != null) {
            // A missing chapterCatalogueBean gives null in both callbacks. fromDialog must be a
            // Boolean, or unboxing throws NullPointerException.
            BookChapterCatalogueBean chapterCatalogueBean = (BookChapterCatalogueBean) map.remove("chapterCatalogueBean");
            boolean fromDialog = (boolean) map.remove("fromDialog");
            model.requestBookPurchaseChapterApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        protected void onSuccess(Object data, String message) {
                            if (mView != null) {
                                // On success the fixed value 2000 fills the code argument that
                                // failure fills with the code from onFailure, so the view gets a
                                // code on both paths.
                                mView.onBookPurchaseChapterResult(true, chapterCatalogueBean, message, 2000, fromDialog);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // The failure code is passed through, so the view can react to
                                // specific failures.
                                mView.onBookPurchaseChapterResult(false, chapterCatalogueBean, errorMsg, code, fromDialog);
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
    public void requestChargeGroupCoinApi() {
        if (model != null) {
            model.requestChargeGroupCoinApi()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<ChargeGroupCoinBean>() {
                        @Override
                        protected void onSuccess(List<ChargeGroupCoinBean> data, String message) {
                            if (mView != null) {
                                // Forwarded as received, even when empty.
                                mView.onChargeGroupCoinListSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                mView.onChargeGroupCoinListFail(errorMsg);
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
    public void requestBookRecharge(Map map) {
        if (model != null) {
            // The callback object is taken out of the map so it is not sent with the request. It
            // is returned to the view only on success and is dropped on failure.
            ChargeToOtherView.RechargeSuccessCallback rechargeSuccessCallback = (ChargeToOtherView.RechargeSuccessCallback) map.remove("rechargeSuccessCallback");
            model.requestBookRecharge(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        protected void onSuccess(Object data, String message) {
                            if (mView != null) {
                                mView.onBookRechargeSuccess(rechargeSuccessCallback);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // Only the message is passed; the held callback is not handed to
                                // the view on this path.
                                mView.onBookRechargeError(errorMsg);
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
