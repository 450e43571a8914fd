/*
 * Sends the apply-blend list, accept and reject requests through the shared TeamLeisurelyHttpUtils
 * API service and turns each response into calls on ApplyFragmentContract.Listener. Each request
 * is passed through RxScheduler.Obs_io_main() before it is subscribed, so the observers below
 * receive results wherever that transformer delivers them. Accept and reject carry the caller's
 * list position through unchanged, so the listener can update the matching row once the server
 * answers. The listener set in the constructor is the only state.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;
import com.tordefen.team_leisurely.ui.contract.ApplyFragmentContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamApplyBlendModelImpl implements ApplyFragmentContract.Model {
    /**
     * Set once by the constructor and used by every observer below.
     */
    private ApplyFragmentContract.Listener mListener;

    public TeamApplyBlendModelImpl(ApplyFragmentContract.Listener listener) {
        this.mListener = listener;
    }


    /**
     * Loads the list and passes on only entries whose getClaimGroupInfo() is non-null; a null or
     * empty data array is reported as an error with code 10004 instead of as an empty success.
     */
    @Override
    public void getApplyBlendInfoApi(Map<String,Object> map)
    {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getTeamApplyBlend(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<ApplyBlendBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<ApplyBlendBean> data) {
                        // Holds the filtered result; for example, three entries of which one has
                        // no claim group info give a list of two, and the list can be empty if
                        // none have it.
                        List<ApplyBlendBean> dataList=new ArrayList<>();
                        if (data.getData()==null||data.getData().size()<=0)
                        {
                            if (mListener != null) {
                                mListener.onError(new BaseResponse(10004,"无数据"));
                            }
                            return;
                        }

                        for (ApplyBlendBean info:data.getData()) {
                            if (info.getClaimGroupInfo()!=null)
                            {
                                dataList.add(info);
                            }
                        }

                        mListener.onApplyBlendListSuccess(dataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures are reduced to code 10004 with a fixed
                        // message, and the Throwable is not passed on.
                        mListener.onError(new BaseResponse(10004,"请求失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Sends an accept request; position is not sent to the server and is only echoed back to
     * showAcceptView so the caller can find the row.
     */
    @Override
    public void getAcceptInfoApi(Map map, int position)
    {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestAcceptApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null body ends handling silently, so neither the success callback nor
                        // the error callback fires.
                        if(booleanBaseObjectBean == null){
                            return;
                        }
                        // success() picks the branch, and the server's message is forwarded either
                        // way.
                        if(booleanBaseObjectBean.success()){   //请求成功
                            mListener.showAcceptView(booleanBaseObjectBean.getMsg(), position);
                        }else{
                            mListener.onAcceptError(booleanBaseObjectBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text becomes "on Error" followed by the exception message, giving
                        // "on Errornull" when e or its message is null.
                        mListener.onAcceptError("on Error"+(e==null?null:e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拒绝
     */
    @Override
    public void getRejectInfoApi(Map map, int position) {
        // Mirrors the accept flow, with the same null-body handling and error text, but reports to
        // showRejectView and onRejectError.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestRejectApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        if (booleanBaseObjectBean == null) {
                            return;
                        }
                        if (booleanBaseObjectBean.success()) {   //请求成功
                            mListener.showRejectView(booleanBaseObjectBean.getMsg(), position);
                        } else {
                            mListener.onRejectError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onRejectError("on Error" + (e == null ? null : e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
