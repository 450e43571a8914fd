/*
 * Identifies a group for a request through up to three ids: the group, a blend group and a rebase
 * group, each null until set.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

public class GroupIdBody  implements Serializable {

    private String groupId;

    //混群id
    private String blendGroupId;


    //分组id
   private String rebaseGroupId;


    public String getRebaseGroupId() {
        return rebaseGroupId;
    }

    public void setRebaseGroupId(String rebaseGroupId) {
        this.rebaseGroupId = rebaseGroupId;
    }

    public String getBlendGroupId() {
        return blendGroupId;
    }

    public void setBlendGroupId(String blendGroupId) {
        this.blendGroupId = blendGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Prints only groupId, so blendGroupId and rebaseGroupId never show in the text.
     */
    @Override
    public String toString() {
        return "GroupIdBody{" +
                "groupId='" + groupId + '\'' +
                '}';
    }
}
