package com.tordefen.team_contacts.contract;

import android.content.Context;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

/**
 * description: contract for sending contacts
 */

public interface SentContactsContract {

    /**
     * Upload callbacks take Object, so a receiver must cast to whatever type the Model sends. A
     * mismatch fails only at run time.
     */
    interface View extends IBaseView {

        /**
         * Upload files in progress
         *
         * @param o progress
         */
        void onUpLoadFileProgress(Object o);

        /**
         * Successfully upload files
         *
         * @param o upload result
         */
        void onUpLoadFileSuccess(Object o);

        /**
         * File upload failed
         *
         * @param o failure info
         */
        void onUpLoadFileFailure(Object o);

        /**
         * Contact sending successful
         *
         * @param s contact id
         */
        void onContactsSendSuccess(String s);

        /**
         * Contact sending failed
         *
         * @param e Error message
         */
        void onContactSendError(String e);
    }

    /**
     * Matches View method for method, with the same argument types, so each result can be passed
     * straight through.
     */
    interface Listener {
        /**
         * Upload files in progress
         *
         * @param o progress
         */
        void onUpLoadFileProgress(Object o);

        /**
         * Successfully upload files
         *
         * @param o upload result
         */
        void onUpLoadFileSuccess(Object o);

        /**
         * File upload failed
         *
         * @param t failure info
         */
        void onUpLoadFileFailure(Object t);

        /**
         * Contact sending successful
         *
         * @param contactsId contacts id
         */
        void onContactsSendSuccess(String contactsId);

        /**
         * Contact sending failed
         *
         * @param t Error message
         */
        void onContactSendError(String t);
    }

    /**
     * All requests return void. Progress, upload result and send outcome arrive only through
     * Listener. requestOssAccess is the only call that needs a Context.
     */
    interface Model {
        /**
         * Request picture list
         *
         * @param pictureList pictures to upload
         */
        void requestPictureList(Object pictureList);

        /**
         * Get contacts save interface data
         *
         * @param params Upload data
         */
        void getContactsSaveApi(Map<String, Object> params);

        /**
         * Request Oss permissions
         *
         * @param context Current context
         */
        void requestOssAccess(Context context);
    }
}
