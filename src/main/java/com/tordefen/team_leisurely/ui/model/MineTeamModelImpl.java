/*
 * Requests group bubble data from the server and passes the resulting map to the listener, or
 * passes null when the request fails, together with an error toast.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.contract.MineTeamContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class MineTeamModelImpl implements MineTeamContract.Model {
    private MineTeamContract.Listener mListener;

    public MineTeamModelImpl(MineTeamContract.Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void requestGroupBubbleApi(Map params) {
        // Callers must treat a null map as "no data"; the toast in onFailure is shown even when
        // the listener is null.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestGroupBubbleApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Map<String, GroupBubbleBean>>() {
                    @Override
                    protected void onSuccess(Map<String, GroupBubbleBean> resultBean, String msg) {
                        if (mListener != null) {
                            mListener.onGroupBubbleResult(resultBean);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null) {
                            mListener.onGroupBubbleResult(null);
                        }
                        ToastUtil.showError(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                });
    }
}
