/*
 * Singleton facade that forwards service-interface creation to RetrofitClient, so every call gets
 * a proxy from a newly built Retrofit over the shared OkHttpClient; the protected constructor and
 * field let a subclass be used.
 */
package com.almevan.team_common.http;

public class TeamCommonHttpUtils{

    protected static TeamCommonHttpUtils mInstance;

    protected TeamCommonHttpUtils() {

    }

    public static TeamCommonHttpUtils getInstance(){
        if(mInstance == null){
            synchronized (TeamCommonHttpUtils.class){
                if(mInstance == null){
                    mInstance = new TeamCommonHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public <T> T getApiServerInterface(Class<T> tClass) {
         return RetrofitClient.getInstance().getApiServerInterface(tClass);
    }
}
