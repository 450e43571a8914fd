/*
 * Field-less event; only its type tells receivers the contacts changed.
 */
package com.almevan.team_common.eventbus;

/**
 * 通讯录修改事件
 *
 */
public class ContactModifyEvent {
    public ContactModifyEvent() {
    }
}
