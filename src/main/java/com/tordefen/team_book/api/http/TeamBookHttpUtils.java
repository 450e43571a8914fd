/*
 * Lazily created singleton that builds the book API proxy through the inherited
 * getApiServerInterface and caches it.
 */
package com.tordefen.team_book.api.http;

import com.almevan.team_common.http.TeamCommonHttpUtils;
import com.tordefen.team_book.api.IApiServiceBook;

public class TeamBookHttpUtils extends TeamCommonHttpUtils {
    private static volatile TeamBookHttpUtils mCInstance;
    private IApiServiceBook mIApiService;

    public static TeamBookHttpUtils getInstance() {
        if (mCInstance == null) {
            // The double-checked creation locks on the parent class object, and the volatile field
            // makes the published instance visible to other threads.
            synchronized (TeamCommonHttpUtils.class) {
                if (mCInstance == null) {
                    mCInstance = new TeamBookHttpUtils();
                }
            }
        }
        return mCInstance;
    }

    public IApiServiceBook getIApiServiceBook() {
        // The proxy is built on the first call and then reused.
        if (mIApiService == null) {
            mIApiService = getApiServerInterface(IApiServiceBook.class);
        }
        return mIApiService;
    }
}
