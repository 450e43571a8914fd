/*
 * Fetches a book's chapter list for a directory screen and forwards it to the view.
 * requestBookDirListApi passes the caller's map to the model, composes the stream with
 * RxScheduler.Obs_io_main() and subscribes a callback. removeView nulls mView, so the callbacks
 * check it before use.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.contract.BookDirContract;
import com.tordefen.team_book.model.BookDirModelImpl;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookDirPresenter extends BasePresenterNew<BookDirContract.View> implements BookDirContract.Presenter {

    /**
     * Set only in the constructor, so the model != null check always passes here.
     */
    private BookDirContract.Model model;
    public BookDirPresenter(BookDirContract.View view) {
        super(view);
        this.model = new BookDirModelImpl();
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestBookDirListApi(Map map) {
        if (model != null) {
            model.requestBookDirListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookChapterCatalogueBean>() {
                        @Override
                        protected void onSuccess(List<BookChapterCatalogueBean> data, String message) {
                            if (mView != null) {
                                // The list goes to the view without an emptiness check, so an
                                // empty directory counts as success.
                                mView.onBookDirListSuccess(data);
                            }
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            if (mView != null) {
                                // Only the message text is forwarded; the numeric code is dropped.
                                mView.onBookDirListError(errorMsg);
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
