/*
 * Loads a group's members through MessageRequestUtil, converts them on an AsyncThreadPoolUtils
 * task into GroupCustomBean entries that leave out the current user, and hands the list to the
 * listener. A null or empty member list is reported as error 10004 rather than as an empty
 * success. SDK errors are passed through unchanged.
 */
package com.tordefen.team_book.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_book.contract.BookUnionEditMemberContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 联合编辑成员
 */
public class BookUnionEditMemberImpl implements BookUnionEditMemberContract.Model {
    private BookUnionEditMemberContract.Listener listener;
    private static final String TAG = BookUnionEditMemberImpl.class.getName();

    public BookUnionEditMemberImpl(BookUnionEditMemberContract.Listener listener) {
        this.listener = listener;
    }


    @Override
    public void getGroupMemberList(Object param) {
        // The argument must be a Map; it is handed to getGroupMembersInfo as the query parameters.
        Map params = (Map) param;

        MessageRequestUtil.getIntance().getGroupMembersInfo(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // With no listener the result is dropped and no conversion task is started.
                if (listener != null) {
                    List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) object;
                    if (list == null || list.size() <= 0) {
                        listener.onRefreshError(new BaseResponse(10004, "查询无信息"));
                        return;
                    }
                    // Conversion runs as a pool task, and onTaskComplete receives the list built
                    // by getTaskResult.
                    AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                        @Override
                        public Object getTaskResult() {
                            return customBeans(list);
                        }

                        @Override
                        public void onTaskComplete(Object result) {
                            // customBeans always returns a list, so the delivered list can be
                            // empty: a group holding only the current user yields an empty
                            // success, not an error.
                            if (listener == null || result == null) {
                                return;
                            }
                            listener.onRefreshSuccess((List) result);
                        }
                    });
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onRefreshError(baseResponse);
                }
            }
        });
    }


    /**
     * 设置存储信息的bean
     */
    private List<GroupCustomBean> customBeans(List<V2TIMGroupMemberFullInfo> data) {
        if (data == null || data.size() == 0) {
            return new ArrayList<>();
        }
        List<GroupCustomBean> lists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            V2TIMGroupMemberFullInfo memberFullInfo = data.get(i);
            GroupCustomBean customBean = new GroupCustomBean();
            customBean.setJoinTime(memberFullInfo.getJoinTime());
            customBean.setUserId(memberFullInfo.getUserID());
            customBean.setRole(memberFullInfo.getRole());
            customBean.setUserAvatar(memberFullInfo.getFaceUrl());
            String userName;
            // Name precedence is friend remark, then name card, then nickname. For example, an
            // empty remark and a name card of "Ann" give "Ann".
            if (!TextUtils.isEmpty(memberFullInfo.getFriendRemark())) {
                userName = memberFullInfo.getFriendRemark();
            } else if (!TextUtils.isEmpty(memberFullInfo.getNameCard())) {
                userName = memberFullInfo.getNameCard();
            } else {
                userName = memberFullInfo.getNickName();
            }
            customBean.setUserName(userName);
            // The current user's own entry is built but not added.
            if (!TextUtils.equals(memberFullInfo.getUserID(), userId())) {
                lists.add(customBean);
            }
        }
        return lists;
    }

    private String userId() {
        // The cached user id is turned into a String so that TextUtils.equals can compare it with
        // getUserID(). It is read again for every member.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }
}
