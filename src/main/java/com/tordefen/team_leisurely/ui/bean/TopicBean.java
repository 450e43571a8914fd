package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;

/**
 * A blend topic: its id and text. Also the blendTopic of a launch and of a recommendation.
 */
public class TopicBean implements Serializable {
    private long topicId;
    private String content;

    public long getTopicId() {
        return topicId;
    }

    public String getContent() {
        return content;
    }
}
