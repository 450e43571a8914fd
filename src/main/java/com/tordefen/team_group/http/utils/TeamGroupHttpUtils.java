/*
 * Holds one shared instance of itself and, once it is first requested, one Retrofit proxy for
 * IApiServiceGroup taken from RetrofitClient. Every model in this package makes its calls through
 * that proxy.
 */
package com.tordefen.team_group.http.utils;

import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_group.http.apiserver.IApiServiceGroup;

public class TeamGroupHttpUtils {
    private static TeamGroupHttpUtils mInstance;
    private IApiServiceGroup mIApiServiceGroup;

    private TeamGroupHttpUtils() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TeamGroupHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (TeamGroupHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new TeamGroupHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * The proxy is created on the first call and the same one is returned afterwards.
     */
    public IApiServiceGroup getApiServerInterface() {
        if (null == mIApiServiceGroup) {
            mIApiServiceGroup = RetrofitClient.getInstance().getApiServerInterface(IApiServiceGroup.class);
        }
        return mIApiServiceGroup;
    }
}
