// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// V2TIMCloud is the stand-in's "cloud": the shared in-memory state of users, friends, friend
// applications, groups, conversations and messages. The V2TIM managers work on it for the user
// logged in in this process; the backend replacement calls its public static methods (a group
// made by the backend's create_group is then in getJoinedGroupList, and so on). Listeners of the
// logged-in user are called, and every callback is posted, on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class V2TIMCloud {

    /** Base URL under which the backend replacement serves the files of image, sound and video
     * messages ({@link #getFile}); file URLs are fileBaseUrl + uuid. Unset, they are file:// URLs. */
    public static volatile String fileBaseUrl;

    /**
     * The app backend's callbacks, as Tencent IM posts to a backend's callback URL: after a change
     * made through the SDK, the backend hears of it (on the main thread, outside the cloud's lock).
     * The backend replacement sets it; unset, no one is told.
     */
    public interface Callbacks {
        /** a and b are now friends of each other (both ways), or no longer. */
        void onFriendship(String a, String b, boolean friends);

        void onMemberQuit(String groupId, String userId);
    }

    public static volatile Callbacks callbacks;

    static final int MEMBER_MAX_COUNT = 2000;
    static final Object LOCK = new Object();
    static volatile String loginUser;
    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    static final Map<String, Map<String, String>> friends = new HashMap<>(); // user -> friend -> remark
    static final List<Application> applications = new ArrayList<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, List<V2TIMMessage>> chats = new HashMap<>(); // chat key -> messages, oldest first
    static final Map<String, Map<String, Conv>> conversations = new HashMap<>(); // user -> conversation ID -> state
    static final Map<String, Map<String, Integer>> c2cRecvOpts = new HashMap<>();
    static final Map<String, File> files = new HashMap<>();

    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMFriendshipListener> friendListeners = new CopyOnWriteArrayList<>();

    private static long lastSeq;

    static final class Application {
        String from, to, wording, remark;
        boolean read;
    }

    static final class Member {
        String userId, nameCard = "";
        int role;
        long joinTime;
    }

    static final class Group {
        String id, type, name, owner, faceUrl = "", introduction = "", notification = "";
        long createTime;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        final Map<String, Integer> recvOpts = new HashMap<>();
    }

    static final class Conv {
        String id, peer;
        int type;
        String draft;
        long draftTime, clearedSeq, readSeq;
        boolean shown;
        final Set<String> deleted = new HashSet<>();
        final List<V2TIMGroupAtInfo> atInfos = new ArrayList<>();
    }

    private V2TIMCloud() {
    }

    // ---- for the backend replacement ----

    /** Sets the nickname and avatar that messages, members and friends show for a user. */
    public static void setUserProfile(String userId, String nickName, String faceUrl) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(userId);
            if (nickName != null) p.nickName = nickName;
            if (faceUrl != null) p.faceUrl = faceUrl;
        }
    }

    /** Sets a profile custom field (the app reads "Closed": "2" for a closed account). */
    public static void setUserCustomInfo(String userId, String key, String value) {
        synchronized (LOCK) {
            profile(userId).customInfo.put(key, value.getBytes());
        }
    }

    /** Creates a "Public" group owned by ownerId with the given members (the owner included). */
    public static void createGroup(String ownerId, String groupId, String name, String faceUrl, List<String> memberIds) {
        createGroup(ownerId, groupId, "Public", name, faceUrl, memberIds);
    }

    public static void createGroup(String ownerId, String groupId, String groupType, String name, String faceUrl, List<String> memberIds) {
        synchronized (LOCK) {
            Group g = new Group();
            g.id = groupId;
            g.type = groupType;
            g.name = name;
            g.owner = ownerId;
            if (faceUrl != null) g.faceUrl = faceUrl;
            g.createTime = now();
            groups.put(groupId, g);
            addMember(g, ownerId, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            if (ownerId.equals(loginUser)) {
                post(() -> {
                    for (V2TIMGroupListener l : groupListeners) l.onGroupCreated(groupId);
                });
            }
            List<String> others = new ArrayList<>();
            if (memberIds != null) for (String id : memberIds) if (!g.members.containsKey(id)) others.add(id);
            if (!others.isEmpty()) addGroupMembers(groupId, ownerId, others);
        }
    }

    /** Changes the group's fields that are not null and tells the members. */
    public static void setGroupInfo(String groupId, String name, String faceUrl, String introduction, String notification) {
        synchronized (LOCK) {
            Group g = groups.get(groupId);
            if (g == null) return;
            List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
            if (name != null) { g.name = name; changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, name)); }
            if (introduction != null) { g.introduction = introduction; changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, introduction)); }
            if (notification != null) { g.notification = notification; changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, notification)); }
            if (faceUrl != null) { g.faceUrl = faceUrl; changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, faceUrl)); }
            deliverTips(g, tips(g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE, g.owner, Collections.emptyList()));
            if (g.members.containsKey(loginUser)) {
                post(() -> {
                    for (V2TIMGroupListener l : groupListeners) l.onGroupInfoChanged(groupId, changes);
                });
            }
        }
    }

    /** Adds users to a group as plain members, invited by opUserId (a group tips message says so). */
    public static void addGroupMembers(String groupId, String opUserId, List<String> userIds) {
        synchronized (LOCK) {
            Group g = groups.get(groupId);
            if (g == null) return;
            List<String> added = new ArrayList<>();
            for (String id : userIds) {
                if (!g.members.containsKey(id)) {
                    addMember(g, id, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    added.add(id);
                }
            }
            if (added.isEmpty()) return;
            V2TIMGroupTipsElem tips = tips(g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE, opUserId, added);
            deliverTips(g, tips);
            if (g.members.containsKey(loginUser)) {
                post(() -> {
                    for (V2TIMGroupListener l : groupListeners) l.onMemberInvited(groupId, tips.opMember, tips.memberList);
                });
            }
        }
    }

    /** Removes users from a group, kicked by opUserId. */
    public static void removeGroupMembers(String groupId, String opUserId, List<String> userIds) {
        synchronized (LOCK) {
            Group g = groups.get(groupId);
            if (g == null) return;
            List<String> removed = new ArrayList<>();
            for (String id : userIds) if (g.members.containsKey(id)) removed.add(id);
            if (removed.isEmpty()) return;
            V2TIMGroupTipsElem tips = tips(g, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED, opUserId, removed);
            boolean wasIn = g.members.containsKey(loginUser);
            deliverTips(g, tips);
            for (String id : removed) g.members.remove(id);
            if (wasIn) {
                post(() -> {
                    for (V2TIMGroupListener l : groupListeners) l.onMemberKicked(groupId, tips.opMember, tips.memberList);
                });
            }
        }
    }

    /** Dismisses a group; its members are told. */
    public static void dismissGroup(String groupId, String opUserId) {
        synchronized (LOCK) {
            Group g = groups.remove(groupId);
            if (g == null || !g.members.containsKey(loginUser)) return;
            V2TIMGroupMemberInfo op = memberInfo(g, opUserId);
            post(() -> {
                for (V2TIMGroupListener l : groupListeners) l.onGroupDismissed(groupId, op);
            });
        }
    }

    /** Makes a and b friends of each other. */
    public static void addFriend(String a, String b) {
        synchronized (LOCK) {
            addFriendOneWay(a, b, "");
            addFriendOneWay(b, a, "");
        }
    }

    /** A friend application from one user to another; the receiver accepts or refuses it. */
    public static void addFriendApplication(String from, String to, String wording) {
        synchronized (LOCK) {
            apply(from, to, wording, null);
        }
    }

    /** Ends the friendship of a and b both ways. */
    public static void deleteFriend(String a, String b) {
        synchronized (LOCK) {
            deleteFriendOneWay(a, b);
            deleteFriendOneWay(b, a);
        }
    }

    /** Sends a text message from a user to a user (toUser) or a group (toGroup); returns its ID. */
    public static String sendText(String from, String toUser, String toGroup, String text) {
        return send(from, toUser, toGroup, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** Sends a custom message (the JSON the app puts in custom elements); returns its ID. */
    public static String sendCustom(String from, String toUser, String toGroup, String data) {
        return send(from, toUser, toGroup, V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }

    /** Recalls a message for everyone; the logged-in user's listeners hear of it. */
    public static void revokeMessage(String msgID) {
        synchronized (LOCK) {
            V2TIMMessage m = findMessage(msgID);
            if (m == null) return;
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            if (isParty(m, loginUser)) {
                post(() -> {
                    for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvMessageRevoked(msgID);
                });
                conversationChanged(loginUser, convIdOf(m, loginUser));
            }
        }
    }

    public static List<String> getGroupMemberIds(String groupId) {
        synchronized (LOCK) {
            Group g = groups.get(groupId);
            return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
        }
    }

    /** A group's messages, oldest first (the backend replacement builds the leisurely feed's previews from them). */
    public static List<V2TIMMessage> getGroupMessages(String groupId) {
        synchronized (LOCK) {
            List<V2TIMMessage> list = chats.get("group_" + groupId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public static List<String> getJoinedGroupIds(String userId) {
        synchronized (LOCK) {
            List<String> ids = new ArrayList<>();
            for (Group g : groups.values()) if (g.members.containsKey(userId)) ids.add(g.id);
            return ids;
        }
    }

    public static List<String> getFriendIds(String userId) {
        synchronized (LOCK) {
            return new ArrayList<>(friendsOf(userId).keySet());
        }
    }

    /** The messages of a group chat (groupId), or else of the one-to-one chat of userA and userB, oldest first. */
    public static List<V2TIMMessage> getChatMessages(String groupId, String userA, String userB) {
        synchronized (LOCK) {
            String key = groupId != null ? "group_" + groupId
                    : userA.compareTo(userB) <= 0 ? "c2c_" + userA + "|" + userB : "c2c_" + userB + "|" + userA;
            List<V2TIMMessage> list = chats.get(key);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** The local file behind a file URL's uuid, for the backend replacement to serve. */
    public static File getFile(String uuid) {
        synchronized (LOCK) {
            return files.get(uuid);
        }
    }

    /** Forgets everything (between tests). */
    public static void reset() {
        synchronized (LOCK) {
            loginUser = null;
            V2TIMManager.loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
            users.clear();
            friends.clear();
            applications.clear();
            blackLists.clear();
            groups.clear();
            chats.clear();
            conversations.clear();
            c2cRecvOpts.clear();
            files.clear();
        }
    }

    // ---- shared by the managers ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long nextSeq() {
        return ++lastSeq;
    }

    static V2TIMUserFullInfo profile(String userId) {
        V2TIMUserFullInfo p = users.get(userId);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userId;
            p.nickName = userId;
            users.put(userId, p);
        }
        return p;
    }

    static Map<String, String> friendsOf(String userId) {
        Map<String, String> map = friends.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(userId, map);
        }
        return map;
    }

    static Set<String> blackListOf(String userId) {
        Set<String> set = blackLists.get(userId);
        if (set == null) {
            set = new HashSet<>();
            blackLists.put(userId, set);
        }
        return set;
    }

    static void addFriendOneWay(String owner, String friend, String remark) {
        Map<String, String> map = friendsOf(owner);
        if (map.containsKey(friend)) return;
        map.put(friend, remark == null ? "" : remark);
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application a = applications.get(i);
            if ((a.from.equals(owner) && a.to.equals(friend)) || (a.from.equals(friend) && a.to.equals(owner))) applications.remove(i);
        }
        if (owner.equals(loginUser)) {
            List<V2TIMFriendInfo> added = Collections.singletonList(friendInfo(owner, friend));
            post(() -> {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendListAdded(added);
            });
        }
    }

    static void deleteFriendOneWay(String owner, String friend) {
        if (friendsOf(owner).remove(friend) == null) return;
        if (owner.equals(loginUser)) {
            List<String> ids = Collections.singletonList(friend);
            post(() -> {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendListDeleted(ids);
            });
        }
    }

    /** Tells the backend whether a and b are friends both ways now. */
    static void tellFriendship(String a, String b) {
        Callbacks c = callbacks;
        boolean friends = relation(a, b) == 3;
        if (c != null) post(() -> c.onFriendship(a, b, friends));
    }

    static void tellMemberQuit(String groupId, String userId) {
        Callbacks c = callbacks;
        if (c != null) post(() -> c.onMemberQuit(groupId, userId));
    }

    static void apply(String from, String to, String wording, String remark) {
        Application a = null;
        for (Application x : applications) if (x.from.equals(from) && x.to.equals(to)) a = x;
        if (a == null) {
            a = new Application();
            a.from = from;
            a.to = to;
            applications.add(a);
        }
        a.wording = wording;
        a.remark = remark;
        a.read = false;
        if (to.equals(loginUser)) {
            List<V2TIMFriendApplication> added = Collections.singletonList(application(a, to));
            post(() -> {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendApplicationListAdded(added);
            });
        }
    }

    /** The application as the viewer (its sender or receiver) sees it. */
    static V2TIMFriendApplication application(Application a, String viewer) {
        V2TIMFriendApplication app = new V2TIMFriendApplication();
        boolean in = a.to.equals(viewer);
        app.userID = in ? a.from : a.to;
        app.nickname = profile(app.userID).nickName;
        app.faceUrl = profile(app.userID).faceUrl;
        app.addWording = a.wording;
        app.type = in ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        return app;
    }

    static V2TIMFriendInfo friendInfo(String owner, String friend) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = friend;
        String remark = friendsOf(owner).get(friend);
        f.friendRemark = remark == null ? "" : remark;
        f.userProfile = profile(friend).copy();
        return f;
    }

    /** 0 none, 1 b is in a's list, 2 a is in b's list, 3 both. */
    static int relation(String a, String b) {
        int r = 0;
        if (friendsOf(a).containsKey(b)) r |= 1;
        if (friendsOf(b).containsKey(a)) r |= 2;
        return r;
    }

    static void addMember(Group g, String userId, int role) {
        Member m = new Member();
        m.userId = userId;
        m.role = role;
        m.joinTime = now();
        g.members.put(userId, m);
    }

    static V2TIMGroupMemberFullInfo memberInfo(Group g, String userId) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = profile(userId);
        info.userID = userId;
        info.nickName = p.nickName;
        info.faceUrl = p.faceUrl;
        String remark = loginUser == null ? null : friendsOf(loginUser).get(userId);
        info.friendRemark = remark == null ? "" : remark;
        Member m = g.members.get(userId);
        if (m != null) {
            info.nameCard = m.nameCard;
            info.role = m.role;
            info.joinTime = m.joinTime;
        }
        return info;
    }

    static V2TIMGroupInfo groupInfo(Group g, String viewer) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = g.id;
        info.groupType = g.type;
        info.groupName = g.name;
        info.faceUrl = g.faceUrl;
        info.introduction = g.introduction;
        info.notification = g.notification;
        info.createTime = g.createTime;
        Member m = g.members.get(viewer);
        if (m != null) {
            info.role = m.role;
            info.joinTime = m.joinTime;
        }
        Integer opt = g.recvOpts.get(viewer);
        info.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        info.groupAddOpt = 2;
        return info;
    }

    static V2TIMGroupTipsElem tips(Group g, int type, String opUserId, List<String> userIds) {
        V2TIMGroupTipsElem tips = new V2TIMGroupTipsElem();
        tips.type = type;
        tips.groupID = g.id;
        tips.opMember = memberInfo(g, opUserId);
        for (String id : userIds) tips.memberList.add(memberInfo(g, id));
        return tips;
    }

    static void deliverTips(Group g, V2TIMGroupTipsElem tips) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        m.groupTipsElem = tips;
        m.sender = tips.opMember.userID;
        m.groupID = g.id;
        stamp(m);
        deliver(m);
    }

    static String send(String from, String toUser, String toGroup, V2TIMMessage m) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(from);
            m.sender = from;
            m.nickName = p.nickName;
            m.faceUrl = p.faceUrl;
            m.receiver = toGroup == null ? toUser : null;
            m.groupID = toGroup;
            if (toGroup != null) {
                Group g = groups.get(toGroup);
                Member member = g == null ? null : g.members.get(from);
                if (member != null) m.nameCard = member.nameCard;
            }
            stamp(m);
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            deliver(m);
            return m.msgID;
        }
    }

    static void stamp(V2TIMMessage m) {
        m.seq = nextSeq();
        m.timestamp = now();
        if (m.msgID == null || findMessage(m.msgID) != null) m.msgID = "msg-" + m.seq + "-" + UUID.randomUUID();
    }

    static String chatKey(V2TIMMessage m) {
        if (m.groupID != null) return "group_" + m.groupID;
        String a = m.sender, b = m.receiver;
        return a.compareTo(b) <= 0 ? "c2c_" + a + "|" + b : "c2c_" + b + "|" + a;
    }

    static String convIdOf(V2TIMMessage m, String viewer) {
        if (m.groupID != null) return "group_" + m.groupID;
        return "c2c_" + (m.sender.equals(viewer) ? m.receiver : m.sender);
    }

    static boolean isParty(V2TIMMessage m, String user) {
        if (user == null) return false;
        if (m.localOwner != null) return m.localOwner.equals(user);
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            return g != null && g.members.containsKey(user);
        }
        return user.equals(m.sender) || user.equals(m.receiver);
    }

    static V2TIMMessage findMessage(String msgID) {
        if (msgID == null) return null;
        for (List<V2TIMMessage> list : chats.values()) {
            for (V2TIMMessage m : list) if (msgID.equals(m.msgID)) return m;
        }
        return null;
    }

    static Conv conv(String user, String convId, boolean create) {
        Map<String, Conv> map = conversations.get(user);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        Conv c = map.get(convId);
        if (c == null && create) {
            c = new Conv();
            c.id = convId;
            c.type = convId.startsWith("group_") ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            c.peer = convId.substring(convId.indexOf('_') + 1);
            map.put(convId, c);
        }
        return c;
    }

    /** Stores a message and puts it in the conversation of each party; the logged-in user hears of it. */
    static void deliver(V2TIMMessage m) {
        List<V2TIMMessage> list = chats.get(chatKey(m));
        if (list == null) {
            list = new ArrayList<>();
            chats.put(chatKey(m), list);
        }
        list.add(m);
        List<String> parties = new ArrayList<>();
        if (m.localOwner != null) {
            parties.add(m.localOwner);
        } else if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            if (g != null) parties.addAll(g.members.keySet());
        } else {
            parties.add(m.sender);
            if (!m.receiver.equals(m.sender)) parties.add(m.receiver);
        }
        for (String user : parties) {
            Conv c = conv(user, convIdOf(m, user), true);
            boolean isNew = !c.shown;
            c.shown = true;
            if (counts(m, user) && m.groupID != null && m.groupAtUserList != null) {
                boolean me = m.groupAtUserList.contains(user);
                boolean all = m.groupAtUserList.contains(V2TIMGroupAtInfo.AT_ALL_TAG);
                if (me || all) c.atInfos.add(new V2TIMGroupAtInfo(m.seq, me && all ? V2TIMGroupAtInfo.V2TIM_AT_ALL_AT_ME
                        : me ? V2TIMGroupAtInfo.V2TIM_AT_ME : V2TIMGroupAtInfo.V2TIM_AT_ALL));
            }
            if (user.equals(loginUser)) {
                if (!user.equals(m.sender) || m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                    post(() -> {
                        for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
                    });
                }
                notifyConversation(user, c, isNew);
            }
        }
    }

    static void conversationChanged(String user, String convId) {
        Conv c = conv(user, convId, false);
        if (c != null && user.equals(loginUser)) notifyConversation(user, c, false);
    }

    static void notifyConversation(String user, Conv c, boolean isNew) {
        List<V2TIMConversation> one = Collections.singletonList(conversation(user, c));
        long total = totalUnread(user);
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) l.onNewConversation(one);
                else l.onConversationChanged(one);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    /** Whether a message counts as unread for the user until read: others' messages, not tips. */
    static boolean counts(V2TIMMessage m, String user) {
        return m.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS && m.localOwner == null && !user.equals(m.sender);
    }

    static int unread(String user, Conv c) {
        int n = 0;
        for (V2TIMMessage m : visible(user, c)) if (m.seq > c.readSeq && counts(m, user)) n++;
        return n;
    }

    static long totalUnread(String user) {
        long total = 0;
        Map<String, Conv> map = conversations.get(user);
        if (map != null) for (Conv c : map.values()) if (c.shown) total += unread(user, c);
        return total;
    }

    static boolean isRead(V2TIMMessage m) {
        synchronized (LOCK) {
            if (loginUser == null || !counts(m, loginUser)) return true;
            Conv c = conv(loginUser, convIdOf(m, loginUser), false);
            return c == null || m.seq <= c.readSeq;
        }
    }

    /** The messages of a conversation that the user sees, oldest first. */
    static List<V2TIMMessage> visible(String user, Conv c) {
        List<V2TIMMessage> out = new ArrayList<>();
        String key;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            key = "group_" + c.peer;
        } else {
            key = user.compareTo(c.peer) <= 0 ? "c2c_" + user + "|" + c.peer : "c2c_" + c.peer + "|" + user;
        }
        List<V2TIMMessage> list = chats.get(key);
        if (list == null) return out;
        for (V2TIMMessage m : list) {
            if (m.seq > c.clearedSeq && !c.deleted.contains(m.msgID) && (m.localOwner == null || m.localOwner.equals(user))) out.add(m);
        }
        return out;
    }

    static V2TIMConversation conversation(String user, Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.id;
        v.type = c.type;
        v.unreadCount = unread(user, c);
        v.draftText = c.draft;
        v.draftTimestamp = c.draftTime;
        v.groupAtInfoList = new ArrayList<>(c.atInfos);
        List<V2TIMMessage> msgs = visible(user, c);
        v.lastMessage = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            v.groupID = c.peer;
            Group g = groups.get(c.peer);
            v.showName = g == null ? c.peer : g.name;
            v.faceUrl = g == null ? "" : g.faceUrl;
            v.groupType = g == null ? "" : g.type;
            Integer opt = g == null ? null : g.recvOpts.get(user);
            v.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        } else {
            v.userID = c.peer;
            V2TIMUserFullInfo p = profile(c.peer);
            String remark = friendsOf(user).get(c.peer);
            v.showName = remark != null && !remark.isEmpty() ? remark : p.nickName;
            v.faceUrl = p.faceUrl;
            Map<String, Integer> opts = c2cRecvOpts.get(user);
            Integer opt = opts == null ? null : opts.get(c.peer);
            v.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        }
        return v;
    }

    /** Registers a message file and gives the URL it is served under. */
    static String fileUrl(String uuid, String path) {
        files.put(uuid, new File(path));
        String base = fileBaseUrl;
        return base != null ? base + uuid : new File(path).toURI().toString().replaceFirst("^file:/+", "file:///");
    }
}
