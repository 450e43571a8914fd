/*
 * Names an admin removing members from a blend group, along with the blend group id, the source
 * main group id and the member id list; every field is null until set.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

public class RemoveBlendBody implements Serializable {

    //管理员id
    private String adminId;

    //混合群id
    private String blendGroupId;

    //主群id
    private String srcGroupId;

    //群成员集合
    private List<String> memberIds;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getBlendGroupId() {
        return blendGroupId;
    }

    public void setBlendGroupId(String blendGroupId) {
        this.blendGroupId = blendGroupId;
    }

    public String getSrcGroupId() {
        return srcGroupId;
    }

    public void setSrcGroupId(String srcGroupId) {
        this.srcGroupId = srcGroupId;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes reach this body; nothing
     * checks it for null or empty.
     */
    public List<String> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(List<String> memberIds) {
        this.memberIds = memberIds;
    }
}
