// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// Entry point: init, login of the user of this process, groups joined or left by that user.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.Collections;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    static volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /**
     * Context, sdkAppID and config are ignored and true comes back every time; the listener is
     * told connecting and then connected without any network connection being made, unlike the
     * SDK, which connects to Tencent's servers.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) {
            V2TIMCloud.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            V2TIMCloud.fail(callback, 6017, "invalid userID");
            return;
        }
        // The UserSig is checked locally by devserver.UserSig here, not by Tencent's servers as in
        // the SDK.
        int sigCheck = devserver.UserSig.check(userID, userSig); // the UserSig the backend replacement issued
        if (sigCheck != devserver.UserSig.OK) {
            // an expired sig is the SDK's own ERR_USER_SIG_EXPIRED (6206), which the app renews
            V2TIMCloud.fail(callback, sigCheck == devserver.UserSig.EXPIRED ? 6206 : sigCheck,
                    sigCheck == devserver.UserSig.EXPIRED ? "UserSig expired" : "invalid UserSig");
            return;
        }
        synchronized (V2TIMCloud.LOCK) {
            V2TIMCloud.loginUser = userID;
            V2TIMCloud.profile(userID);
            loginStatus = V2TIM_STATUS_LOGINED;
        }
        V2TIMCloud.ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            V2TIMCloud.loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        V2TIMCloud.ok(callback);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return V2TIMCloud.loginUser;
    }

    public long getServerTime() {
        return V2TIMCloud.now();
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            V2TIMUserFullInfo p = V2TIMCloud.profile(me);
            if (info.nickName != null) p.nickName = info.nickName;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.selfSignature != null) p.selfSignature = info.selfSignature;
            if (info.gender >= 0) p.gender = info.gender;
            if (info.birthday >= 0) p.birthday = info.birthday;
            p.customInfo.putAll(info.customInfo);
        }
        V2TIMCloud.ok(callback);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !V2TIMCloud.groupListeners.contains(listener)) V2TIMCloud.groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        V2TIMCloud.groupListeners.remove(listener);
    }

    /**
     * The message argument is ignored and the user joins at once with no approval step for any
     * group, whereas in the SDK a group's join option can require an admin to approve.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
            } else if (g == null) {
                V2TIMCloud.fail(callback, 10010, "group does not exist");
            } else if (g.members.containsKey(me)) {
                V2TIMCloud.fail(callback, 10013, "already a group member");
            } else if (g.members.size() >= V2TIMCloud.MEMBER_MAX_COUNT) {
                V2TIMCloud.fail(callback, 10038, "group is full");
            } else {
                V2TIMCloud.addMember(g, me, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                V2TIMGroupTipsElem tips = V2TIMCloud.tips(g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN, me, Collections.singletonList(me));
                V2TIMCloud.deliverTips(g, tips);
                V2TIMCloud.post(() -> {
                    for (V2TIMGroupListener l : V2TIMCloud.groupListeners) l.onMemberEnter(groupID, tips.memberList);
                });
                V2TIMCloud.ok(callback);
            }
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            if (g == null) {
                V2TIMCloud.fail(callback, 10010, "group does not exist");
            } else if (me == null || !g.members.containsKey(me)) {
                V2TIMCloud.fail(callback, 10007, "not a group member");
            } else if (me.equals(g.owner)) {
                V2TIMCloud.fail(callback, 10009, "the owner cannot quit the group");
            } else {
                V2TIMCloud.deliverTips(g, V2TIMCloud.tips(g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT_GROUP, me, Collections.singletonList(me)));
                g.members.remove(me);
                V2TIMCloud.tellMemberQuit(groupID, me);
                V2TIMCloud.post(() -> {
                    for (V2TIMGroupListener l : V2TIMCloud.groupListeners) l.onQuitFromGroup(groupID);
                });
                V2TIMCloud.ok(callback);
            }
        }
    }
}
