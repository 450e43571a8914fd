/*
 * Declares the Model, View and Presenter roles for the asset management page, which has two book
 * lists: books the user created and browse history. Each Presenter method takes the same parameter
 * map as the Model method of the same name. The Model's Observable yields a BaseArrayBean of
 * BookListItemBean, while the View receives a plain List or an error message string.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.bean.BookListItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 书籍-资产管理页面
 */
public interface BookAssetManagerContract {

    interface Model {

        Observable<BaseArrayBean<BookListItemBean>> requestMyCreateBookListApi(Map<String, Object> params);

        Observable<BaseArrayBean<BookListItemBean>> requestHistoryBrowserBookListApi(Map<String, Object> params);

    }

    interface View extends IBaseView {

        void onMyCreateBookListSuccess(List<BookListItemBean> bookMyCreate);

        void onMyCreateBookListError(String message);

        void onHistoryBrowserBookListSuccess(List<BookListItemBean> bookHistoryBrowser);

        void onHistoryBrowserBookListError(String message);
    }

    interface Presenter {

        void requestMyCreateBookListApi(Map<String, Object> params);

        void requestHistoryBrowserBookListApi(Map<String, Object> params);

    }
}
