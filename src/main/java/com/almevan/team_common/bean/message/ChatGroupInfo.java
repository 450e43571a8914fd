/*
 * Holds a chat group's summary as a serializable bean: id, name, notice, avatar, member count,
 * join and validity flags, group type and pretty account. The getters return stored values
 * unchanged, with no checks and no URL building. Avatar therefore comes back in whatever form it
 * was set, unlike GroupBean.getAvatar.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

public class ChatGroupInfo implements Serializable {
    //有效：1，无效：0
    public static final int VALID_YES = 1;
    /**
     * These two values are for isValid. An unset isValid reads 0, which is the invalid value.
     */
    public static final int VALID_NO = 0;

    //默认：0，围观：1，混圈：2，退圈(收费圈)：3，飞碟圈：4，退圈（非收费）：5
    public static final int GROUP_TYPE_DEFAULT = 0;
    /**
     * The codes 0 to 5 are for groupType. According to the note above, 3 and 5 both mark quitting,
     * 3 for a paid group and 5 for a free one. Code 4 lacks the GROUP_TYPE_ prefix but belongs to
     * the same set.
     */
    public static final int GROUP_TYPE_ONLOOKERS = 1;
    public static final int GROUP_TYPE_BLEND = 2;
    public static final int GROUP_TYPE_QUITE = 3;
    public static final int GROUP_CREATER_ONLOOKER = 4;
    public static final int GROUP_TYPE_LEISURELY_QUIT = 5;


    //是否成功加入群聊：（0：否，1：是）

    public static final int JOIN_YES = 1;
    /**
     * These values are for isJoin. An unset isJoin reads 0, which equals JOIN_NO.
     */
    public static final int JOIN_NO = 0;

    private String groupId;//群ID
    private String groupName;//群名字
    private String publish;//公告
    private String avatar;//群头像
    private int groupMemberNum;//群成员数量
    private int isJoin;//是否成功加入群聊：（0：否，1：是）
    //有效：1，无效：0
    private int isValid;
    /**
     * The setter stores any int without checking it. An unset value reads 0, which is
     * GROUP_TYPE_DEFAULT.
     */
    private int groupType;
    private String prettyAccount;

    public String getPrettyAccount() {
        return prettyAccount;
    }

    public void setPrettyAccount(String prettyAccount) {
        this.prettyAccount = prettyAccount;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(int groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }
}
