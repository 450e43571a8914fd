/*
 * Field-less event; its type alone reports a successful quick match.
 */
package com.almevan.team_common.eventbus;

/**
 * 快速交友，匹配成功
 *
 */
public class FastBlendMatchSuccessEvent {
    public FastBlendMatchSuccessEvent() {
    }
}
