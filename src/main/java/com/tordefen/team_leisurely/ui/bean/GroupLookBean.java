/*
 * Extends GroupBean with the state of one watching round: its type, counts, round number, status,
 * end time and countdown, plus the watched group's record and the viewer's praise state. Every
 * member is a plain getter or setter, so no field is derived from another.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class GroupLookBean extends GroupBean {

    /**
     * "type": 1, //公约类型
     * "praiseAmount": 0, //点赞数量 --
     * "commentAmount": 0, //评论数量 --
     * "onlookerRounds": 0, //第几期
     * "state": 3, //公约状态. 0 未开始 1 招募中 2 招募完 3 已结束
     * "endTime": "2023-03-12 22:00:00", //结束时间
     * "endSecond": 50000, //组合结束最大倒计时
     */
    private int type;
    private int commentAmount;
    private int praiseAmount;
    private int onlookerRounds;
    /**
     * joinOnlooker is a boolean, unlike the int flags elsewhere, so it takes true or false rather
     * than 0 or 1.
     */
    private boolean joinOnlooker;
    private int state;
    /**
     * endTime is an unparsed string and endSecond a separate long; nothing here keeps the two
     * consistent.
     */
    private String endTime;
    private long endSecond;
    //被观景的群的信息，就是mix公约的群信息vo
    private GroupBean rebaseGroupVo;
    /**
     * This field is null until set, so the praise state must be null-checked; GroupMixBean uses
     * the same type.
     */
    private LeisurelyListItemBean.PraiseBean swimPraiseVo;

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public long getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(long endSecond) {
        this.endSecond = endSecond;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isJoinOnlooker() {
        return joinOnlooker;
    }

    public void setJoinOnlooker(boolean joinOnlooker) {
        this.joinOnlooker = joinOnlooker;
    }

    public int getOnlookerRounds() {
        return onlookerRounds;
    }

    public void setOnlookerRounds(int onlookerRounds) {
        this.onlookerRounds = onlookerRounds;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupBean getRebaseGroupVo() {
        return rebaseGroupVo;
    }

    public void setRebaseGroupVo(GroupBean rebaseGroupVo) {
        this.rebaseGroupVo = rebaseGroupVo;
    }

    public LeisurelyListItemBean.PraiseBean getSwimPraiseVo() {
        return swimPraiseVo;
    }

    public void setSwimPraiseVo(LeisurelyListItemBean.PraiseBean swimPraiseVo) {
        this.swimPraiseVo = swimPraiseVo;
    }
}
