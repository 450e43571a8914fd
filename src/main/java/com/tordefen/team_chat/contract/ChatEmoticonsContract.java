/*
 * Declares a find request for emoticons whose outcome is reported as success with an Object
 * payload or failure with a BaseResponse; the listener and the view, which also extends IBaseView,
 * declare the same two callbacks.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;

public interface ChatEmoticonsContract {
    interface IChatEmoticonsView extends IBaseView {
        void onFindSuccess(Object object);

        void onFindFailure(BaseResponse response);
    }

    interface IChatEmoticonsListener {
        void onFindSuccess(Object object);

        void onFindFailure(BaseResponse response);
    }

    interface IChatEmoticonsModel {
        void requestFind(Object param);
    }
}
