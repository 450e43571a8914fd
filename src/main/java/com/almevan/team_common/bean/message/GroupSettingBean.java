/*
 * Holds the settings of a merged or spectator group: id, name, topic, state, a system-run marker,
 * the round count, the seconds left, a list of group ids and the member info of both sides. The
 * accepting and claiming sides use two separate nested classes with the same six fields. Each
 * class splits its members into adminList and memberList of MemberBean. All lists are stored and
 * returned as given, so they read null when never supplied.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * 融合群/围观群设置 state: 1 交融中 4 交融结束
 */
public class GroupSettingBean implements Serializable {
    private String groupId;
    private String groupName;
    private String topic;
    /**
     * An int kept as given; values besides 1 and 4 are accepted, and the unset default is 0.
     */
    private int state;
    // 1 系统交融
    private int systemBlend;
    // 交融轮次
    private int blendRounds;
    // 剩余秒数
    private int endSecond;
    /**
     * String ids held by reference, null if never set.
     */
    private List<String> userGroupIdList;
    // 接受方
    private AcceptGroupMemberInfoBean acceptGroupMemberInfo;
    // 申请方
    private ClaimerGroupMemberInfoBean claimerGroupMemberInfo;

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

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSystemBlend() {
        return systemBlend;
    }

    public void setSystemBlend(int systemBlend) {
        this.systemBlend = systemBlend;
    }

    public int getBlendRounds() {
        return blendRounds;
    }

    public void setBlendRounds(int blendRounds) {
        this.blendRounds = blendRounds;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public List<String> getUserGroupIdList() {
        return userGroupIdList;
    }

    public void setUserGroupIdList(List<String> userGroupIdList) {
        this.userGroupIdList = userGroupIdList;
    }

    public AcceptGroupMemberInfoBean getAcceptGroupMemberInfo() {
        return acceptGroupMemberInfo;
    }

    public void setAcceptGroupMemberInfo(AcceptGroupMemberInfoBean acceptGroupMemberInfo) {
        this.acceptGroupMemberInfo = acceptGroupMemberInfo;
    }

    public ClaimerGroupMemberInfoBean getClaimerGroupMemberInfo() {
        return claimerGroupMemberInfo;
    }

    public void setClaimerGroupMemberInfo(ClaimerGroupMemberInfoBean claimerGroupMemberInfo) {
        this.claimerGroupMemberInfo = claimerGroupMemberInfo;
    }

    /**
     * 接受方团
     */
    public static class AcceptGroupMemberInfoBean implements Serializable {
        /**
         * Same six fields as ClaimerGroupMemberInfoBean, but a separate type, so a method taking
         * one of them does not accept the other.
         */
        private String groupId;
        private String groupName;
        private String avatar;
        /**
         * A stored count, not derived from the sizes of adminList and memberList, so it can differ
         * from them.
         */
        private int memberNum;
        // 团长和管理员
        private List<MemberBean> adminList;
        /**
         * Same element type as adminList; nothing here keeps the two lists disjoint or in step
         * with memberNum.
         */
        private List<MemberBean> memberList;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public List<MemberBean> getAdminList() {
            return adminList;
        }

        public void setAdminList(List<MemberBean> adminList) {
            this.adminList = adminList;
        }

        public List<MemberBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberBean> memberList) {
            this.memberList = memberList;
        }
    }

    /**
     * 申请方团
     */
    public static class ClaimerGroupMemberInfoBean implements Serializable {
        /**
         * Field for field a copy of the accepting side's class; a field added to one class does
         * not appear in the other.
         */
        private String groupId;
        private String groupName;
        private String avatar;
        /**
         * Like the accepting side, memberNum is stored independently of the list sizes.
         */
        private int memberNum;
        // 团长和管理员
        private List<MemberBean> adminList;
        /**
         * Nothing here keeps this list disjoint from adminList.
         */
        private List<MemberBean> memberList;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public List<MemberBean> getAdminList() {
            return adminList;
        }

        public void setAdminList(List<MemberBean> adminList) {
            this.adminList = adminList;
        }

        public List<MemberBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberBean> memberList) {
            this.memberList = memberList;
        }
    }
}
