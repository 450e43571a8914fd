/*
 * Lazily created singleton that holds the IApiServiceMyline proxy obtained from the shared
 * RetrofitClient; the proxy is built on the first getApiServerInterface call and reused
 * afterwards.
 */
package com.torrazo.team_myline.api;

import com.almevan.team_common.http.RetrofitClient;

public class TeamMyLineHttpUtils {

    private static TeamMyLineHttpUtils mInstance;
    private IApiServiceMyline mIApiService;

    private TeamMyLineHttpUtils() {

    }

    public static TeamMyLineHttpUtils getInstance() {
        // The outer check avoids taking the lock once the instance exists, and the inner check
        // stops two threads that both passed the outer check from creating two instances.
        if (mInstance == null) {
            synchronized (TeamMyLineHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new TeamMyLineHttpUtils();
                }
            }
        }
        return mInstance;
    }


    public IApiServiceMyline getApiServerInterface() {
        if (mIApiService == null) {
            mIApiService = RetrofitClient.getInstance().getApiServerInterface(IApiServiceMyline.class);
        }
        return mIApiService;
    }
}
