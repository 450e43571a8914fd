/*
 * Fetches one page of pay history records through the API service supplied by BaseModel and
 * reports the outcome to a PayHistoryContract.Listener. The isLoadMore flag passed to
 * getAccountInfoList decides whether results and errors go to the load-more callbacks or to the
 * refresh callbacks, so paging forward and reloading share one request path. The listener is fixed
 * at construction and may be null, in which case results are dropped.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.base.BaseModel;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;
import com.tordefen.team_leisurely.ui.contract.PayHistoryContract;
import com.tordefen.team_leisurely.ui.http.apiserver.IApiServiceLeisurely;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PayHistoryModelImpl extends BaseModel<IApiServiceLeisurely> implements PayHistoryContract.Model {

    /**
     * Receives every result; it is set once in the constructor and checked for null before each
     * call.
     */
    private final PayHistoryContract.Listener listener;
    public PayHistoryModelImpl(PayHistoryContract.Listener listener) {
        super(IApiServiceLeisurely.class);
        this.listener = listener;
    }

    @Override
    public void getAccountInfoList(final int pageNum, int pageSize, final boolean isLoadMore) {
        // The request body starts from RequestBodyGenerate.getMap() and then gains the paging
        // keys; pageNum and pageSize are sent as given, with no range check.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // Without an API proxy no request is made, and the failure is reported as a refresh error
        // even when isLoadMore is true.
        if (mAPI == null) {
            if (listener != null) {
                listener.onRefreshError("请求失败");
            }
            return;
        }
        subscriber(
                mAPI.getAccountInfoList(map),
                new RxObservable<List<PayHistoryDetail>>() {

                    @Override
                    protected void onSuccess(List<PayHistoryDetail> list, String msg) {
                        if (listener != null) {
                            // isLoadMore is captured per call, so each response goes to the
                            // callbacks that match the request that started it, even if a newer
                            // request is under way.
                            if (isLoadMore) {
                                listener.onLoadMoreSuccess(list);
                            } else {
                                listener.onRefreshSuccess(list);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errorMsg) {
                        // The error code is only dropped here; just the message reaches the
                        // listener.
                        LogUtil.e(errorMsg);
                        if (listener != null) {
                            if (isLoadMore) {
                                listener.onLoadMoreError(errorMsg);
                            } else {
                                listener.onRefreshError(errorMsg);
                            }
                        }
                    }

                    // Both of these overrides have empty bodies, so nothing runs on completion or
                    // subscription.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }
        );
    }
}
