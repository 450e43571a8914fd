package com.tordefen.team_leisurely.ui.bean;

/**
 * One title of the blend condition tabs.
 */
public class GroupBlendingTitleBean {
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
