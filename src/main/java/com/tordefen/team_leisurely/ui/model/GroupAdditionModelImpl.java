/*
 * Sends the requests behind a group-join screen to the server and reports the results to the
 * listener given at construction. getFindGroupInfoInfoApi and getJoinGroupApi go through the
 * team_leisurely API service with RxScheduler.Obs_io_main composed before subscribing.
 * requestSnsCharge goes through MessageRequestUtil with a plain callback instead. The three calls
 * share no state but the listener, and none depends on another having run first.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.GroupAdditionContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GroupAdditionModelImpl implements GroupAdditionContract.Model {
    private static final String TAG = GroupAdditionModelImpl.class.getName();
    /**
     * Receives the results of all three requests and may be null; every callback that notifies it
     * checks for null first.
     */
    private GroupAdditionContract.Listener mListener;

    public GroupAdditionModelImpl(GroupAdditionContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 获取群组详情信息
     *
     * @param hashMap
     */
    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> hashMap) {
        // The caller's map is passed unchanged to requestFindGroupInfoApi. The RxObservable
        // subclass then receives the outcome either as a parsed FindGroupInfoBean in onSuccess or
        // as a code and message in onFailure.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestFindGroupInfoApi(hashMap)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<FindGroupInfoBean>() {
                    // The Disposable is not stored, so this request cannot be cancelled from this
                    // class.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(FindGroupInfoBean data, String msg) {
                        if (mListener != null) {
                            mListener.onGroupInfoSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // The failure is logged with its code, but only the server message is
                        // forwarded to onError.
                        LogUtil.e(TAG, "the requestSnsCharge error code:" + errorCode + ",msg:" + errorMsg);
                        if (mListener != null) {
                            mListener.onError(errorMsg);
                        }
                    }
                });
    }


    @Override
    public void requestSnsCharge(Map<String, Object> hashMap) {
        // Charge data comes back through a RequestCallBack rather than Rx, and the whole list of
        // GroupChargeBean is passed to the listener as received.
        MessageRequestUtil.getIntance()
                .requestSnsCharge(hashMap, new RequestCallBack<List<GroupChargeBean>>() {
                    @Override
                    public void onSuccess(List<GroupChargeBean> bean) {
                        if (mListener != null) {
                            mListener.onSnsChargeSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * 申请入群
     *
     * @param hashMap
     */
    @Override
    public void getJoinGroupApi(Map<String, Object> hashMap) {
        // The join map goes to requestApplyAddGroupChatApi. The Boolean payload is never read, so
        // any response that reaches onSuccess counts as joined.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestApplyAddGroupChatApi(hashMap)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Boolean data, String msg) {
                        if (mListener != null) {
                            mListener.onJoinSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // A failed join is shown only as an error toast carrying the server
                        // message; the listener is not called on this path.
                        ToastUtil.showError(errorMsg);
                    }
                });
    }


}
