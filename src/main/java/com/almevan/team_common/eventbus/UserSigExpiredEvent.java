/*
 * Field-less event; posting it alone signals that the IM user signature expired.
 */
package com.almevan.team_common.eventbus;

/**
 * Description: IMSDK userSign过期事件
 *
 */
public class UserSigExpiredEvent {

    public UserSigExpiredEvent() {
    }
}
