/*
 * Extends UpdateGroupBody with a joinApprove int that defaults to 0; the inherited upBodyString
 * does not print it.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

public class JoinApproveBody extends UpdateGroupBody  implements Serializable {


    //是否需要认证 1:需要 0：不需要
    private int joinApprove;

    public int getJoinApprove() {
        return joinApprove;
    }

    public void setJoinApprove(int joinApprove) {
        this.joinApprove = joinApprove;
    }
}
