/*
 * Declares the chooser contract for friend lists, group member lists with load more, and a charge
 * lookup. The listener and view declare the same callbacks; friend and member results are Object
 * payloads with BaseResponse errors, while onSnsChargeSuccess delivers a typed
 * List<GroupChargeBean>. The model also exposes removeHandlerMessage alongside its requests.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupChargeBean;

import java.util.List;
import java.util.Map;

public interface SettingChooseContract {
    interface IView extends IBaseView {
        void onGetFriendListSuccess(Object object);

        void onGetFriendListError(BaseResponse response);

        void onGetGroupMemberListSuccess(Object object);

        void onGetGroupMemberListError(BaseResponse response);

        void onGetGroupMemberListLoadMoreSuccess(Object object);

        void onGetGroupMemberListLoadMoreError(BaseResponse response);

        void onSnsChargeSuccess(List<GroupChargeBean> list);
    }

    interface IModel {
        void getFriendList(Object param);

        void getGroupMemberList(Object param);

        void removeHandlerMessage();

        /**
         * Takes a Map<String,Object>, so keys and value types are not checked by the compiler and
         * must match what the implementation reads.
         */
        void requestSnsCharge(Map<String,Object> param);
    }

    interface IListener {
        void onGetFriendListSuccess(Object v2TIMFriendInfoResults);

        void onGetFriendListError(BaseResponse response);

        void onGetGroupMemberListSuccess(Object groupMemberInfoResults);

        void onGetGroupMemberListError(BaseResponse response);

        void onGetGroupMemberListLoadMoreSuccess(Object groupMemberInfoResults);

        void onGetGroupMemberListLoadMoreError(BaseResponse response);

        void onSnsChargeSuccess(List<GroupChargeBean> list);
    }
}
