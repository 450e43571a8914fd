/*
 * Sends a red-envelope request and queries purse information through the chat API service, and
 * hands each outcome to the listener given at construction. Both requests go through the same
 * scheduler transformer and subscribe with an RxObservable whose success and failure hooks report
 * back. The listener is the only state, and every callback checks it for null, so a request can
 * finish with nobody to receive the result.
 */
package com.tordefen.team_chat.model;

import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_chat.bean.RedEnvelopesIdBean;
import com.tordefen.team_chat.contract.RedEnvelopesSendContract;
import com.tordefen.team_chat.http.TeamChatHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class RedEnvelopesSendModelImpl implements RedEnvelopesSendContract.Model {

    /**
     * May be null, in which case results are silently dropped.
     */
    private RedEnvelopesSendContract.Listener listener;

    public RedEnvelopesSendModelImpl(RedEnvelopesSendContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSendRedEnvelopesApi(Map map) {
        // The map is passed to the service unchanged. The response is a list of id beans even
        // though only one envelope is reported back.
        TeamChatHttpUtils.getInstance().getApiServiceChat().requestSendRedEnvelopesApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<RedEnvelopesIdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(List<RedEnvelopesIdBean> redEnvelopesIdBeans, String message) {
                        if (listener != null) {
                            // Only the first bean is reported. For example, a list of two beans
                            // reports its first bean with true, while a null or empty list reports
                            // null with false and the server message.
                            if (redEnvelopesIdBeans != null && redEnvelopesIdBeans.size() > 0) {
                                listener.onSendRedEnvelopesResult(redEnvelopesIdBeans.get(0), true, message);
                            } else {
                                listener.onSendRedEnvelopesResult(null, false, message);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) {
                            // The failure code is dropped, so the listener sees only the message,
                            // in the same shape as an empty success.
                            listener.onSendRedEnvelopesResult(null, false, message);
                        }
                    }
                });
    }

    @Override
    public void queryPurseInfo() {
        TeamChatHttpUtils.getInstance().getApiServiceChat().requestQueryPurseInfo()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<PurseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(PurseInfo purseInfo, String message) {
                        if (listener != null) {
                            // A success with a null PurseInfo calls nothing, so the listener gets
                            // no result at all in that case.
                            if (purseInfo != null) {
                                listener.onQueryPurseInfoResult(purseInfo, true);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) {
                            // On failure the message string goes in the same argument that carries
                            // a PurseInfo on success, so the receiver must check the boolean
                            // before casting.
                            listener.onQueryPurseInfoResult(message, false);
                        }
                    }
                });
    }
}
