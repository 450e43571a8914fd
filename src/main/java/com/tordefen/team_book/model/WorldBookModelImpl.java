/*
 * Returns the world book list request from the book API singleton unscheduled and unsubscribed, so
 * the caller chooses threading and when to run it.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.WorldBookContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:世界书籍
 */
public class WorldBookModelImpl implements WorldBookContract.Model {

    /**
     * 请求世界书籍列表
     *
     * @param query
     * @return
     */
    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestWorldBookListApi(Map query) {
        // Calls requestWorldListApi with the caller's query map unchanged.
        return (TeamBookHttpUtils.getInstance().getIApiServiceBook().requestWorldListApi(query));
    }
}
