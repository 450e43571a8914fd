/*
 * Loads either the signed-in user's friends or the groups they joined from the Tencent IM SDK, and
 * turns each entry into a ChooseBean holding an id, a name and a face URL. getList picks the SDK
 * call by type. The SDK callback passes a non-empty result to setFriends or setGroups, which
 * report the built list through the listener given at construction. A null or empty result and any
 * SDK error both end in listener.onError, the former with code -200 and the text "无数据". Each
 * report is skipped when the listener is null.
 */
package com.almevan.team_common.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.contract.ChooseContract;
import com.almevan.team_common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseImpl implements ChooseContract.IModel {
    private static final String TAG = ChooseImpl.class.getName();
    /**
     * Receives each result or error; when it is null, results are dropped silently.
     */
    private ChooseContract.IListener listener;

    public ChooseImpl(ChooseContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * Type 0 loads friends and type 1 loads joined groups; any other value starts no request and
     * never calls the listener.
     */
    @Override
    public void getList(int type) {
        if (type == 0) {//联系人
            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> resultList) {
                    // A null or empty SDK result becomes an error with code -200 instead of an
                    // empty success.
                    if (resultList != null && resultList.size() > 0) {
                        LogUtil.d(TAG, "getFriendList size :" + resultList.size());
                        setFriends(resultList);
                    } else {
                        if (listener != null) {
                            listener.onError(new BaseResponse(-200, "无数据"));
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    if (listener != null) {
                        listener.onError(new BaseResponse(code, desc));
                    }
                }
            });
        } else if (type == 1) {//群
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                    if (v2TIMGroupInfos != null && v2TIMGroupInfos.size() > 0) {
                        LogUtil.d(TAG, "getJoinedGroupList size :" + v2TIMGroupInfos.size());
                        setGroups(v2TIMGroupInfos);
                    } else {
                        if (listener != null) {
                            listener.onError(new BaseResponse(-200, "无数据"));
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    if (listener != null) {
                        listener.onError(new BaseResponse(code, desc));
                    }

                }
            });
        }
    }

    private void setFriends(List<V2TIMFriendInfo> infoList) {
        List<ChooseBean> list = new ArrayList<>();
        for (V2TIMFriendInfo item : infoList) {
            // Friends whose profile custom field "Closed" holds the bytes of the string "2" are
            // left out; the bytes are decoded with the platform default charset before the
            // comparison. A list of three friends where one has Closed = "2" yields two beans, and
            // if every friend is filtered out the listener still gets onSuccess with an empty
            // list.
            if (item.getUserProfile().getCustomInfo().get("Closed") != null && TextUtils.equals(new String(item.getUserProfile().getCustomInfo().get("Closed")), "2")) {
                continue;
            }
            ChooseBean bean = new ChooseBean();
            bean.setId(item.getUserID());
            bean.setNicName(item.getUserProfile().getNickName());
            bean.setFaceUrl(item.getUserProfile().getFaceUrl());
            list.add(bean);
        }
        if (listener != null) {
            listener.onSuccess(list);
        }
    }

    private void setGroups(List<V2TIMGroupInfo> infoList) {
        List<ChooseBean> list = new ArrayList<>();
        for (V2TIMGroupInfo item : infoList) {
            ChooseBean bean = new ChooseBean();
            bean.setId(item.getGroupID());
            bean.setNicName(item.getGroupName());
            bean.setFaceUrl(item.getFaceUrl());
            list.add(bean);
        }
        if (listener != null) {
            listener.onSuccess(list);
        }
    }
}
