/*
 * Declares friend lookup and friend deletion for the chat settings screen; the model works on
 * lists of user ids, and the listener and view receive the same success and error callbacks, with
 * errors as BaseResponse.
 */
package com.tordefen.team_chat.contract;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;

import java.util.List;

public interface ChatSettingContract {

    interface IView extends IBaseView {

        void onGetFriendInfoError(BaseResponse errorResponse);

        void onGetFriendInfoSuccess(List<V2TIMFriendInfoResult> friendInfoResults);

        /**
         * Deletion success carries no data, so the caller must remember which ids it asked to
         * remove.
         */
        void onDeleteFromFriendSuccess();

        void onDeleteFromFriendError(BaseResponse errorResponse);
    }

    interface IModel  {

        void getFriendInfo(List<String> userIds);

        void deleteFromFriendList(List<String> userIds);

    }

    interface IListener {

        void onGetFriendInfoError(BaseResponse errorResponse);

        void onGetFriendInfoSuccess(List<V2TIMFriendInfoResult> friendInfoResults);

        void onDeleteFromFriendSuccess();

        void onDeleteFromFriendError(BaseResponse errorResponse);

    }
}
