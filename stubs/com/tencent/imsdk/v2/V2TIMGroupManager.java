// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// Groups and group members as the logged-in user sees them on the stand-in's cloud (V2TIMCloud).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Answers group and member queries from V2TIMCloud's shared group table while holding
 * V2TIMCloud.LOCK. Results go to V2TIMCloud.ok after the lock is released, and listener events are
 * queued through V2TIMCloud.post. Member lists are cut into pages of MEMBER_PAGE entries. All
 * three search methods share matches, which succeeds when any non-empty keyword appears, ignoring
 * case, in any non-null field.
 */
public class V2TIMGroupManager {

    private static final int MEMBER_PAGE = 100;

    V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            if (me == null) {
                V2TIMCloud.fail(callback, 6014, "not logged in");
                return;
            }
            for (V2TIMCloud.Group g : V2TIMCloud.groups.values()) {
                if (g.members.containsKey(me)) out.add(V2TIMCloud.groupInfo(g, me));
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            for (String id : groupIDList) {
                V2TIMCloud.Group g = V2TIMCloud.groups.get(id);
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                if (g == null) {
                    r.resultCode = 10010;
                    r.resultMessage = "group does not exist";
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = id;
                } else {
                    r.resultMessage = "";
                    r.groupInfo = V2TIMCloud.groupInfo(g, V2TIMCloud.loginUser);
                }
                out.add(r);
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    /** filter: 0 all, 1 owner, 2 admins, 4 plain members; nextSeq 0 starts, a result nextSeq 0 means done. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (V2TIMCloud.LOCK) {
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            if (g == null) {
                V2TIMCloud.fail(callback, 10010, "group does not exist");
                return;
            }
            List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
            for (V2TIMCloud.Member m : g.members.values()) {
                boolean keep = filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON && m.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (keep) all.add(V2TIMCloud.memberInfo(g, m.userId));
            }
            int start = (int) Math.min(nextSeq, all.size());
            int end = Math.min(start + MEMBER_PAGE, all.size());
            result.memberInfoList = new ArrayList<>(all.subList(start, end));
            result.nextSeq = end >= all.size() ? 0 : end;
        }
        V2TIMCloud.ok(callback, result);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            if (g == null) {
                V2TIMCloud.fail(callback, 10010, "group does not exist");
                return;
            }
            for (String id : memberList) if (g.members.containsKey(id)) out.add(V2TIMCloud.memberInfo(g, id));
        }
        V2TIMCloud.ok(callback, out);
    }

    /** Sets a member's name card: one's own, or anyone's as owner or admin. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            V2TIMCloud.Member self = g == null || me == null ? null : g.members.get(me);
            V2TIMCloud.Member target = g == null ? null : g.members.get(info.userID);
            if (self == null || target == null) {
                V2TIMCloud.fail(callback, 10007, "not a group member");
                return;
            }
            if (!me.equals(info.userID) && self.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                V2TIMCloud.fail(callback, 10004, "no right to change this member");
                return;
            }
            // Only the name card is applied; the SDK's setGroupMemberInfo can also write the
            // member's custom fields, which this stub leaves unchanged.
            if (info.nameCard != null) target.nameCard = info.nameCard;
        }
        V2TIMCloud.ok(callback);
    }

    /** The owner makes a member admin (300) or plain member (200). */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            V2TIMCloud.Group g = V2TIMCloud.groups.get(groupID);
            V2TIMCloud.Member target = g == null ? null : g.members.get(userID);
            if (g == null || target == null) {
                V2TIMCloud.fail(callback, 10007, "not a group member");
                return;
            }
            if (me == null || !me.equals(g.owner) || userID.equals(g.owner)) {
                V2TIMCloud.fail(callback, 10004, "only the owner sets roles");
                return;
            }
            if (target.role != role) {
                target.role = role;
                boolean grant = role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                V2TIMGroupTipsElem tips = V2TIMCloud.tips(g, grant ? V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN
                        : V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN, me, Collections.singletonList(userID));
                V2TIMCloud.deliverTips(g, tips);
                V2TIMCloud.post(() -> {
                    for (V2TIMGroupListener l : V2TIMCloud.groupListeners) {
                        if (grant) l.onGrantAdministrator(groupID, tips.opMember, tips.memberList);
                        else l.onRevokeAdministrator(groupID, tips.opMember, tips.memberList);
                    }
                });
            }
        }
        V2TIMCloud.ok(callback);
    }

    /** Members whose ID, name card, nickname or friend remark holds a keyword, by group. */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        HashMap<String, List<V2TIMGroupMemberFullInfo>> out = new HashMap<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            List<String> ids = param.groupIDList != null ? param.groupIDList : V2TIMCloud.getJoinedGroupIds(me);
            for (String id : ids) {
                V2TIMCloud.Group g = V2TIMCloud.groups.get(id);
                if (g == null || me == null || !g.members.containsKey(me)) continue;
                List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
                for (String userId : g.members.keySet()) {
                    V2TIMGroupMemberFullInfo info = V2TIMCloud.memberInfo(g, userId);
                    if (matches(param.keywordList, param.searchMemberUserID ? info.userID : null,
                            param.searchMemberNameCard ? info.nameCard : null, param.searchMemberNickName ? info.nickName : null,
                            param.searchMemberRemark ? info.friendRemark : null)) found.add(info);
                }
                if (!found.isEmpty()) out.put(id, found);
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    /** Joined groups whose ID or name holds a keyword. */
    public void searchGroups(V2TIMGroupSearchParam param, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (V2TIMCloud.LOCK) {
            String me = V2TIMCloud.loginUser;
            for (V2TIMCloud.Group g : V2TIMCloud.groups.values()) {
                if (me == null || !g.members.containsKey(me)) continue;
                if (matches(param.keywordList, param.searchGroupID ? g.id : null, param.searchGroupName ? g.name : null)) {
                    out.add(V2TIMCloud.groupInfo(g, me));
                }
            }
        }
        V2TIMCloud.ok(callback, out);
    }

    static boolean matches(List<String> keywords, String... fields) {
        if (keywords == null || keywords.isEmpty()) return false;
        for (String k : keywords) {
            if (k == null || k.isEmpty()) continue;
            for (String f : fields) if (f != null && f.toLowerCase().contains(k.toLowerCase())) return true;
        }
        return false;
    }
}
