package com.tordefen.team_chat.presenter;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.tordefen.team_chat.contract.GroupSettingContract;
import com.tordefen.team_chat.model.GroupSettingContractImpl;

import java.util.List;

/**
 * <pre>
 *      Description  群设置 presenter
 * </pre>
 */

public class GroupSettingPresenter extends
        BasePresenterNew<GroupSettingContract.IView>
        implements GroupSettingContract.IModel,
        GroupSettingContract.IListener {
    /**
     * Model behind every group setting call. It reports results through this presenter as its
     * listener.
     */
    private GroupSettingContractImpl impl;

    public GroupSettingPresenter(GroupSettingContract.IView view) {
        super(view);
        impl = new GroupSettingContractImpl(this);
    }

    /**
     * Clears the impl's pending handler messages before detaching the view. Any result that still
     * arrives is dropped by the mView checks below.
     */
    @Override
    protected void removeView() {
        if (impl != null) {
            impl.onRemoveHandlerMessage();
        }
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * groupId and receiveMessageOpt are passed through unchanged. The impl defines the meaning of
     * the int values.
     */
    @Override
    public void setGroupReceiveMessageOpt(String groupId, int receiveMessageOpt) {
        impl.setGroupReceiveMessageOpt(groupId, receiveMessageOpt);
    }

    @Override
    public void requestRecommendMember(RecommendBody recommendBody) {
        impl.requestRecommendMember(recommendBody);
    }

    @Override
    public void requestDeleteMember(DeleteBody recommendBody) {
        impl.requestDeleteMember(recommendBody);
    }

    @Override
    public void requestRemoveBlend(RemoveBlendBody removeBlendBody) {
        impl.requestRemoveBlend(removeBlendBody);
    }

    @Override
    public void quitGroup(String groupId) {
        if (impl != null) {
            impl.quitGroup(groupId);
        }
    }

    @Override
    public void requestDestroyGroup(GroupIdBody body) {
        impl.requestDestroyGroup(body);
    }

    @Override
    public void requestRemoveBlendGroup(GroupIdBody body) {
        if (impl != null) {
            impl.requestRemoveBlendGroup(body);
        }
    }

    @Override
    public void requestRemoveOnLooker(GroupIdBody groupId) {
        impl.requestRemoveOnLooker(groupId);
    }

    @Override
    public void requestCreateOnLooker(GroupIdBody body) {
        impl.requestCreateOnLooker(body);
    }

    /**
     * Every listener callback checks mView, so results that arrive after removeView are silently
     * dropped.
     */
    @Override
    public void onGetGroupMemberList(List<GroupCustomBean> beanList) {
        if (mView != null) {
            mView.onGetGroupMemberList(beanList);
        }
    }

    /**
     * The A and B callbacks carry two separate member lists. Each list is handed to the view as
     * received.
     */
    @Override
    public void onGroupMemberInfoASuccess(List<GroupCustomBean> videoCallMembers) {
        if (mView != null) {
            mView.onGroupMemberInfoASuccess(videoCallMembers);
        }
    }

    @Override
    public void onGroupMemberInfoBSuccess(List<GroupCustomBean> voiceCallMembers) {
        if (mView != null) {
            mView.onGroupMemberInfoBSuccess(voiceCallMembers);
        }
    }

    @Override
    public void onGroupReceiveMessageSuccess(boolean groupReceiveMessageOpt) {
        if (mView != null) {
            mView.onGroupReceiveMessageSuccess(groupReceiveMessageOpt);
        }
    }

    @Override
    public void onChatFindGroupInfoSuccess(ChatGroupInfo chatGroupInfo) {
        if (mView != null) {
            mView.onChatFindGroupInfoSuccess(chatGroupInfo);
        }
    }

    @Override
    public void onChatFindSuccess(ChatOnlookersGroupBean chatFindBean) {
        if (mView != null) {
            mView.onChatFindSuccess(chatFindBean);
        }
    }

    @Override
    public void onGroupSettingSuccess(GroupSettingBean groupSettingBean) {
        if (mView != null) {
            mView.onGroupSettingSuccess(groupSettingBean);
        }
    }

    @Override
    public void onChatFindError(BaseResponse error) {
        if (mView != null) {
            mView.onChatFindError(error);
        }
    }

    @Override
    public void onChatFindGroupInfoError(BaseResponse error) {
        if (mView != null) {
            mView.onChatFindGroupInfoError(error);
        }
    }

    /**
     * The success payload is forwarded untouched. The view gets whatever object the impl supplies.
     */
    @Override
    public void onRecommendMemberSuccess(Object empty) {
        if (mView != null) {
            mView.onRecommendMemberSuccess(empty);
        }
    }

    @Override
    public void onDeleteMemberSuccess(Object empty) {
        if (mView != null) {
            mView.onDeleteMemberSuccess(empty);
        }
    }

    @Override
    public void onRemoveBlendSuccess(Object response) {
        if (mView != null) {
            mView.onRemoveBlendSuccess(response);
        }
    }

    @Override
    public void onGetNicNameSuccess(V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo) {
        if (mView != null) {
            mView.onGetNicNameSuccess(v2TIMGroupMemberFullInfo);
        }
    }

    /**
     * The role flags reach the view in the same order they arrive. meRole is an int whose values
     * are set by the impl.
     */
    @Override
    public void onUserRoleSuccess(boolean isMeManage, boolean isMeBlend, boolean isInGroup, int meRole) {
        if (mView != null) {
            mView.onUserRoleSuccess(isMeManage, isMeBlend, isInGroup, meRole);
        }
    }

    @Override
    public void onQuitGroupSuccess() {
        if (mView != null) {
            mView.onQuitGroupSuccess();
        }
    }

    @Override
    public void onDestroyGroupSuccess() {
        if (mView != null) {
            mView.onDestroyGroupSuccess();
        }
    }

    @Override
    public void onCreateOnLookerSuccess() {
        if (mView != null) {
            mView.onCreateOnLookerSuccess();
        }
    }

    @Override
    public void onGroupMemberNums(int memberNums) {
        if (mView != null) {
            mView.onGroupMemberNums(memberNums);
        }
    }

    /**
     * Both flags go to the view together in a single call.
     */
    @Override
    public void onMeInGroup(boolean isInGroup, boolean isChangeRole) {
        if (mView != null) {
            mView.onMeInGroup(isInGroup, isChangeRole);
        }
    }

    /**
     * The message text is passed to the view as given.
     */
    @Override
    public void onGroupDeleteOutText(String msg) {
        if (mView != null) {
            mView.onGroupDeleteOutText(msg);
        }
    }

    /**
     * The three lookups below all take a GroupIdBody. Their results come back through the
     * onChatFindGroupInfo..., onChatFind... and onGroupSetting... callbacks above.
     */
    @Override
    public void requestChatFindGroupInfo(GroupIdBody groupIdBody) {
        impl.requestChatFindGroupInfo(groupIdBody);
    }

    @Override
    public void requestChatFind(GroupIdBody groupIdBody) {
        impl.requestChatFind(groupIdBody);
    }

    @Override
    public void requestGroupSetting(GroupIdBody groupIdBody) {
        impl.requestGroupSetting(groupIdBody);
    }
}
