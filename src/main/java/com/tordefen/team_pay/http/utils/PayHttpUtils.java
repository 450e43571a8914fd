/*
 * Holds one shared instance that lazily builds the pay Retrofit service through RetrofitClient.
 * Later calls reuse the same service object.
 */
package com.tordefen.team_pay.http.utils;

import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_pay.http.apiserver.IApiServicePay;

public class PayHttpUtils {
    private static PayHttpUtils mInstance;

    private PayHttpUtils() {

    }

    /**
     * 单例模式
     *
     * @return
     */
    public static PayHttpUtils getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (mInstance == null) {
            synchronized (PayHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new PayHttpUtils();
                }
            }
        }
        return mInstance;
    }

    private IApiServicePay mIApiServiceGroup;

    /**
     * 获取接口服务对象
     *
     * @return IApiService 接口服务对象
     */
    public IApiServicePay getApiServerInterface() {
        if (null == mIApiServiceGroup) {
            mIApiServiceGroup = RetrofitClient.getInstance().getApiServerInterface(IApiServicePay.class);

        }
        return mIApiServiceGroup;
    }
}
