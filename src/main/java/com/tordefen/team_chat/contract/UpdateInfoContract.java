/*
 * Declares updates to the user name, group name and group publish, each with its own no-argument
 * success callback, while all three share one onError with a BaseResponse, so a receiver cannot
 * tell from the method alone which request failed.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;

public interface UpdateInfoContract {
    interface IView extends IBaseView {
        void onUpUserNameSuccess();
        void onUpGroupNameSuccess();
        void onUpGroupPublishSuccess();
        void onError(BaseResponse baseResponse);
    }

    interface IModel {
        void requestUpUserName(Object param);
        void requestUpGroupName(Object param);
        void requestUpGroupPublish(Object param);
    }

    interface IListener {
        void onUpUserNameSuccess();
        void onUpGroupNameSuccess();
        void onUpGroupPublishSuccess();
        void onError(BaseResponse baseResponse);
    }
}
