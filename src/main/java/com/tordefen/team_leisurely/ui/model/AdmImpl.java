/*
 * Loads the lists used to change a group's administrators. queryGroupMember asks the message layer
 * for the group's admins, then reads the locally cached member rows for that group and the current
 * user. A background task splits those rows into two lists, and both lists leave out the current
 * user: members not found among the returned admins, and members whose cached role is admin. The
 * lists reach the listener when the task completes, and only when the cache has rows.
 */
package com.tordefen.team_leisurely.ui.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.AdmContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdmImpl implements AdmContract.Model {
    private final static String TAG = AdmImpl.class.getName();
    /**
     * Receives both result lists; when it is null the results are built but dropped.
     */
    private AdmContract.Listener mListener;

    public AdmImpl(AdmContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void queryGroupMember(Object params) {
        Map map = new HashMap();
        map.put("groupId", params.toString());
        // Asks for the first page, boxed as a Long.
        map.put("pageNum", (long)0);
        // 成员过滤类型：2 表示只查询管理员
        map.put("KE_MAP_GROUP_FILTER", 2);
        // Start time, used only for the elapsed-time log in onSuccess.
        long requestGroupListTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long queryGroupListEndTime = System.currentTimeMillis();
                Map map = (Map) data;
                // Members returned under KEY_MAP_BODY for the admin-only filter; only their user
                // ids are used below.
                List<V2TIMGroupMemberFullInfo> admList = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                LogUtil.d(TAG,"查询当前团管理成员所用时间："+(queryGroupListEndTime-requestGroupListTime)+"ms,数量："+admList.size());
                long queryCacheTime = System.currentTimeMillis();
                // Names, avatars and roles shown to the user come from these cached rows, not from
                // the server result.
                List<GroupMember> groupMembers = LitepalUtils.getIntance().findGroupMember(params.toString(), userId());
                // With no cached rows nothing is reported to the listener.
                if (groupMembers!=null&&groupMembers.size()>0){
                    long queryCacheOverTime = System.currentTimeMillis();
                    LogUtil.d(TAG,"查询到数据中缓存的团成员数据所用时间："+(queryCacheOverTime-queryCacheTime)+"ms");
                    LogUtil.d(TAG,"查询到数据中缓存的团成员数据："+groupMembers.size()+","+groupMembers.toString());

                    // The list building runs in getTaskResult, and its map is passed to
                    // onTaskComplete, which calls the listener.
                    AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask() {
                        @Override
                        public Object getTaskResult() {
                            Map map = new HashMap();
                            List<ChangeAdmBean> memberList = new ArrayList<>();
                            List<ChangeAdmBean> adminMemberList = new ArrayList<>();
                            for (GroupMember item : groupMembers) {
                                ChangeAdmBean changeAdmBean = new ChangeAdmBean();
                                changeAdmBean.setNickName(item.getUserName());
                                changeAdmBean.setOrdinaryID(item.getMemberId());
                                changeAdmBean.setHeadImg(item.getUserAvatar());
                                changeAdmBean.setRole(item.getRole());
                                changeAdmBean.setCheck(false);
                                // A linear scan per cached member, so the cost is members times
                                // admins; for example, 200 cached members against 5 admins is up
                                // to 1000 comparisons.
                                boolean isAdd = false;
                                if (admList!=null&&admList.size()>0){
                                    for (V2TIMGroupMemberFullInfo item1 : admList) {
                                        if (TextUtils.equals(item1.getUserID(),item.getMemberId())){
                                            isAdd = true;
                                            break;
                                        }
                                    }
                                }
                                // Example: cached members A, B and C, returned admins [B], current
                                // user C gives the ordinary list [A].
                                if (!isAdd&&!TextUtils.equals(userId(),item.getMemberId())){
                                    memberList.add(changeAdmBean);
                                }
                                // 300：管理员角色
                                if (item.getRole()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN&&!TextUtils.equals(userId(),item.getMemberId())){
                                    // This list is decided by the cached role, not by admList, so
                                    // a member can land in both lists if the cache and the server
                                    // disagree; both lists then hold the same bean object.
                                    adminMemberList.add(changeAdmBean);
                                }
                            }
                            map.put("KEY_MAP_ORDINARY",memberList);
                            map.put("KEY_MAP_ADMINISTER",adminMemberList);
                            return map;
                        }

                        @Override
                        public void onTaskComplete(Object data) {
                            Map map = (Map)data;
                            List<ChangeAdmBean> memberList = (List<ChangeAdmBean>)map.get("KEY_MAP_ORDINARY");
                            List<ChangeAdmBean> adminMemberList = (List<ChangeAdmBean>)map.get("KEY_MAP_ADMINISTER");
                            // Admins are reported before ordinary members.
                            if (mListener!=null){
                                mListener.onFindAdminMember(adminMemberList);
                                mListener.onRefreshOrdinaryMemberSuccess(memberList);
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * The cached user id is turned into a string so TextUtils.equals can compare it with member id
     * strings.
     */
    private String userId(){
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }
}
