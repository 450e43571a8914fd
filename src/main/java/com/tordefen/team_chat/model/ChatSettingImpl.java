/*
 * Wraps two friendship calls of the Tencent IM SDK and forwards their asynchronous outcomes to a
 * single listener supplied at construction. Each method starts the SDK call and returns at once.
 * The SDK callback later logs the result and, if the listener is set, calls its success or error
 * method. SDK errors are wrapped as a BaseResponse carrying the SDK code and message.
 */
package com.tordefen.team_chat.model;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_chat.contract.ChatSettingContract;

import java.util.List;

public class ChatSettingImpl implements ChatSettingContract.IModel {

    private static final String TAG = ChatSettingImpl.class.getName();
    /**
     * May be null; every callback checks it, so with a null listener the results are logged and
     * then dropped.
     */
    private ChatSettingContract.IListener listener;

    public ChatSettingImpl(ChatSettingContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void getFriendInfo(List<String> uidArray) {
        // The SDK result list goes to the listener as is; this class keeps no copy of it.
        V2TIMManager.getInstance().getFriendshipManager().getFriendsInfo(uidArray, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                LogUtil.d(TAG, "getFriendInfo onSuccess");
                if (listener != null) {
                    listener.onGetFriendInfoSuccess(v2TIMFriendInfoResults);
                }
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e(TAG, "getFriendInfo onError code:" + code + ",error:" + error);
                if (listener != null) {
                    listener.onGetFriendInfoError(new BaseResponse(code, error));
                }
            }
        });
    }

    @Override
    public void deleteFromFriendList(List<String> addUserIdList) {
        // 2: delete the friendship on both sides
        V2TIMManager.getInstance().getFriendshipManager().deleteFromFriendList(addUserIdList, 2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                LogUtil.d(TAG, "deleteFromFriendList onSuccess");
                if (listener != null) {
                    // Success carries no data: the per-user operation results in the callback are
                    // not passed on, so the listener never sees per-id outcomes.
                    listener.onDeleteFromFriendSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e(TAG, "deleteFromFriendList onError code:" + code + ",error:" + error);
                if (listener != null) {
                    listener.onDeleteFromFriendError(new BaseResponse(code, error));
                }
            }
        });

    }

}
