/*
 * Returns the hot book list request from the book API singleton without scheduling or subscribing
 * it, so the request starts only when the caller subscribes.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.HotWorldBookContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:热门界面的
 */
public class HotWorldBookModelImpl implements HotWorldBookContract.Model {

    /**
     * 请求热门界面列表
     *
     * @param query
     * @return
     */
    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestHotWorldBookListApi(Map query) {
        // The query map is passed through exactly as the caller built it.
        return (TeamBookHttpUtils.getInstance().getIApiServiceBook().requestHotWorldBookListApi(query));
    }
}
