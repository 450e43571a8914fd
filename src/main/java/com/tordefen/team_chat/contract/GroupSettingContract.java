/*
 * Declares the group settings contract: IModel, which extends IBaseGroupModel, sends group actions
 * such as quitting, destroying, deleting members and changing the receive option, and IListener
 * and IView receive the outcomes. IListener declares the same callbacks as IView with the same
 * parameters, only in a different order, so each can be forwarded one for one. Every request
 * returns void, so results arrive only through these callbacks.
 */
package com.tordefen.team_chat.contract;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.tordefen.team_chat.model.IBaseGroupModel;

import java.util.List;

/**
 * 聊天 群设置-契约
 */
public interface GroupSettingContract {
    interface IView extends IBaseView {
        void onQuitGroupSuccess();

        /**
         * Packs three booleans and an int into one call; keep their order straight, since swapping
         * flag, self and allMember still compiles.
         */
        void onUserRoleSuccess(boolean flag, boolean self, boolean allMember, int position);

        void onDestroyGroupSuccess();

        void onGetGroupMemberList(List<GroupCustomBean> list);

        void onMeInGroup(boolean isLike, boolean isMyinfo);

        void onChatFindSuccess(ChatOnlookersGroupBean onlookersGroupBean);

        void onGroupSettingSuccess(GroupSettingBean groupSettingBean);

        void onGetNicNameSuccess(V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo);

        void onChatFindError(BaseResponse response);

        void onGroupDeleteOutText(String text);

        void onCreateOnLookerSuccess();

        /**
         * Reports the state as a boolean, while setGroupReceiveMessageOpt takes a groupId and an
         * int type.
         */
        void onGroupReceiveMessageSuccess(boolean open);

        void onRecommendMemberSuccess(Object response);

        void onGroupMemberNums(int count);

        void onChatFindGroupInfoSuccess(ChatGroupInfo groupInfo);

        void onChatFindGroupInfoError(BaseResponse response);

        void onRemoveBlendSuccess(Object response);

        /**
         * Member info is split across two callbacks, A and B, each with its own GroupCustomBean
         * list, so a receiver must implement both and keep the lists apart.
         */
        void onGroupMemberInfoASuccess(List<GroupCustomBean> a);

        void onGroupMemberInfoBSuccess(List<GroupCustomBean> b);

        void onDeleteMemberSuccess(Object object);
    }

    /**
     * Most requests take a typed body, while quitGroup takes a user id string and
     * setGroupReceiveMessageOpt takes a group id with an int.
     */
    interface IModel extends IBaseGroupModel {
        void quitGroup(String userId);

        void requestDestroyGroup(GroupIdBody body);

        void requestRemoveOnLooker(GroupIdBody body);

        void requestCreateOnLooker(GroupIdBody body);

        void setGroupReceiveMessageOpt(String groupId, int type);

        void requestRecommendMember(RecommendBody body);

        /**
         * requestRemoveBlend takes a RemoveBlendBody while requestRemoveBlendGroup takes only a
         * GroupIdBody, so the body type must match the call.
         */
        void requestRemoveBlend(RemoveBlendBody body);

        void requestRemoveBlendGroup(GroupIdBody body);

        void requestDeleteMember(DeleteBody body);
    }

    interface IListener {
        void onQuitGroupSuccess();

        void onGroupDeleteOutText(String text);

        void onUserRoleSuccess(boolean flag, boolean self, boolean allMember, int position);

        void onDestroyGroupSuccess();

        void onGetGroupMemberList(List<GroupCustomBean> list);

        void onMeInGroup(boolean isLike, boolean isMyinfo);

        void onChatFindSuccess(ChatOnlookersGroupBean onlookersGroupBean);

        void onGroupSettingSuccess(GroupSettingBean groupSettingBean);

        void onGetNicNameSuccess(V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo);

        void onChatFindError(BaseResponse response);

        void onCreateOnLookerSuccess();

        void onGroupReceiveMessageSuccess(boolean open);

        void onRecommendMemberSuccess(Object response);

        void onGroupMemberNums(int count);

        void onChatFindGroupInfoSuccess(ChatGroupInfo groupInfo);

        void onChatFindGroupInfoError(BaseResponse response);

        void onRemoveBlendSuccess(Object response);

        void onGroupMemberInfoASuccess(List<GroupCustomBean> a);

        void onGroupMemberInfoBSuccess(List<GroupCustomBean> b);

        void onDeleteMemberSuccess(Object object);
    }
}
