/*
 * Drives a book's detail screen. It fetches the book's details, its chapter catalogue and a
 * verification record, and it sends requests to delete the book from a group, to praise it and to
 * record a browse. Every method passes the caller's map to the model, composes the stream with
 * RxScheduler.Obs_io_main() and subscribes a callback that reports to the view. Responses can come
 * back after removeView has cleared mView, so each callback checks mView first. The requests are
 * independent: nothing here orders them or stores their results.
 */
package com.tordefen.team_book.presenter;

import android.text.TextUtils;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookDetailBean;
import com.tordefen.team_book.bean.BookVerifyBean;
import com.tordefen.team_book.contract.BookDetailContract;
import com.tordefen.team_book.model.BookDetailModelImpl;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookDetailPresenter extends BasePresenterNew<BookDetailContract.View> implements BookDetailContract.Presenter {
    /**
     * Assigned only in the constructor, so the model != null guards never fail for this class.
     */
    private BookDetailContract.Model model;

    public BookDetailPresenter(BookDetailContract.View view) {
        super(view);
        this.model = new BookDetailModelImpl();
    }
    @Override
    protected void removeView() {
        // Clears the shared view reference that every callback below tests before calling it.
        mView = null;
    }

    @Override
    public void requestBookDetailApi(Map map) {
        if(model != null){
            model.requestBookDetailApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookDetailBean>() {
                        @Override
                        protected void onSuccess(List<BookDetailBean> data, String message) {
                            // The response arrives as a list but only one book is shown: a
                            // three-item list yields data.get(0) and the rest are ignored. A null
                            // or empty list goes down the error path instead.
                            if(mView != null && data != null && !data.isEmpty()){
                                mView.onBookDetailSuccess(data.get(0));
                            }else if(mView != null){
                                // The error path here receives the server's message from the
                                // success callback, since an empty result has no error text of its
                                // own.
                                mView.onBookDetailError(message);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if(mView != null){
                                // The numeric code is not passed on; the view receives only the
                                // text.
                                mView.onBookDetailError(errorMsg);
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
    public void requestChapterCatalogueListApi(Map map) {
      if(model!=null){
          model.requestChapterCatalogueListApi(map)
                  .compose(RxScheduler.Obs_io_main())
                  .subscribe(new RxArrObservable<BookChapterCatalogueBean>() {
                      @Override
                      protected void onSuccess(List<BookChapterCatalogueBean> data, String message) {
                          if(mView != null){
                              // Unlike the detail request, the catalogue list goes to the view
                              // even when it is empty.
                              mView.onChapterCatalogueListSuccess(data);
                          }
                      }

                      @Override
                      protected void onFailure(int code, String errorMsg) {
                          if(mView != null){
                              mView.onChapterCatalogueListError(errorMsg);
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
    public void requestDeleteBookFromGroupApi(Map map) {
        if(model!=null){
            model.requestDeleteBookFromGroupApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>(){
                        @Override
                        protected void onSuccess(Object data, String message) {
                            if(mView != null){
                                // The response body is ignored; success carries no data to the
                                // view.
                                mView.onBookDeleteFromGroupSuccess();
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if(mView != null){
                                mView.onBookDeleteFromGroupError(errorMsg);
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
    public void requestAddBrowserApi(Map map) {
        if(model!=null){
            // Both outcomes are swallowed, so a failure to record the visit never reaches the
            // view.
            model.requestAddBrowserApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>(){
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
    public void requestBookPraiseApi(Map map) {
        if(model!=null){
            // Read before the request so both callbacks can tell the view which action was sent;
            // the key also stays in the map and is sent. Only the String "1" gives true: "1"
            // yields true, while "0" or a missing key yields false. A non-String value such as
            // Integer 1 makes the cast throw ClassCastException before any request is made.
            boolean isPraise = TextUtils.equals((String) map.get("type"),"1");
            model.requestBookPraiseApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>(){
                        @Override
                        protected void onSuccess(Object data, String message) {
                            if (mView != null) {
                                // The first argument marks success or failure; the success path
                                // passes the server's message, and the failure path passes the
                                // error text.
                                mView.onBookPraiseResult(true, message, isPraise);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                mView.onBookPraiseResult(false, errorMsg, isPraise);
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
    public void requestBookVerifyApi(Map map) {
      if(model!=null){
          model.requestBookVerifyApi(map)
                  .compose(RxScheduler.Obs_io_main())
                  .subscribe(new RxObservable<List<BookVerifyBean>>(){
                      @Override
                      protected void onSuccess(List<BookVerifyBean> data, String message) {
                          if(mView != null) {
                              // Only the first record is used; an empty or null list is reported
                              // the same way as a failed request.
                              if(data != null && data.size() > 0) {
                                  mView.onBookVerifySuccess(data.get(0));
                              } else {
                                  mView.onBookVerifyError();
                              }
                          }
                      }

                      @Override
                      protected void onFailure(int code, String errorMsg) {
                          if(mView != null) {
                              // The error callback carries no message or code, so the view cannot
                              // tell an empty answer from a failed request.
                              mView.onBookVerifyError();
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
