package com.tordefen.team_group.bean;

/**
 * One condition chip of the recommended mix page (推荐匹配, 同类匹配, 话题匹配).
 */
public class GroupRecommendMixConditionBean {

    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
