/*
 * Carries a single refresh flag, which is false until setRefresh is called.
 */
package com.almevan.team_common.eventbus;

/**
 * 支付结果事件，refresh 为 true 时支付成功需要刷新
 */
public class PayDetailEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
