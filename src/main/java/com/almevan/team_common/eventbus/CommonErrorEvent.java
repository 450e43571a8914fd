/*
 * Event carrying one error message string, set at construction and exposed read-only.
 */
package com.almevan.team_common.eventbus;

/**
 * Description: 通用错误事件
 *
 */
public class CommonErrorEvent {

    private String errorMsg;

    public CommonErrorEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
