/*
 * Carries one url, fixed at construction, that names the video currently playing.
 */
package com.almevan.team_common.eventbus;

/**
 * 停止预加载事件，url 为正在播放的视频
 */
public class VideoPreloadStopEvent {
    private String url;

    public VideoPreloadStopEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
