/*
 * Carries an onlooker vote request: the group id, an onlooker count and whether the body votes or
 * applies, set as VOTE_TYPE_0 or VOTE_TYPE_1. Nothing here restricts voteType to those two values.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 *
 * 微聊发起旁听投票设置
 */
public class OnlookerGroupVote implements Serializable {


    //投票
    public static final  int VOTE_TYPE_0=0;

    //申请
    public static final  int VOTE_TYPE_1=1;

    //群id
    private String groupId;

    //旁听人数
    private int onlookerRounds;

    //投票、申请
    private int voteType;



    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * onlookerRounds and voteType both start at 0, and 0 equals VOTE_TYPE_0, so an unset body
     * reads as a vote with zero onlookers.
     */
    public int getOnlookerRounds() {
        return onlookerRounds;
    }

    public void setOnlookerRounds(int onlookerRounds) {
        this.onlookerRounds = onlookerRounds;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    @Override
    public String toString() {
        return "OnlookerGroupVote{" +
                "groupId='" + groupId + '\'' +
                ", onlookerRounds=" + onlookerRounds +
                ", voteType=" + voteType +
                '}';
    }
}
