package com.tordefen.team_leisurely.ui.bean;

/**
 * One row of the hot or searched topic list.
 */
public class TopicHeadBean {
    private long topicId;
    private String content;

    public long getTopicId() {
        return topicId;
    }

    public String getContent() {
        return content;
    }
}
