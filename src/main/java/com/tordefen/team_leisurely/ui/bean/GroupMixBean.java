/*
 * Extends GroupBean with a mix between two groups: the claiming and accepting groups as nested
 * records, plus end time, name, topic, counts, type and the viewer's praise state. Every member is
 * a plain accessor with no logic.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class GroupMixBean extends GroupBean {

    /**
     * With these two nested records and the inherited fields, one object holds three group
     * records; each nested record is null until set.
     */
    private GroupBean claimerGroup;
    private GroupBean acceptGroup;
    /**
     * Kept as an unparsed string, so date comparisons need parsing first.
     */
    private String endTime;
    private String name;
    private String topic;
    /**
     * The counts and type are ints that stay 0 until they are set.
     */
    private int commentAmount;
    private int praiseAmount;
    private int type;
    /**
     * swimPraiseVo : {"isPraise":0}
     */
    private LeisurelyListItemBean.PraiseBean swimPraiseVo;

    /**
     * GroupBean has no claimerGroup accessor: this pair is the mix's own, read through a
     * GroupMixBean reference.
     */
    public GroupBean getClaimerGroup() {
        return claimerGroup;
    }

    public void setClaimerGroup(GroupBean claimerGroup) {
        this.claimerGroup = claimerGroup;
    }

    public GroupBean getAcceptGroup() {
        return acceptGroup;
    }

    public void setAcceptGroup(GroupBean acceptGroup) {
        this.acceptGroup = acceptGroup;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * topic is a plain string here, whereas ApplyBlendBean keeps its topic values as Object.
     */
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LeisurelyListItemBean.PraiseBean getSwimPraiseVo() {
        return swimPraiseVo;
    }

    public void setSwimPraiseVo(LeisurelyListItemBean.PraiseBean swimPraiseVo) {
        this.swimPraiseVo = swimPraiseVo;
    }
}
