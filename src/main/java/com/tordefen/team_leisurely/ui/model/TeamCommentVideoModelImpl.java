/*
 * Implements the same TeamCommentContract.Model as the plain comment model but routes each of the
 * four calls to the video variants of the API service methods, such as requestCommentListVideoApi.
 * Each returns an unsubscribed Observable composed with RxScheduler.Obs_io_main(), so either model
 * can be used through the interface without changing how callers subscribe. No state is kept.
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

public class TeamCommentVideoModelImpl implements TeamCommentContract.Model{
    /**
     * The map goes unchanged to the video endpoint, and results and errors are left to whoever
     * subscribes.
     */
    @Override
    public Observable<BaseArrayBean<CommentBean>> requestCommentListApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestCommentListVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> sendCommentApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestSaveCommentVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    /**
     * Like and unlike use separate video endpoints, requestSaveCommentPraiseVideoApi and
     * requestRemoveCommentPraiseVideoApi.
     */
    @Override
    public Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestSaveCommentPraiseVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestRemoveCommentPraiseVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }
}
