/*
 * Loads a book's chapter directory by forwarding the request map to the book API service's chapter
 * catalogue endpoint, the same one BookDetailModelImpl uses, and returns the Observable as is.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.contract.BookDirContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class BookDirModelImpl implements BookDirContract.Model {
    @Override
    public Observable<BaseArrayBean<BookChapterCatalogueBean>> requestBookDirListApi(Map map) {
        return TeamBookHttpUtils
                .getInstance()
                .getIApiServiceBook()
                .requestChapterCatalogueListApi(map);
    }
}
