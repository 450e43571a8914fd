/*
 * Declares the model, view and presenter roles for a screen that pages through one user's dynamic
 * posts and lets the user like or unlike them. The presenter takes a user id with page numbers, or
 * a target id with a list position. The model turns request bodies into RxJava observables. The
 * view gets the loaded list, or a success or error callback for each like action.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.myline.BaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface MySelfDynamicContract {
    /**
     * Each method takes a ready-built request body and returns a cold observable, so no request is
     * sent until something subscribes.
     */
    interface Model {
        Observable<BaseArrayBean<DynamicHotBean>> queryMyself(RequestBody body);

        /**
         * 添加评论点赞
         */
        Observable<BaseObjectBean> add(RequestBody body);

        /**
         * 取消评论点赞
         */
        Observable<BaseObjectBean> remove(RequestBody body);
    }

    /**
     * Like results come in separate success and error pairs for adding and removing, while list
     * loading reports failure through the shared onError.
     */
    interface View extends BaseView {

        @Override
        void showLoading();

        @Override
        void onError(String error);

        /**
         * 请求动态数据
         */
        void onSuccessMySelf(List<DynamicHotBean> dynamicHotBeans);

        /**
         * 添加评论点赞成功
         *
         * @param dynamicId
         * @param position
         */
        void addPraiseSuccess(String dynamicId, int position);

        /**
         * 添加点赞失败
         *
         * @param msg
         */
        void addPraiseError(String msg);

        /**
         * 取消评论点赞成功
         *
         * @param dynamicId
         * @param position
         */
        void cancelPraiseSuccess(String dynamicId, int position);

        /**
         * 取消点赞失败
         *
         * @param msg
         */
        void cancelPraiseError(String msg);
    }

    /**
     * The position argument of addPraise and cancelPraise has the same type and place as the
     * position in the view's success callbacks, so a result can be tied to its list row.
     */
    interface Presenter {
        void queryMyself(long userId, int pageNum, int pageSize);

        void addPraise(String targetId, int position);

        void cancelPraise(String targetId, int position);
    }
}
