/*
 * Supplies the leisurely list request as an Observable that the caller subscribes to. Failures are
 * replaced by an empty reply, so subscribers are not sent an error.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyListContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public class LeisurelyListModelImpl implements LeisurelyListContract.Model {

    private LeisurelyListContract.Listener mListener;

    public LeisurelyListModelImpl(LeisurelyListContract.Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public Observable<BaseArrayBean<LeisurelyListItemBean>> requestLeisurelyListApi(Map map) {
        // The onErrorReturn is added after the RxScheduler transformer, so it also catches errors
        // that are raised while passing through that transformer.
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestLeisurelyListApi(map)
                .compose(RxScheduler.Obs_io_main())
                .onErrorReturn(new Function<Throwable, BaseArrayBean<LeisurelyListItemBean>>() {
                    @Override
                    public BaseArrayBean<LeisurelyListItemBean> apply(Throwable throwable) throws Throwable {
                        // Any failure becomes a fresh empty BaseArrayBean. A network failure and a
                        // genuinely empty list therefore look the same to the subscriber, which
                        // must read missing data as the failure signal.
                        return new BaseArrayBean<>();
                    }
                });
    }
}
