/*
 * Returns the query's state code together with a group's info and a join flag, all plain
 * properties with no logic between them.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class FastBlendQueryBean {
    //1 点击key之后显示lottie动画  2mix公约是否显示匹配仓气泡、微信气泡  3已有小队不能加入mix公约
    private int state;
    private GroupBean groupInfo;

    /**
     * Left unset, isJoin and state both stay 0, and 0 is none of the state codes listed above.
     */
    private int isJoin;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public GroupBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }
}
