// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// Conversations of the logged-in user, newest first, from the stand-in's cloud (V2TIMCloud).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !V2TIMCloud.conversationListeners.contains(listener)) V2TIMCloud.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMCloud.conversationListeners.remove(listener);
    }

    /** nextSeq is the index to start at (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>();
            Map<String, V2TIMCloud.Conv> map = V2TIMCloud.conversations.get(me);
            if (map != null) {
                for (V2TIMCloud.Conv c : map.values()) if (c.shown) all.add(V2TIMCloud.conversation(me, c));
            }
            all.sort((a, b) -> Long.compare(orderKey(b), orderKey(a)));
            int start = (int) Math.min(nextSeq, all.size());
            int end = Math.min(start + count, all.size());
            result.conversationList = new ArrayList<>(all.subList(start, end));
            result.nextSeq = end;
            result.finished = end >= all.size();
        }
        V2TIMCloud.ok(callback, result);
    }

    private static long orderKey(V2TIMConversation c) {
        long t = c.lastMessage == null ? 0 : c.lastMessage.timestamp * 1_000_000 + c.lastMessage.seq % 1_000_000;
        return Math.max(t, c.draftTimestamp * 1_000_000);
    }

    /** Removes the conversation and its messages for the logged-in user; a new message brings it back. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Conv c = me == null ? null : V2TIMCloud.conv(me, conversationID, false);
            if (c != null) {
                for (V2TIMMessage m : V2TIMCloud.visible(me, c)) c.clearedSeq = Math.max(c.clearedSeq, m.seq);
                c.shown = false;
                c.draft = null;
                c.draftTime = 0;
                c.atInfos.clear();
                long total = V2TIMCloud.totalUnread(me);
                V2TIMCloud.post(() -> {
                    for (V2TIMConversationListener l : V2TIMCloud.conversationListeners) l.onTotalUnreadMessageCountChanged(total);
                });
            }
        }
        // This reports success even when no user is logged in or the conversation does not exist,
        // unlike the SDK, which fails a call made while logged out; the stub's other methods here
        // fail with 6014 in that case.
        V2TIMCloud.ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            V2TIMCloud.Conv c = V2TIMCloud.conv(me, conversationID, true);
            boolean empty = draftText == null || draftText.isEmpty();
            c.draft = empty ? null : draftText;
            c.draftTime = empty ? 0 : V2TIMCloud.now();
            boolean isNew = !c.shown && !empty;
            if (!empty) c.shown = true;
            if (c.shown) V2TIMCloud.notifyConversation(me, c, isNew);
        }
        V2TIMCloud.ok(callback);
    }
}
