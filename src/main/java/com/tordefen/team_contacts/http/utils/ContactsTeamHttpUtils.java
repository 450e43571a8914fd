/*
 * Holds one shared instance that creates the Retrofit proxy for IApiServiceContacts from the
 * common RetrofitClient on first use. The model classes reach the API only through
 * getInstance().getApiServerInterface().
 */
package com.tordefen.team_contacts.http.utils;

import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_contacts.http.api.IApiServiceContacts;

public class ContactsTeamHttpUtils {
    private IApiServiceContacts mIApiService;

    private ContactsTeamHttpUtils() {
    }

    private static ContactsTeamHttpUtils mInstance;

    public static ContactsTeamHttpUtils getInstance() {
        // The first check skips locking once the instance exists, and the second check stops two
        // threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (ContactsTeamHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new ContactsTeamHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public IApiServiceContacts getApiServerInterface() {
        // The proxy is built on the first call and reused afterwards.
        if (mIApiService == null) {
            mIApiService = RetrofitClient.getInstance().getApiServerInterface(IApiServiceContacts.class);
        }
        return mIApiService;
    }
}
