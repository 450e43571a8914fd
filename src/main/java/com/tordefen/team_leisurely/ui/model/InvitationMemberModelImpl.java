/*
 * Gathers the data for a member invitation screen and reports each outcome to the
 * InvitationTeamContract.Listener passed to the constructor. The invite and delete calls go to the
 * server through the shared API interface, and their BaseObjectBean replies are turned into
 * success or error listener callbacks. queryGroupMember reads this group's members from the local
 * database for the current user. It then starts two asynchronous jobs: one keeps plain members as
 * ChangeAdmBean rows, and the other asks the IM SDK for the friend list so that friends who are
 * not yet members can be offered. requestSnsCharge passes charge data from a shared request helper
 * to the listener.
 */
package com.tordefen.team_leisurely.ui.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.InvitationTeamContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvitationMemberModelImpl implements InvitationTeamContract.Model {
    private static final String TAG = InvitationMemberModelImpl.class.getName();
    /**
     * Receives every result this model produces; it is set once in the constructor and the class
     * never replaces it.
     */
    private InvitationTeamContract.Listener mListener;

    public InvitationMemberModelImpl(InvitationTeamContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getMemberInvitationInfoApi(Map<String, Object> map) {
        // Subscribing starts the invite request with the caller's map as its parameters. The
        // reply's msg text is what reaches the listener, in both the success branch and the
        // failure branch.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestMemberInvitationApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null reply ends with no listener callback at all, whereas the delete
                        // flow below reports it as an error.
                        if (booleanBaseObjectBean == null) {
                            return;
                        }
                        if (booleanBaseObjectBean.success()) {
                            mListener.showInvitationView(booleanBaseObjectBean.getMsg());
                        } else {
                            mListener.onInvitationError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Transport or parsing failures use the same error callback as a rejected
                        // reply, with the throwable's message appended to a fixed prefix.
                        mListener.onInvitationError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> map) {
        // Any outcome other than a successful reply ends in onDeleteMemberError, which carries no
        // details. The listener therefore cannot tell a null reply, a rejected reply and a network
        // error apart.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestMemberDeleteApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null reply is counted as a failed delete, not ignored.
                        if (null == booleanBaseObjectBean) {
                            if (null != mListener) {
                                mListener.onDeleteMemberError();
                            }
                            return;
                        }
                        if (booleanBaseObjectBean.success()) {
                            if (null != mListener) {
                                mListener.onDeleteMemberSuccess();
                            }
                        } else {
                            if (null != mListener) {
                                mListener.onDeleteMemberError();
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        if (null != mListener) {
                            mListener.onDeleteMemberError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Reads the current user's id from the cache on every call and turns it into a String with
     * String.valueOf. This lets TextUtils.equals compare it with the string member and friend ids.
     */
    private String userId() {
        return String.valueOf(CacheUtil.getInstance().getUserId()) ;
    }

    @Override
    public void queryGroupMember(Object groupId) {
        // The start time is used only for the debug log of how long the database lookup took.
        long mStartTime = System.currentTimeMillis() ;
        List<GroupMember> groupMembers = LitepalUtils.getIntance().findGroupMember(groupId.toString() ,
                userId()) ;
        // Works only from the local database. If no cached members exist for this group and user
        // (a null or empty list), nothing is requested and no listener callback fires. groupId is
        // keyed by its toString(), so a null groupId throws a NullPointerException.
        if (null != groupMembers && groupMembers.size() > 0){
            long mEndTime = System.currentTimeMillis() ;
            long mUseTime = mEndTime - mStartTime ;
            LogUtil.d(TAG, "查询到数据中缓存的团成员数据所用时间："+mUseTime+"ms");
            LogUtil.d(TAG, "查询到数据中缓存的团成员数据："+groupMembers.size()+","+groupMembers.toString());

            //异步处理普通成员数据
            AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask() {
                @Override
                public Object getTaskResult() {
                    // Keeps only members whose role equals the IM SDK's plain-member role, so
                    // higher roles are left out, and each row starts unchecked. For example, five
                    // cached members of which two hold other roles give a list of three.
                    List<ChangeAdmBean> list = new ArrayList<ChangeAdmBean>() ;
                    for (GroupMember ordinary : groupMembers) {
                        if (ordinary.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER){
                            ChangeAdmBean admUserBean = new ChangeAdmBean() ;
                            admUserBean.setNickName(ordinary.getUserName());
                            admUserBean.setOrdinaryID(ordinary.getMemberId());
                            admUserBean.setHeadImg(ordinary.getUserAvatar());
                            admUserBean.setRole(ordinary.getRole());
                            admUserBean.setCheck(false);

                            list.add(admUserBean) ;
                        }
                    }
                    return list;
                }

                @Override
                public void onTaskComplete(Object dataResult) {
                    // The cast matches the ArrayList of ChangeAdmBean that getTaskResult builds.
                    // An empty list is still passed on when the group has no plain members.
                    List<ChangeAdmBean> ordinaryList = (List<ChangeAdmBean>) dataResult;
                    if (null != mListener) {
                        mListener.onRefreshOrdinaryMemberSuccess(ordinaryList);
                    }
                }
            });
            //查询本地好友
            findFriendMember(groupMembers);
        }
    }

    /**
     * 查询判断好友是否是团成员
     * @param groupMembers
     */
    private void findFriendMember(List<GroupMember> groupMembers) {
        // Fetches the friend list from the IM SDK. A null or empty list, or an SDK error, ends
        // with no listener callback, so the screen hears about friends only when at least one
        // exists.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friendInfoList) {
                if (null == friendInfoList || friendInfoList.size() <= 0){
                    return;
                }
                //异步筛选不是团成员的好友
                AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask() {
                    @Override
                    public Object getTaskResult() {
                        List<ChangeAdmBean> list = new ArrayList<ChangeAdmBean>() ;

                        // Every friend is compared with every cached member. With 200 friends and
                        // 50 members that is up to 10,000 id comparisons, and each comparison is
                        // also logged.
                        for (V2TIMFriendInfo friend : friendInfoList) {
                            if (null != friend){
                                // Friends whose custom profile field "Closed" equals "2" are
                                // skipped. A friend with no such field, or with any other value,
                                // stays in the check.
                                if (null != friend.getUserProfile().getCustomInfo()
                                        && null != friend.getUserProfile().getCustomInfo().get("Closed")){
                                    // The custom field is stored as bytes and decoded with the
                                    // platform default charset before it is compared with "2".
                                    String closed = new String(friend.getUserProfile()
                                            .getCustomInfo().get("Closed"));
                                    if (TextUtils.equals(closed , "2")){
                                        continue;
                                    }
                                }
                                //好友ID
                                String friendID = friend.getUserProfile().getUserID();
                                //好友是否是群成员标记
                                boolean flag = false ;
                                for (GroupMember ordinary : groupMembers) {
                                    LogUtil.d(TAG, "好友ID："+friendID+",团成员Id："+ordinary.getMemberId());
                                    if (TextUtils.equals(friendID , ordinary.getMemberId())){
                                        //好友是团成员，置标志true
                                        flag = true ;
                                        break ;
                                    }
                                }
                                //不是团成员和当前用户本人，执行下列操作
                                if (!flag && !TextUtils.equals(friendID , userId())){
                                    //好友不是群成员，添加入list列表
                                    ChangeAdmBean admUserBean = new ChangeAdmBean() ;
                                    admUserBean.setNickName(friend.getUserProfile().getNickName());
                                    admUserBean.setOrdinaryID(friend.getUserProfile().getUserID());
                                    admUserBean.setHeadImg(friend.getUserProfile().getFaceUrl());
                                    // The role here comes from the friend's profile, not from any
                                    // group membership.
                                    admUserBean.setRole(friend.getUserProfile().getRole());
                                    admUserBean.setCheck(false);
                                    LogUtil.d(TAG, "emmmmm---好友ID："+admUserBean.getOrdinaryID()+",好友名："+admUserBean.getNickName());
                                    list.add(admUserBean) ;
                                }
                            }
                        }
                        return list;
                    }

                    @Override
                    public void onTaskComplete(Object dataResult) {
                        // The listener also receives an empty list when every friend was skipped,
                        // for example when all are already members.
                        List<ChangeAdmBean> friendOrdinaryList = (List<ChangeAdmBean>) dataResult;
                        if (null != mListener) {
                            mListener.onFindFriendMemberSuccess(friendOrdinaryList);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void requestSnsCharge(Map<String, Object> map) {
        // Delegates to the shared MessageRequestUtil helper, and success hands the charge list on
        // unchanged. The error branch is empty, so a failure produces no listener callback.
        MessageRequestUtil.getIntance().requestSnsCharge(map, new RequestCallBack<List<GroupChargeBean>>() {
            @Override
            public void onSuccess(List<GroupChargeBean> data) {
                if (null != mListener){
                    mListener.onSnsChargeSuccess(data);
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {

            }
        });
    }
}
