/*
 * Returns the book search request from the book API singleton unscheduled and unsubscribed,
 * leaving threading and subscription to the caller.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.SearchBookContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:搜索书籍的model
 */
public class SearchBookModelImpl implements SearchBookContract.Model {

    /**
     * 请求搜索书籍
     *
     * @param querySearch
     * @return
     */
    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestSearchBookListApi(Map querySearch) {
        // The search map goes to the API exactly as the caller built it.
        return (TeamBookHttpUtils.getInstance().getIApiServiceBook().requestSearchBookListApi(querySearch));
    }
}
