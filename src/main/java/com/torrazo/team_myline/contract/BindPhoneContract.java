/*
 * Callback-style contract for binding a phone: the Model methods return nothing and report through
 * Listener callbacks, which the View mirrors one for one, with a success callback for each of
 * sending a code, verifying and updating the phone, plus a shared onError.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface BindPhoneContract {

    interface Listener {
        void onVerifySuccess();
        void onCodeSuccess(Object responseData);
        void onPhoneSuccess();
        void onError();
    }

    interface View extends IBaseView {
        void onVerifySuccess();

        void onCodeSuccess(Object responseData);

        void onPhoneSuccess();

        void onError();
    }

    interface Model {
        void requestSendCode(Map parmas);

        void requestVerify(Map parmas);

        void updatePhone(Map parmas);
    }

}
