/*
 * Supplies the book detail screen's data through six methods. Each one fetches the book API
 * service from the TeamBookHttpUtils singleton on every call, passes the raw request map through
 * as given, and returns the service's Observable untouched. No state is kept here, so the calls
 * may be made in any order, and threading of the results is up to the subscriber.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookDetailBean;
import com.tordefen.team_book.bean.BookVerifyBean;
import com.tordefen.team_book.contract.BookDetailContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public class BookDetailModelImpl implements BookDetailContract.Model {
    @Override
    public Observable<BaseArrayBean<BookDetailBean>> requestBookDetailApi(Map map) {
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestBookDetailApi(map);
    }

    @Override
    public Observable<BaseArrayBean<BookChapterCatalogueBean>> requestChapterCatalogueListApi(Map map) {
        // Uses the same catalogue endpoint that BookDirModelImpl calls, so both return
        // BookChapterCatalogueBean lists of the same shape.
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestChapterCatalogueListApi(map);
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestDeleteBookFromGroupApi(Map map) {
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestDeleteBookFromGroupApi(map);
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestAddBrowserApi(Map map) {
        // Delegates to requestBrowserAddApi; the word order in the two names differs.
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestBrowserAddApi(map);
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestBookPraiseApi(Map map) {
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestBookPraiseApi(map);
    }

    @Override
    public Observable<BaseObjectBean<List<BookVerifyBean>>> requestBookVerifyApi(Map map) {
        // Unlike the array responses above, the verification list arrives inside a BaseObjectBean
        // whose payload is a List.
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestBookVerifyApi(map);
    }
}
