/*
 * Declares voice management on top of OssManagerContract, with find, add and delete requests whose
 * successes arrive as Object payloads; it declares only success callbacks itself, and each nested
 * interface also carries whatever its OSS parent declares.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.OssManagerContract;

public interface ChatVoiceManagerContract {
    interface IView extends OssManagerContract.IOssManagerView {
        void onFindSuccess(Object object);

        void onAddSuccess(Object object);

        void onDeleteSuccess(Object object);
    }

    interface IListener extends OssManagerContract.IOssManagerListener {
        void onFindSuccess(Object object);

        void onAddSuccess(Object object);

        void onDeleteSuccess(Object object);
    }

    interface IModel extends OssManagerContract.IOssManagerModel {
        void requestFind(Object param);

        void requestAdd(Object param);

        void requestDelete(Object param);
    }
}
