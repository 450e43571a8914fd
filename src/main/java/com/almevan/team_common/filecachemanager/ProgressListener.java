/*
 * Defines a callback that receives an integer progress value for some operation.
 */
package com.almevan.team_common.filecachemanager;

public interface ProgressListener {
    void onProgress(int progress);
}
