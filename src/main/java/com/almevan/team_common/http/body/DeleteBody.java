/*
 * Request body for removing members from a group: the group id plus the list of account ids to
 * remove, which the setter stores by reference.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 删除群成员body
 */
public class DeleteBody implements Serializable {
    private String groupId;
    private List<String> memberToDelAccount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<String> getMemberToDelAccount() {
        return memberToDelAccount;
    }

    public void setMemberToDelAccount(List<String> memberToDelAccount) {
        this.memberToDelAccount = memberToDelAccount;
    }
}
