/*
 * Read-only server answer to a version check; latestState is an int but updateState arrives as a
 * String, so a check against updateState must compare with the text "2", not the number 2.
 */
package com.tordefen.team_main.bean;

/**
 * 最新版本信息
 */
public class VersionBean {
    /**
     * 0 有新版本
     */
    private int latestState;
    private String description;
    /**
     * 1 可选更新 2 强制更新
     */
    private String updateState;
    private String updateUrl;

    public int getLatestState() {
        return latestState;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateState() {
        return updateState;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
