/*
 * Request body for adding or recommending members to a group. It carries the user id, the target
 * group id and a list of MemberInfo entries, which the setter stores by reference.
 */
package com.almevan.team_common.http.body;

import com.almevan.team_common.bean.message.MemberInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 添加/推荐群成员body
 */
public class RecommendBody implements Serializable {
    private String userId;
    private String groupId;
    private List<MemberInfo> memberList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<MemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberInfo> memberList) {
        this.memberList = memberList;
    }
}
