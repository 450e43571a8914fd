package com.tordefen.team_leisurely.ui.bean;

/**
 * The topic the server made for v1/chat/topic/create.
 */
public class CreateTopicBean {
    private long topicId;
    private String content;

    public long getTopicId() {
        return topicId;
    }
}
