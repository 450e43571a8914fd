// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// Messages of the logged-in user: creating, sending, history, recall, delete, modify, read marks
// and receive options, all on the stand-in's cloud (V2TIMCloud).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !V2TIMCloud.msgListeners.contains(listener)) V2TIMCloud.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMCloud.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        m.groupAtUserList = atUserList == null ? new ArrayList<>() : new ArrayList<>(atUserList);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        return m;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
        m.faceElem = new V2TIMFaceElem();
        m.faceElem.index = index;
        m.faceElem.data = data;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        m.videoElem = new V2TIMVideoElem();
        m.videoElem.videoPath = videoFilePath;
        m.videoElem.videoType = type;
        m.videoElem.duration = duration;
        m.videoElem.snapshotPath = snapshotPath;
        return m;
    }

    /** Sends to a user (receiver) or a group (groupID); the stored message is the one given. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            int code = 0;
            String desc = null;
            boolean toGroup = groupID != null && !groupID.isEmpty();
            V2TIMCloud.Group g = toGroup ? V2TIMCloud.groups.get(groupID) : null;
            if (me == null) {
                code = 6014;
                desc = "not logged in";
            } else if (toGroup && g == null) {
                code = 10010;
                desc = "group does not exist";
            } else if (toGroup && !g.members.containsKey(me)) {
                code = 10007;
                desc = "not a group member";
            } else if (!toGroup && (receiver == null || receiver.isEmpty())) {
                code = 6017;
                desc = "no receiver";
            } else if (!toGroup && V2TIMCloud.blackListOf(receiver).contains(me)) {
                code = 20007;
                desc = "blocked by the receiver";
            }
            if (code != 0) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMCloud.fail(callback, code, desc);
                return message.msgID;
            }
            message.priority = priority;
            if (message.imageElem != null) message.imageElem.upload();
            if (message.soundElem != null) message.soundElem.upload();
            if (message.videoElem != null) message.videoElem.upload();
            // With onlineUserOnly the message is marked sent and passed to the callback but is
            // neither stored nor handed to anyone, whereas the SDK still delivers it to recipients
            // who are online and only skips storage and offline push.
            if (onlineUserOnly) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                V2TIMCloud.ok(callback, message);
                return message.msgID;
            }
            V2TIMCloud.send(me, toGroup ? null : receiver, toGroup ? groupID : null, message);
        }
        // Progress is reported once, at 100, after the send, not step by step while media uploads
        // as in the SDK; offlinePushInfo is not used at all.
        if (callback != null) V2TIMCloud.post(() -> callback.onProgress(100));
        V2TIMCloud.ok(callback, message);
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, 0, 0, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, 0, 0, callback);
    }

    /** Older messages only (the one type the callers ask for), within the time window if one is set. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String convId = option.groupID != null ? "group_" + option.groupID : "c2c_" + option.userID;
        history(convId, option.count, null, option.timeBegin, option.timePeriod, callback);
    }

    /** Up to count messages older than lastMsg, newest first; timeBegin 0 means now, timePeriod 0 no limit (seconds). */
    private void history(String convId, int count, V2TIMMessage lastMsg, long timeBegin, long timePeriod,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            V2TIMCloud.Conv c = V2TIMCloud.conv(me, convId, false);
            List<V2TIMMessage> all = c == null ? new ArrayList<>() : V2TIMCloud.visible(me, c);
            long to = timeBegin > 0 ? timeBegin : Long.MAX_VALUE;
            long from = timePeriod > 0 ? (timeBegin > 0 ? timeBegin : V2TIMCloud.now()) - timePeriod : 0;
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                V2TIMMessage m = all.get(i);
                if ((lastMsg == null || m.seq < lastMsg.seq) && m.timestamp >= from && m.timestamp <= to) out.add(m);
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    /**
     * No time limit applies to recalling here, unlike the SDK, which by default refuses to recall
     * messages older than a configured period.
     */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMMessage m = V2TIMCloud.findMessage(msg.msgID);
            if (m == null) {
                V2TIMCloud.fail(callback, 6223, "message not found");
                return;
            }
            boolean allowed = me != null && me.equals(m.sender);
            if (!allowed && m.groupID != null) {
                V2TIMCloud.Group g = V2TIMCloud.groups.get(m.groupID);
                V2TIMCloud.Member member = g == null || me == null ? null : g.members.get(me);
                allowed = member != null && member.role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            }
            if (!allowed) {
                V2TIMCloud.fail(callback, 20016, "no right to recall this message");
                return;
            }
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            msg.status = m.status;
            V2TIMCloud.conversationChanged(me, V2TIMCloud.convIdOf(m, me));
        }
        V2TIMCloud.ok(callback);
    }

    /** Deletes the messages for the logged-in user only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            List<String> changed = new ArrayList<>();
            for (V2TIMMessage msg : messages) {
                V2TIMMessage m = V2TIMCloud.findMessage(msg.msgID);
                if (m == null) continue;
                String convId = V2TIMCloud.convIdOf(m, me);
                V2TIMCloud.Conv c = V2TIMCloud.conv(me, convId, false);
                if (c != null) c.deleted.add(m.msgID);
                if (!changed.contains(convId)) changed.add(convId);
            }
            for (String convId : changed) V2TIMCloud.conversationChanged(me, convId);
        }
        V2TIMCloud.ok(callback);
    }

    /** Stores the message's new content. A copy made before the last change gets 8006 and the current message. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        int code;
        String desc;
        V2TIMMessage result;
        synchronized (V2TIMCloud.LOCK) {
            V2TIMMessage m = V2TIMCloud.findMessage(msg.msgID);
            if (m == null) {
                code = 6223;
                desc = "message not found";
                result = msg;
            } else if (m != msg && m.version != msg.version) {
                code = 8006;
                desc = "the message was modified meanwhile";
                result = m;
            } else {
                // Only the text element, custom element and local custom data are copied from a
                // separate copy; its cloudCustomData is not carried over, though the SDK's
                // modifyMessage can change cloudCustomData.
                if (m != msg) {
                    m.textElem = msg.textElem;
                    m.customElem = msg.customElem;
                    m.localCustomData = msg.localCustomData;
                }
                m.version++;
                msg.version = m.version;
                code = 0;
                desc = "";
                result = m;
                String me = V2TIMCloud.loginUser;
                if (me != null && V2TIMCloud.isParty(m, me)) V2TIMCloud.conversationChanged(me, V2TIMCloud.convIdOf(m, me));
            }
        }
        if (callback != null) V2TIMCloud.post(() -> callback.onComplete(code, desc, result));
    }

    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        insert(msg, userID, null, sender, callback);
    }

    public void insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        insert(msg, null, groupID, sender, callback);
    }

    /** A message seen only by the logged-in user, in the conversation with userID or groupID. */
    private void insert(V2TIMMessage msg, String userID, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            V2TIMUserFullInfo p = V2TIMCloud.profile(sender);
            msg.sender = sender;
            msg.nickName = p.nickName;
            msg.faceUrl = p.faceUrl;
            msg.groupID = groupID;
            msg.receiver = groupID != null ? null : (sender.equals(me) ? userID : me);
            msg.localOwner = me;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            V2TIMCloud.stamp(msg);
            V2TIMCloud.deliver(msg);
        }
        V2TIMCloud.ok(callback, msg);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String convId, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Conv c = me == null ? null : V2TIMCloud.conv(me, convId, false);
            if (c != null && (V2TIMCloud.unread(me, c) > 0 || !c.atInfos.isEmpty())) {
                c.readSeq = V2TIMCloud.nextSeq();
                c.atInfos.clear();
                V2TIMCloud.conversationChanged(me, convId);
            }
        }
        V2TIMCloud.ok(callback);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            Map<String, Integer> opts = V2TIMCloud.c2cRecvOpts.get(me);
            if (opts == null) {
                opts = new HashMap<>();
                V2TIMCloud.c2cRecvOpts.put(me, opts);
            }
            for (String id : userIDList) {
                opts.put(id, opt);
                V2TIMCloud.conversationChanged(me, "c2c_" + id);
            }
        }
        V2TIMCloud.ok(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            Map<String, Integer> opts = V2TIMCloud.c2cRecvOpts.get(V2TIMCloud.loginUser);
            for (String id : userIDList) {
                Integer opt = opts == null ? null : opts.get(id);
                out.add(new V2TIMReceiveMessageOptInfo(id, opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt));
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            if (g == null || me == null || !g.members.containsKey(me)) {
                V2TIMCloud.fail(callback, 10007, "not a group member");
                return;
            }
            g.recvOpts.put(me, opt);
            V2TIMCloud.conversationChanged(me, "group_" + groupID);
        }
        V2TIMCloud.ok(callback);
    }
}
