/*
 * Keeps one lazily built instance that caches the Retrofit proxy for IApiServiceMain, so all
 * callers share a single proxy.
 */
package com.tordefen.team_main.okhttp.utils;

import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_main.okhttp.apiserver.IApiServiceMain;

public class MainHttpUtils {
    private static MainHttpUtils mInstance;
    private IApiServiceMain mIApiService;

    private MainHttpUtils() {

    }

    public static MainHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (MainHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new MainHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public IApiServiceMain getApiServerInterface() {
        // The proxy is built on first use only, and later calls return the cached one.
        if (mIApiService == null) {
            mIApiService = RetrofitClient.getInstance().getApiServerInterface(IApiServiceMain.class);
        }
        return mIApiService;
    }
}
