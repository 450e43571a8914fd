/*
 * Builds the comment-list, post-comment, like and unlike requests for TeamCommentContract.Model
 * and returns them as Observables already composed with RxScheduler.Obs_io_main(). Nothing is
 * subscribed here: a request runs only when the caller subscribes, and the caller handles results
 * and errors. Each map goes to the API service unchanged, and the class holds no state.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class TeamCommentModelImpl implements TeamCommentContract.Model{

    /**
     * Each method maps one-to-one onto an API service method; for example, sendCommentApi calls
     * requestSaveCommentApi.
     */
    @Override
    public Observable<BaseArrayBean<CommentBean>> requestCommentListApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestCommentListApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> sendCommentApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestSaveCommentApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    /**
     * Like and unlike are separate endpoints, requestSaveCommentPraiseApi and
     * requestRemoveCommentPraiseApi, each taking the caller's map as is.
     */
    @Override
    public Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestSaveCommentPraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestRemoveCommentPraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }
}
