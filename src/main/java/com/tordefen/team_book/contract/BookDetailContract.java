/*
 * Declares the Model, View and Presenter roles for the book detail screen. Its six requests are:
 * record a browse, load the detail, praise, list the chapter catalogue, remove the book from a
 * group, and verify the book. Each Presenter method mirrors a Model method with the same parameter
 * map and returns nothing, so outcomes reach the screen through the View callbacks. List-shaped
 * Model responses are wrapped in BaseArrayBean, and single or payload-less ones in BaseObjectBean.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookDetailBean;
import com.tordefen.team_book.bean.BookVerifyBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 书籍详情
 */
public interface BookDetailContract {

    interface Model {

        Observable<BaseObjectBean<Object>> requestAddBrowserApi(Map<String, Object> params);

        Observable<BaseArrayBean<BookDetailBean>> requestBookDetailApi(Map<String, Object> params);

        Observable<BaseObjectBean<Object>> requestBookPraiseApi(Map<String, Object> params);

        Observable<BaseArrayBean<BookChapterCatalogueBean>> requestChapterCatalogueListApi(Map<String, Object> params);

        Observable<BaseObjectBean<Object>> requestDeleteBookFromGroupApi(Map<String, Object> params);

        /**
         * The verify response wraps a List of BookVerifyBean in a BaseObjectBean, yet
         * onBookVerifySuccess takes a single BookVerifyBean, so an implementation has to reduce
         * that list to one element.
         */
        Observable<BaseObjectBean<List<BookVerifyBean>>> requestBookVerifyApi(Map<String, Object> params);
    }

    interface View extends IBaseView {

        void onBookVerifySuccess(BookVerifyBean bookVerifyBean);

        /**
         * Unlike the other error callbacks in this contract, verify failure carries no message.
         */
        void onBookVerifyError();

        void onBookDetailSuccess(BookDetailBean bookDetail);

        void onBookDetailError(String message);

        void onChapterCatalogueListSuccess(List<BookChapterCatalogueBean> chapterCatalogueList);

        void onChapterCatalogueListError(String message);

        void onBookDeleteFromGroupSuccess();

        void onBookDeleteFromGroupError(String message);

        /**
         * Praise has no success and error pair; one callback carries a success flag, the message
         * and the isPraise flag.
         */
        void onBookPraiseResult(boolean success, String message, boolean isPraise);
    }

    interface Presenter {

        /**
         * No View callback corresponds to this request, so its outcome is not reported to the View
         * through this contract.
         */
        void requestAddBrowserApi(Map<String, Object> params);

        void requestBookDetailApi(Map<String, Object> params);

        void requestBookPraiseApi(Map<String, Object> params);

        void requestChapterCatalogueListApi(Map<String, Object> params);

        void requestDeleteBookFromGroupApi(Map<String, Object> params);

        void requestBookVerifyApi(Map<String, Object> params);
    }
}
