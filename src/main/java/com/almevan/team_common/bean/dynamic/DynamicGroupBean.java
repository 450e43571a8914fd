/*
 * Describes one group tile in the top strip of the in-group feed: id, name, logo, a recommended
 * marker and a selection marker. Selection is an int rather than a boolean. Only the value 1 has a
 * stated meaning, so 0 is the unselected default.
 */
package com.almevan.team_common.bean.dynamic;

import java.io.Serializable;

/**
 * 动态-团内 顶部团列表
 */
public class DynamicGroupBean implements Serializable {
    private String groupId;
    private String groupName;
    private String groupLogo;
    // 是否为推荐
    private boolean isRecommend;
    // 1 选中
    private int selectType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
