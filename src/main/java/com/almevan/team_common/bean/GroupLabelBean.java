/*
 * Holds a single group label name with a plain getter and setter.
 */
package com.almevan.team_common.bean;

/**
 * description: 群标签
 */
public class GroupLabelBean {


    String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

}
