/*
 * Data layer for the book reader: each method fetches the book API service from TeamBookHttpUtils,
 * calls one endpoint, and returns its RxJava Observable unchanged, leaving subscription, threading
 * and error handling to the caller. The methods share no state and can be called in any order.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.bean.PurseInfo;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.contract.BookReaderContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 阅读器数据层
 */
public class BookReaderModelImpl implements BookReaderContract.Model {

    @Override
    public Observable<BaseArrayBean<BookReaderBean>> requestBookChapterReaderApi(
            Map params) {
        // The params map is passed through as given, with no keys added or checked here.
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBookReaderApi(params);
    }

    @Override
    public Observable<BaseArrayBean<BookChapterCatalogueBean>> requestBookChapterDirApi(
            Map params) {
        // Returns the catalogue entries as an array bean for the chapter list.
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBookDirApi(params);
    }


    @Override
    public Observable<BaseObjectBean<PurseInfo>> requestAccountBalanceApi() {
        // Takes no parameters; wallet information comes from queryPurseInfo.
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .queryPurseInfo();
    }



    /**
     * 购买书籍章节
     */
    @Override
    public Observable<BaseObjectBean<Object>> requestBookPurchaseChapterApi(
            Map params) {
        // The response body is typed as Object, so callers can rely only on the wrapper fields.
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBookPurchaseChapterApi(params);
    }

    /**
     * 充值
     */
    @Override
    public Observable<BaseObjectBean<Object>> requestBookRecharge(Map params) {
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBookRecharge(params);
    }

    /**
     * 获取充值充值列表
     */
    @Override
    public Observable<BaseArrayBean<ChargeGroupCoinBean>> requestChargeGroupCoinApi() {
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestChargeGroupCoinApi();
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestAddBrowserApi(Map params) {
        // Forwards to requestBrowserAddApi, whose name differs from this method's.
        return TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBrowserAddApi(params);
    }


}
