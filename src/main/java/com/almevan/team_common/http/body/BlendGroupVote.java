/*
 * Carries the request fields for a blend-group vote: the blend group, the round, the acting group,
 * the action type and a list of main group ids. voteType is meant to take VOTE_TYPE_0 (vote),
 * VOTE_TYPE_1 (apply) or VOTE_TYPE_2 (query), but nothing in the class checks the value.
 * Implementing Serializable lets the whole object pass through Java serialization.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

public class BlendGroupVote implements Serializable {

    //投票
    public static final  int VOTE_TYPE_0=0;

    //申请
    public static final  int VOTE_TYPE_1=1;

    //查询
    public static final  int VOTE_TYPE_2=2;


    //混合群id
    private String blendGroupId;

    //轮次
    private int blendRounds = 1;

    //群id
    private String groupId;

    //投票、申请、查询
    private int voteType;

    //主群id
    private List<String> groupIds;


    public String getBlendGroupId() {
        return blendGroupId;
    }

    public void setBlendGroupId(String blendGroupId) {
        this.blendGroupId = blendGroupId;
    }

    /**
     * blendRounds starts at 1, not 0, so a body never given a round reports 1.
     */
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

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Includes all five instance fields, with groupIds rendered by the list's own toString, or as
     * "null" when unset.
     */
    @Override
    public String toString() {
        return "BlendGroupVote{" +
                "blendGroupId='" + blendGroupId + '\'' +
                ", blendRounds=" + blendRounds +
                ", groupId='" + groupId + '\'' +
                ", voteType=" + voteType +
                ", groupIds=" + groupIds +
                '}';
    }
}
