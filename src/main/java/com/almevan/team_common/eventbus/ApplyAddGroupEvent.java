/*
 * Reports a request to join the group whose id is fixed at construction. Both flags start false
 * and are set afterward.
 */
package com.almevan.team_common.eventbus;

/**
 * 申请加团事件
 */
public class ApplyAddGroupEvent {
    private String groupId;
    // 已加入（无需审批）
    private boolean applyPassed;
    // 等待审批
    private boolean applyWaitPass;

    /**
     * Only the group id is passed in. Callers set applyPassed or applyWaitPass before sending the
     * event.
     */
    public ApplyAddGroupEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isApplyPassed() {
        return applyPassed;
    }

    public void setApplyPassed(boolean applyPassed) {
        this.applyPassed = applyPassed;
    }

    public boolean isApplyWaitPass() {
        return applyWaitPass;
    }

    public void setApplyWaitPass(boolean applyWaitPass) {
        this.applyWaitPass = applyWaitPass;
    }
}
