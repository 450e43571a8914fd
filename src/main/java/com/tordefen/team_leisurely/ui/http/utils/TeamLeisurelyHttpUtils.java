/*
 * Builds one shared IApiServiceLeisurely proxy from RetrofitClient and hands it out through a
 * process-wide singleton. Callers use getInstance() and then getApiServerInterface(). The proxy is
 * created on the first call and cached for every later request.
 */
package com.tordefen.team_leisurely.ui.http.utils;

import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_leisurely.ui.http.apiserver.IApiServiceLeisurely;

/**
 * <p>类说明：http请求帮助类</p>
 */
public class TeamLeisurelyHttpUtils {
    private static TeamLeisurelyHttpUtils mInstance;
    private IApiServiceLeisurely mIApiService;

    private TeamLeisurelyHttpUtils() {
    }

    public static TeamLeisurelyHttpUtils getInstance() {
        if (mInstance == null) {
            // Double-checked creation: the outer check skips the lock once the instance exists,
            // and the inner check stops two threads that both passed the first check from each
            // building an instance.
            synchronized (TeamLeisurelyHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new TeamLeisurelyHttpUtils();
                }
            }
        }
        return mInstance;
    }


    /**
     * <p>方法说明：获取接口请求类</p>
     *
     * @return com.tordefen.team_leisurely.ui.http.apiserver.IApiServiceLeisurely
     * @methodName getApiServerInterface
     **/
    public IApiServiceLeisurely getApiServerInterface() {
        if (null == mIApiService) {
            mIApiService = RetrofitClient.getInstance().getApiServerInterface(IApiServiceLeisurely.class);
        }
        return mIApiService;
    }
}
