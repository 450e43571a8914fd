/*
 * Builds the comment requests (listing, posting, liking and unliking) as Observables that already
 * have the shared RxScheduler transformer applied. Nothing is sent until the caller subscribes,
 * and the caller also handles results and disposal.
 */
package com.tordefen.team_contacts.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_contacts.bean.CommentContactBean;
import com.tordefen.team_contacts.contract.TeamContactCommentContract;
import com.tordefen.team_contacts.http.utils.ContactsTeamHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class TeamContactCommentModelImpl implements TeamContactCommentContract.Model {
    @Override
    public Observable<BaseArrayBean<CommentContactBean>> requestCommentListApi(Map map) {
        // The map is passed to the API unchanged, so any paging or filter keys come from the
        // caller.
        return ContactsTeamHttpUtils
                .getInstance()
                .getApiServerInterface()
                .requestCommentListApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> sendCommentApi(Map map) {
        return ContactsTeamHttpUtils
                .getInstance()
                .getApiServerInterface()
                .requestSaveCommentApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map map) {
        return ContactsTeamHttpUtils
                .getInstance()
                .getApiServerInterface()
                .requestSaveCommentPraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map map) {
        // Calls the same commentpraise path as sendCommentLikeApi, so any difference between
        // unliking and liking must come from the map the caller passes.
        return ContactsTeamHttpUtils
                .getInstance()
                .getApiServerInterface()
                .requestRemoveCommentPraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }
}
