/*
 * A group record stored as a LitePal row, with each field becoming a column and the save and query
 * calls inherited from LitePalSupport. Being Serializable, an instance can also be put into an
 * Intent or Bundle extra. Plain getters and setters are the only logic, apart from a short
 * toString.
 */
package com.almevan.team_common.bean.sql;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DynamicGroupSql extends LitePalSupport implements Serializable {

    private String groupId;
    private String groupName;

    /**
     * The field keeps its is-prefix, so the accessors are isRecommend() and setRecommend(boolean).
     */
    private boolean isRecommend; //是否为推荐圈子

    private String groupLogo;//圈子logo
    private int selectType;

    private int dynamicType;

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

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Only groupId, groupName and dynamicType are printed; the recommend flag, logo and selectType
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "DynamicGroupSql{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dynamicType=" + dynamicType +
                '}';
    }
}
