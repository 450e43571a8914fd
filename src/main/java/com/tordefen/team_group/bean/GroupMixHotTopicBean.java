package com.tordefen.team_group.bean;

/**
 * One hot topic of the mix square, as /v1/chat/topic/heat lists them. A tap searches by topicId;
 * content is shown after a "#".
 */
public class GroupMixHotTopicBean {

    private long topicId;
    private String content;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
