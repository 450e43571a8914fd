/*
 * Declares sending a red envelope and querying the purse; Listener and View share both result
 * callbacks, and only the send result also carries a message string.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface RedEnvelopesSendContract {
    interface Model {
        void requestSendRedEnvelopesApi(Map map);

        void queryPurseInfo();
    }

    interface Listener {
        void onSendRedEnvelopesResult(Object object, boolean isSuccess, String message);

        void onQueryPurseInfoResult(Object object, boolean isSuccess);
    }

    interface View extends IBaseView {
        void onSendRedEnvelopesResult(Object object, boolean isSuccess, String message);

        void onQueryPurseInfoResult(Object object, boolean isSuccess);
    }
}
