/*
 * Fetches the user's purse info through the IApiServiceLeisurely proxy that BaseModel builds
 * (mAPI) and passes the data to a listener. queryPurseInfo returns at once when mAPI is null.
 * Otherwise it subscribes through the base class's subscriber helper and forwards each emitted
 * bean's data.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.base.BaseModel;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_leisurely.ui.contract.BalanceContract;
import com.tordefen.team_leisurely.ui.http.apiserver.IApiServiceLeisurely;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class BalanceModelImpl extends BaseModel<IApiServiceLeisurely> implements BalanceContract.Model {

    private final BalanceContract.Listener listener;

    public BalanceModelImpl(BalanceContract.Listener _listener) {
        super(IApiServiceLeisurely.class);
        listener = _listener;
    }

    @Override
    public void queryPurseInfo() {
        if (mAPI == null) {
            return;
        }
        subscriber(mAPI.queryPurseInfo(), new Observer<BaseObjectBean<PurseInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is only logged, not kept, so this model cannot cancel the
                // request.
                LogUtil.e(d.toString());
            }

            @Override
            public void onNext(BaseObjectBean<PurseInfo> bean) {
                if (listener != null) {
                    listener.onRefreshSuccess(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the listener gets no callback, so a screen waiting on
                // onRefreshSuccess hears nothing.
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
