/*
 * Carries a group id with two blend counts as plain properties. The counts are set independently,
 * so any check that blendCount stays within maxBlendCount belongs to the code that reads them.
 */
package com.tordefen.team_leisurely.ui.bean;

public class FastBlendBean {
    private int blendCount;
    private String groupId;
    private int maxBlendCount;

    public int getBlendCount() {
        return blendCount;
    }

    public void setBlendCount(int blendCount) {
        this.blendCount = blendCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMaxBlendCount() {
        return maxBlendCount;
    }

    public void setMaxBlendCount(int maxBlendCount) {
        this.maxBlendCount = maxBlendCount;
    }
}
