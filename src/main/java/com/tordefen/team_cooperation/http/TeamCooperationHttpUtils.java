/*
 * Gives the cooperation feature one shared HTTP helper that builds and caches its Retrofit API
 * service through the inherited getApiServerInterface.
 */
package com.tordefen.team_cooperation.http;

import com.almevan.team_common.http.TeamCommonHttpUtils;
import com.tordefen.team_cooperation.http.api.IApiServiceCooperation;

public class TeamCooperationHttpUtils extends TeamCommonHttpUtils {

    /**
     * 单例
     */
    private static volatile TeamCooperationHttpUtils mCInstance;

    private IApiServiceCooperation mIApiServiceCooperation;

    /**
     * Double-checked locking: the volatile field lets a thread that sees it non-null also see the
     * finished object, and the inner check stops two threads that both saw null from each creating
     * one. The lock is the parent class object, which is shared with any other code that
     * synchronizes on it.
     */
    public static TeamCooperationHttpUtils getInstance() {
        if (mCInstance == null) {
            synchronized (TeamCommonHttpUtils.class) {
                if (mCInstance == null) {
                    mCInstance = new TeamCooperationHttpUtils();
                }
            }
        }
        return mCInstance;
    }

    /**
     * Creates the service on the first call and returns the cached instance on later calls.
     */
    public IApiServiceCooperation getIApiServiceCooperation() {
        if (mIApiServiceCooperation == null) {
            mIApiServiceCooperation = getApiServerInterface(IApiServiceCooperation.class);
        }
        return mIApiServiceCooperation;
    }

}
