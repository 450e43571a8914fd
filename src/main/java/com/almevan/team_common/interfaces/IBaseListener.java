/*
 * Minimal listener contract that reports a failure to implementers as a message string.
 */
package com.almevan.team_common.interfaces;

public interface IBaseListener{
    void onError(String msg);
}
