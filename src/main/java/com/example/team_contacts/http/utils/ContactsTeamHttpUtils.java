/*
 * Holds one shared instance that lazily gets the contacts API proxy from RetrofitClient and caches
 * it, so the models reuse a single service object.
 */
package com.example.team_contacts.http.utils;

import com.example.team_contacts.http.api.IApiServiceContacts;
import com.almevan.team_common.http.RetrofitClient;

public class ContactsTeamHttpUtils {

    private static ContactsTeamHttpUtils mInstance;
    private IApiServiceContacts mIApiService;


    private ContactsTeamHttpUtils() {

    }

    public static ContactsTeamHttpUtils getInstance(){
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (ContactsTeamHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new ContactsTeamHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 通讯圈服务链接
     * @return IApiServiceContacts
     */
    public IApiServiceContacts getApiServerInterface(){
        // Created on the first call; every later call returns the cached proxy.
        if (mIApiService == null) mIApiService = RetrofitClient.getInstance().getApiServerInterface(IApiServiceContacts.class);
        return mIApiService;
    }


}
