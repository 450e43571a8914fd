/*
 * Records one group vote: the group, the vote id, a round count and the result, with plain getters
 * and setters and a debug toString.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

public class FindBlendBean implements Serializable {

    /**
     * Intended values of voteResult; a fresh object has 0, which is neither of them, until
     * setVoteResult is called.
     */
    public static final int VOTE_RESULT_CONTINUE = 1;
    public static final int VOTE_RESULT_DISSOLUTION = 2;

    private int blendRounds;
    private String groupId;
    private String groupVoteId;
    private int voteResult;

    public int getBlendRounds() {
        return blendRounds;
    }

    public void setBlendRounds(int blendRounds) {
        this.blendRounds = blendRounds;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupVoteId() {
        return groupVoteId;
    }

    public void setGroupVoteId(String groupVoteId) {
        this.groupVoteId = groupVoteId;
    }

    public int getVoteResult() {
        return voteResult;
    }

    public void setVoteResult(int voteResult) {
        this.voteResult = voteResult;
    }

    /**
     * voteResult is wrapped in quotes although it is an int, so voteResult 2 prints as
     * voteResult='2' while blendRounds 3 prints bare as blendRounds=3.
     */
    @Override
    public String toString() {
        return "FindBlendBean{" +
                "blendRounds=" + blendRounds +
                ", groupId='" + groupId + '\'' +
                ", groupVoteId='" + groupVoteId + '\'' +
                ", voteResult='" + voteResult + '\'' +
                '}';
    }
}
