/*
 * Holds three independent flags, one for a general request, one for a praise request and one
 * generic state, all defaulting to false.
 */
package com.almevan.team_common.bean;

public class RequestLoadingBean {

    /**
     * The flags are protected so subclasses can use them directly. The first pair of methods
     * matches IRequestLoading, though this class does not implement it.
     */
    protected boolean requestLoading;
    protected boolean requestPraiseLoading;
    protected boolean flagState;


    public boolean isRequestLoading() {
        return requestLoading;
    }

    public void setRequestLoading(boolean requestLoading) {
        this.requestLoading = requestLoading;
    }

    public boolean isRequestPraiseLoading() {
        return requestPraiseLoading;
    }

    public void setRequestPraiseLoading(boolean requestPraiseLoading) {
        this.requestPraiseLoading = requestPraiseLoading;
    }

    public boolean isFlagState() {
        return flagState;
    }

    public void setFlagState(boolean flagState) {
        this.flagState = flagState;
    }
}
