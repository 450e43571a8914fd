/*
 * Drives the review of join requests for a group: it loads the pending list, approves one request
 * or rejects one. Each method posts its map to its own endpoint through the team_leisurely API
 * service, composed with RxScheduler.Obs_io_main, and reports to the listener passed to the
 * constructor. The approve and reject calls carry a list position and a chat id through to the
 * listener unchanged, so the listener can update the matching row once the server answers. The
 * observers call the listener without a null check, so a non-null listener is required.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;
import com.tordefen.team_leisurely.ui.contract.TeamToExamineContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class GroupAuditModelImpl implements TeamToExamineContract.Model {
    /**
     * Must be non-null, because every observer in this class calls it directly.
     */
    private TeamToExamineContract.Listener mListener;

    public GroupAuditModelImpl(TeamToExamineContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 加群审核列表
     *
     * @param hashMap
     */
    @Override
    public void getGroupAuditInfoApi(Map<String, Object> hashMap) {
        // The list arrives wrapped in a BaseArrayBean, and only its data is passed on; no success
        // flag is checked. A transport error is forwarded as the raw Throwable rather than as
        // text.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestGroupApi(hashMap)
                .compose(RxScheduler.<BaseArrayBean<GroupAuditBean>>Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<GroupAuditBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<GroupAuditBean> bean) {
                        mListener.onRecommendListSuccess(bean.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 群审核通过
     *
     * @param hashMap
     * @param position
     */
    @Override
    public void getGroupPassInfoApi(Map<String, Object> hashMap, int position, long chatId) {
        // position and chatId are not sent to the server. The observer captures them and echoes
        // them back, so approving row 3 of chat 42 ends in showGroupPass(msg, 3, 42).
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestGroupPassApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<Boolean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> bean) {
                        // A null body ends handling with no callback, so the listener hears
                        // neither success nor error.
                        if (bean == null) {
                            return;
                        }
                        // success() picks the callback, and the server message is passed on in
                        // both branches.
                        if (bean.success()) {
                            mListener.showGroupPass(bean.getMsg(), position, chatId);
                        } else {
                            mListener.onGroupPassError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is "on Error" joined to the message with no space. A
                        // message of "timeout" therefore becomes "on Errortimeout", and a null
                        // Throwable gives "on Errornull".
                        mListener.onGroupPassError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 群审核拒绝
     *
     * @param hashMap
     * @param position
     */
    @Override
    public void getGroupRefuseInfoApi(Map<String, Object> hashMap, int position, long chatId) {
        // Follows the same steps as the approval against requestGroupRefuseApi, and echoes
        // position and chatId into showGroupRefuse.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestGroupRefuseApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<Boolean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> bean) {
                        // A null body is dropped here too, without any callback.
                        if (bean == null) {
                            return;
                        }
                        if (bean.success()) {
                            mListener.showGroupRefuse(bean.getMsg(), position, chatId);
                        } else {
                            mListener.onGroupRefuseError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onGroupRefuseError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
