/*
 * Runs the pay screen's three network calls through BaseModel's subscriber helper and hands each
 * result to a single IListener. Recharge responses become a channel-specific object: for channel 1
 * the data string is parsed as WxPayInfo JSON, and for channel 2 it is wrapped as an AlPayInfo
 * order. Errors are only logged; onRefreshError is not called from this class.
 */
package com.tordefen.team_pay.model;

import com.google.gson.Gson;
import com.almevan.team_common.base.BaseModel;
import com.almevan.team_common.bean.AlPayInfo;
import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.WxPayInfo;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_pay.contract.PayContract;
import com.tordefen.team_pay.http.apiserver.IApiServicePay;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class PayModel extends BaseModel<IApiServicePay> implements PayContract.IModel {
    /**
     * The listener is fixed at construction. PayPresenter passes itself, so every result reaches
     * the presenter.
     */
    private final PayContract.IListener listener;

    public PayModel(PayContract.IListener listener) {
        super(IApiServicePay.class);
        this.listener = listener;
    }

    /**
     * 获取充值pay info
     *
     * @param balancePackageId 平衡包id
     * @param payChannel       支付频道
     */
    @Override
    public void getBalanceRechargeInfo(int balancePackageId, int payChannel) {
        // The package id and channel are added to the map from RequestBodyGenerate.getMap(), and
        // the whole map is sent as the POST body.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("balancePackageId", balancePackageId);
        map.put("payChannel", payChannel);
        // If BaseModel provided no API, the call returns without any callback, so the caller
        // receives no result.
        if (mAPI == null) {
            return;
        }
        Observable<BaseObjectBean<String>> observable = mAPI.getBalanceRechargeInfo(map);
        subscriber(observable, new Observer<BaseObjectBean<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtil.e(d.toString());
            }

            @Override
            public void onNext(@NonNull BaseObjectBean<String> resBaseObject) {
                if (listener != null) {
                    // Only channels 1 and 2 produce a result. A response for any other value, such
                    // as 3, is dropped without notice.
                    if (payChannel == 1) {
                        Gson gson = new Gson();
                        // A new Gson parses the data string into WxPayInfo, whose fields
                        // PayActivity.pay later copies into the WeChat request.
                        WxPayInfo wxPayInfo = gson.fromJson(resBaseObject.getData(), WxPayInfo.class);
                        listener.onRefreshSuccess(wxPayInfo);
                    } else if (payChannel == 2) {
                        // For channel 2 the string is stored unchanged as the order info, which
                        // AlpayEntryActivity later passes to PayTask.payV2.
                        AlPayInfo wxPayInfo = new AlPayInfo();
                        wxPayInfo.setOrderInfo(resBaseObject.getData());
                        listener.onRefreshSuccess(wxPayInfo);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBalancePackageList() {
        if (mAPI == null) {
            return;
        }
        // The literal 2 is sent as the clientType query parameter.
        Observable<BaseArrayBean<BalancePackage>> observable = mAPI.getBalancePackageList(2);
        subscriber(observable, new Observer<BaseArrayBean<BalancePackage>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtil.e(d.toString());
            }

            @Override
            public void onNext(@NonNull BaseArrayBean<BalancePackage> resBaseArray) {
                if (listener != null) {
                    listener.onRefreshSuccess(resBaseArray.getData());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryPurseInfo() {
        if (mAPI == null) {
            return;
        }
        // queryPurseInfo is declared in the common service interface that IApiServicePay extends.
        Observable<BaseObjectBean<PurseInfo>> observable = mAPI.queryPurseInfo();
        subscriber(observable, new Observer<BaseObjectBean<PurseInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtil.e(d.toString());
            }

            @Override
            public void onNext(@NonNull BaseObjectBean<PurseInfo> purseInfoBaseObjectBean) {
                if (listener != null) {
                    listener.onRefreshSuccess(purseInfoBaseObjectBean.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
