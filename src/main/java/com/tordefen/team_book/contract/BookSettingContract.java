/*
 * Declares the MVP roles for querying, updating and deleting a book's settings. Each Presenter
 * method matches the Model method of the same name and argument. The query returns a BaseArrayBean
 * of BookSettingBean, yet the View's success callback takes a single BookSettingBean.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_book.bean.BookSettingBean;
import com.tordefen.team_book.bean.requestbody.BookSetBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 描述: 书籍编辑设置
 */
public interface BookSettingContract {

    interface Model {
        Observable<BaseArrayBean<BookSettingBean>> requestQueryBookSettingApi(Map<String, Object> map);

        Observable<BaseObjectBean<Object>> requestUpdateBookSettingApi(BookSetBody params);

        Observable<BaseObjectBean<Object>> requestDeleteBookApi(Map<String, Object> map);


    }

    interface View extends IBaseView {

        void onBookSettingQuerySuccess(BookSettingBean bookSettingBean);

        void onBookSettingQueryFail(String msg);

        /**
         * Update success hands back a BookSetBody, the same type the update request sends, because
         * the Model's update Observable carries only BaseObjectBean of Object.
         */
        void onBookSettingUpdateSuccess(BookSetBody bookSettingBean);

        void onBookSettingUpdateFail(String msg);


        void onBookDeleteError(String msg);

        void onBookDeleteSuccess();

    }

    interface Presenter {
        void requestQueryBookSettingApi(Map<String, Object> map);

        void requestUpdateBookSettingApi(BookSetBody params);

        void requestDeleteBookApi(Map<String, Object> map);


    }
}
