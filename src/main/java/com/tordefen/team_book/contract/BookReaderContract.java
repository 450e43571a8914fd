/*
 * Declares the MVP roles for the book reader. These cover browse recording, chapter directory and
 * chapter content loading, coin recharge options, recharge, chapter purchase and account balance.
 * Each Presenter method matches a Model method by name and argument, and the Model answers with an
 * RxJava Observable. The View receives results through callbacks, several of which carry extra
 * flags or the chapter involved so the reader can tell which request a result belongs to.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.widget.charge.ChargeToOtherView;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookReaderBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 宇宙书籍阅读器
 */
public interface BookReaderContract {

    interface Model {

        /**
         * Browse recording has no View callback, so its outcome is not reported to the View
         * through this contract.
         */
        Observable<BaseObjectBean<Object>> requestAddBrowserApi(Map<String, Object> params);

        Observable<BaseArrayBean<BookChapterCatalogueBean>> requestBookChapterDirApi(Map<String, Object> map);

        Observable<BaseArrayBean<BookReaderBean>> requestBookChapterReaderApi(Map<String, Object> map);

        /**
         * The recharge options request and the balance request take no arguments; every other
         * request here takes a map.
         */
        Observable<BaseArrayBean<ChargeGroupCoinBean>> requestChargeGroupCoinApi();

        Observable<BaseObjectBean<Object>> requestBookRecharge(Map<String, Object> map);

        Observable<BaseObjectBean<Object>> requestBookPurchaseChapterApi(Map<String, Object> map);

        Observable<BaseObjectBean<PurseInfo>> requestAccountBalanceApi();
    }

    interface View extends IBaseView {

        void onTeamBookChapterDirError(String msg);

        /**
         * The isRefresh and isCatalogueUnlockAll flags travel with the chapter list.
         */
        void onBookChapterDirSuccess(List<BookChapterCatalogueBean> List, boolean isRefresh, boolean isCatalogueUnlockAll);

        /**
         * The failing chapter and the isRequestNext flag come back with the message, so the View
         * can act on the specific chapter that failed.
         */
        void onTeamBookChapterReaderError(String msg, BookChapterCatalogueBean chapterCatalogue,
                                          boolean isRequestNext);

        void onBookChapterReaderSuccess(List<BookReaderBean> data, BookChapterCatalogueBean chapterCatalogue, boolean isChapterUnlockAll, boolean isSwitchChapter);

        void onChargeGroupCoinListSuccess(List<ChargeGroupCoinBean> rechargeGroupList);

        void onChargeGroupCoinListFail(String msg);

        /**
         * Recharge success passes a ChargeToOtherView.RechargeSuccessCallback rather than response
         * data.
         */
        void onBookRechargeSuccess(ChargeToOtherView.RechargeSuccessCallback rechargeSuccessCallback);

        void onBookRechargeError(String msg);

        /**
         * Purchase reports both success and failure through this one callback. It carries the
         * chapter, a tip text, an int isLocked and the openAfterLoadReader flag.
         */
        void onBookPurchaseChapterResult(boolean isOpreationSuccess, BookChapterCatalogueBean chapterCatalogue, String opreationTip, int isLocked, boolean openAfterLoadReader);

        void onAccountBalanceSuccess(PurseInfo accountBalance);

        void onAccountBalanceError(String msg);
    }

    interface Presenter {
        void requestAddBrowserApi(Map<String, Object> params);

        void requestBookChapterDirApi(Map<String, Object> map);

        void requestChargeGroupCoinApi();

        void requestBookRecharge(Map<String, Object> map);

        void requestBookChapterReaderApi(Map<String, Object> map);

        void requestBookPurchaseChapterApi(Map<String, Object> map);

        void requestAccountBalanceApi();
    }
}
