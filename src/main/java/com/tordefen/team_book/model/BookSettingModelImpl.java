/*
 * Book settings model: each method forwards its argument unchanged to the book API singleton and
 * returns that Observable with no scheduler applied. Nothing runs until the caller subscribes, and
 * threading is left to the caller.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookSettingBean;
import com.tordefen.team_book.bean.requestbody.BookSetBody;
import com.tordefen.team_book.contract.BookSettingContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:书籍的设置
 */
public class BookSettingModelImpl implements BookSettingContract.Model {

    /**
     * 请求书籍的设置
     *
     * @param bookId
     * @return
     */
    @Override
    public Observable<BaseArrayBean<BookSettingBean>> requestQueryBookSettingApi(Map bookId) {
        // The whole map is sent as the query; its keys are chosen by the caller.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestQueryBookSettingApi(bookId);
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestUpdateBookSettingApi(BookSetBody body) {
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestUpdateBookSettingApi(body);
    }

    /**
     * 删除造书
     *
     * @param bookId
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> requestDeleteBookApi(Map bookId) {
        // The request is sent only once the returned Observable is subscribed; the map is passed
        // as given.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestDeleteBookApi(bookId);
    }
}
