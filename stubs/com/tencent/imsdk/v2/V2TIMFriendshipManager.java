// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// Friends, friend applications and the black list of the logged-in user, on the stand-in's cloud
// (V2TIMCloud). An application waits until the other user accepts or refuses it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the logged-in user's friends, friend applications and black list in V2TIMCloud's shared
 * state. Most query and update calls take V2TIMCloud.LOCK, fail when no user is logged in, build
 * their answer under the lock and report it through V2TIMCloud.ok only after releasing it.
 * Listener events go through V2TIMCloud.post and are not called in place. addFriend completes at
 * once when the other user already lists the caller. Otherwise it stores an application that stays
 * pending until that user calls acceptFriendApplication or refuseFriendApplication, which remove
 * it.
 */
public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !V2TIMCloud.friendListeners.contains(listener)) V2TIMCloud.friendListeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        V2TIMCloud.friendListeners.remove(listener);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : V2TIMCloud.friendsOf(me).keySet()) out.add(V2TIMCloud.friendInfo(me, id));
        }
        V2TIMCloud.ok(callback, out);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : userIDList) out.add(result(me, id));
        }
        V2TIMCloud.ok(callback, out);
    }

    private static V2TIMFriendInfoResult result(String me, String id) {
        V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
        r.relation = V2TIMCloud.relation(me, id);
        r.friendInfo = V2TIMCloud.friendInfo(me, id);
        return r;
    }

    /** Changes the remark of a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null || !V2TIMCloud.friendsOf(me).containsKey(info.userID)) {
                V2TIMCloud.fail(callback, 30001, "not a friend");
                return;
            }
            // Only the remark is stored, and a null remark is stored as an empty string; the SDK's
            // setFriendInfo can also write custom friend fields, which this stub neither reads nor
            // keeps.
            V2TIMCloud.friendsOf(me).put(info.userID, info.friendRemark == null ? "" : info.friendRemark);
            List<V2TIMFriendInfo> changed = Collections.singletonList(V2TIMCloud.friendInfo(me, info.userID));
            V2TIMCloud.post(() -> {
                for (V2TIMFriendshipListener l : V2TIMCloud.friendListeners) l.onFriendInfoChanged(changed);
            });
            V2TIMCloud.conversationChanged(me, "c2c_" + info.userID);
        }
        V2TIMCloud.ok(callback);
    }

    /** checkType 1 looks at my list only, 2 at both; result type 0 none, 1 mine, 2 theirs, 3 both. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        List<V2TIMFriendCheckResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : userIDList) {
                int relation = V2TIMCloud.relation(me, id);
                out.add(new V2TIMFriendCheckResult(id, checkType == 1 ? relation & 1 : relation));
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    /** Sends an application to the user; the other user sees it as coming in. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult(application.userID);
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            String to = application.userID;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            if (me.equals(to)) {
                r.resultCode = 30525;
            } else if (V2TIMCloud.blackListOf(to).contains(me)) {
                r.resultCode = 30525;
            } else if (V2TIMCloud.friendsOf(me).containsKey(to)) {
                r.resultCode = 30515;
            } else if (V2TIMCloud.friendsOf(to).containsKey(me)) {
                V2TIMCloud.addFriendOneWay(me, to, application.friendRemark);
            } else {
                V2TIMCloud.apply(me, to, application.addWording, application.friendRemark);
                r.resultCode = 30539;
            }
        }
        V2TIMCloud.ok(callback, r);
    }

    /** deleteType 1 removes the user from my list only, 2 both ways. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : userIDList) {
                V2TIMFriendOperationResult r = new V2TIMFriendOperationResult(id);
                if (!V2TIMCloud.friendsOf(me).containsKey(id)) {
                    r.resultCode = 31704;
                }
                V2TIMCloud.deleteFriendOneWay(me, id);
                if (deleteType == 2) V2TIMCloud.deleteFriendOneWay(id, me);
                V2TIMCloud.tellFriendship(me, id);
                out.add(r);
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (V2TIMCloud.Application a : V2TIMCloud.applications) {
                boolean in = a.to.equals(me);
                if (!in && !a.from.equals(me)) continue;
                result.friendApplicationList.add(V2TIMCloud.application(a, me));
                if (in && !a.read) result.unreadCount++;
            }
        }
        V2TIMCloud.ok(callback, result);
    }

    /** responseType 0 lets the applicant have me as a friend, 1 also adds the applicant to my list. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult(application.userID);
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Application a = incoming(me, application.userID);
            if (a == null) {
                V2TIMCloud.fail(callback, 30614, "no such friend application");
                return;
            }
            V2TIMCloud.applications.remove(a);
            V2TIMCloud.addFriendOneWay(a.from, me, a.remark);
            if (responseType == 1) V2TIMCloud.addFriendOneWay(me, a.from, "");
            V2TIMCloud.tellFriendship(me, a.from);
        }
        V2TIMCloud.ok(callback, r);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (V2TIMCloud.LOCK) {
            V2TIMCloud.Application a = incoming(V2TIMCloud.loginUser, application.userID);
            if (a == null) {
                V2TIMCloud.fail(callback, 30614, "no such friend application");
                return;
            }
            V2TIMCloud.applications.remove(a);
        }
        V2TIMCloud.ok(callback, new V2TIMFriendOperationResult(application.userID));
    }

    private static V2TIMCloud.Application incoming(String me, String from) {
        for (V2TIMCloud.Application a : V2TIMCloud.applications) if (a.to.equals(me) && a.from.equals(from)) return a;
        return null;
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            for (V2TIMCloud.Application a : V2TIMCloud.applications) {
                if (a.to.equals(V2TIMCloud.loginUser)) a.read = true;
            }
        }
        V2TIMCloud.ok(callback);
    }

    /** Friends whose ID, nickname or remark holds a keyword. */
    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : V2TIMCloud.friendsOf(me).keySet()) {
                V2TIMFriendInfo f = V2TIMCloud.friendInfo(me, id);
                if (V2TIMGroupManager.matches(param.keywordList, param.searchUserID ? id : null,
                        param.searchNickName ? f.userProfile.nickName : null, param.searchRemark ? f.friendRemark : null)) {
                    out.add(result(me, id));
                }
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : userIDList) {
                V2TIMCloud.blackListOf(me).add(id);
                out.add(new V2TIMFriendOperationResult(id));
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : userIDList) {
                V2TIMCloud.blackListOf(me).remove(id);
                out.add(new V2TIMFriendOperationResult(id));
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (String id : V2TIMCloud.blackListOf(me)) out.add(V2TIMCloud.friendInfo(me, id));
        }
        V2TIMCloud.ok(callback, out);
    }
}
