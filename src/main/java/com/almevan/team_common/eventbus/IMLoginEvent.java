/*
 * Event describing the result of an IM login attempt: user id, user signature, error message,
 * whether it was a switch-account login, and either a success flag or a flag for an existing login
 * state. The two constructors differ only in which of those last two flags they set, leaving the
 * other at its default false. All fields stay mutable through public setters.
 */
package com.almevan.team_common.eventbus;

/**
 * IM登录事件
 * <p>
 */
public class IMLoginEvent {
    // 是否登录成功
    private boolean loginSuccess;
    private long userId;
    private String userSign;
    private String errMsg;
    // 重新登录还是切换用户登录
    private boolean isSwitchAccountOp;

    // 是否存在IMSDK登录状态
    private boolean hasLoginState;

    /**
     * Sets hasLoginState but not loginSuccess, so isLoginSuccess returns false for events built
     * here unless setLoginSuccess is called later.
     */
    public IMLoginEvent(long userId, String userSign, String errMsg, boolean isSwitchAccountOp,boolean hasLoginState) {
        setHasLoginState(hasLoginState);
        setUserId(userId);
        setUserSign(userSign);
        setErrMsg(errMsg);
        setSwitchAccountOp(isSwitchAccountOp);
    }

    /**
     * Sets loginSuccess but leaves hasLoginState false.
     */
    public IMLoginEvent(boolean loginSuccess, long userId, String userSign, String errMsg, boolean isSwitchAccountOp) {
        setLoginSuccess(loginSuccess);
        setUserId(userId);
        setUserSign(userSign);
        setErrMsg(errMsg);
        setSwitchAccountOp(isSwitchAccountOp);
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    @Override
    public String toString() {
        return "IMLoginEvent{" +
                "loginSuccess=" + loginSuccess +
                ", userId=" + userId +
                ", userSign='" + userSign + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", isSwitchAccountOp=" + isSwitchAccountOp +
                ", hasLoginState=" + hasLoginState +
                '}';
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isSwitchAccountOp() {
        return isSwitchAccountOp;
    }

    public void setSwitchAccountOp(boolean switchAccountOp) {
        isSwitchAccountOp = switchAccountOp;
    }

    public boolean isHasLoginState() {
        return hasLoginState;
    }

    public void setHasLoginState(boolean hasLoginState) {
        this.hasLoginState = hasLoginState;
    }
}
