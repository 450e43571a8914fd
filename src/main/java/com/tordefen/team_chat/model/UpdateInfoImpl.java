/*
 * Applies three group edits and reports each success through its own listener method, while every
 * failure goes to a single onError. A member's group nickname is written through the IM SDK group
 * manager, while the group name and the group publish go through MessageRequestUtil with an
 * UpdateGroupBody. For the SDK call, the SDK's own error code and message are only logged, and the
 * listener gets a fixed code 10004 with a "modification failed" message.
 */
package com.tordefen.team_chat.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.UpdateInfoContract;

import java.util.Map;

public class UpdateInfoImpl implements UpdateInfoContract.IModel {

    private static final String TAG = UpdateInfoImpl.class.getName();
    private UpdateInfoContract.IListener listener;

    public UpdateInfoImpl(UpdateInfoContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestUpUserName(Object object) {
        // The map must hold a String under "groupId" and a V2TIMGroupMemberFullInfo under "body",
        // otherwise the casts throw ClassCastException.
        Map<String, Object> bodyMap = (Map<String, Object>) object;
        V2TIMManager.getGroupManager().setGroupMemberInfo((String) bodyMap.get("groupId"), (V2TIMGroupMemberFullInfo) bodyMap.get("body"), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onUpUserNameSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                // The SDK's code and message appear only in the log. The listener cannot tell this
                // failure apart from other 10004 errors.
                LogUtil.e(TAG, "requestUpUserName code:" + i + ",errorMsg:" + s);
                if (listener != null) {
                    listener.onError(new BaseResponse(10004, "修改失败"));
                }
            }
        });
    }

    @Override
    public void requestUpGroupName(Object object) {
        // The object must be an UpdateGroupBody. The response value is ignored, and success is
        // only signalled.
        MessageRequestUtil.getIntance().requestUpGroupName((UpdateGroupBody) object, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onUpGroupNameSuccess();
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onError(baseResponse);
                }
            }
        });
    }

    @Override
    public void requestUpGroupPublish(Object object) {
        // Works the same way as requestUpGroupName, so both edits report failures to the same
        // onError, and the receiver cannot tell which one failed from the callback alone.
        MessageRequestUtil.getIntance().requestUpGroupPublish((UpdateGroupBody) object, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onUpGroupPublishSuccess();
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onError(baseResponse);
                }
            }
        });
    }
}
