/*
 * Adds onProgress to RequestCallBack; because the type is raw, onSuccess takes Object.
 */
package com.almevan.team_common.interfaces;

public interface RequestProgressCallBack extends RequestCallBack {
    void onProgress(long currentSize);
}
