package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.dynamic.UserVo;

import java.io.Serializable;

/**
 * One post of another user, as the details page shows it.
 */
public class QueryOtherBean implements Serializable {
    private UserVo userVo;
    private String createTime;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
