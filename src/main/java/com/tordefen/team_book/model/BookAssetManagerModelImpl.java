/*
 * Supplies the book asset manager's data by forwarding each request map, unchanged, to the book
 * API service obtained from the TeamBookHttpUtils singleton. It returns that service's Observable
 * without adding schedulers or mapping the result.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.BookAssetManagerContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class BookAssetManagerModelImpl implements BookAssetManagerContract.Model {
    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestHistoryBrowserBookListApi(Map map) {
        // Calls the service's requestMyBrowserBookListApi endpoint, whose name differs from this
        // method's.
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestMyBrowserBookListApi(map);
    }

    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestMyCreateBookListApi(Map map) {
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestMyCreateBookListApi(map);
    }
}
