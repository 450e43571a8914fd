/*
 * Holds one segment of a contact card being published. It has setters only; type chooses whether
 * content is text or an image address with width and height.
 */
package com.tordefen.team_contacts.bean;

/**
 * 发布人脉时简介和想认识的好友中的一段：type 1 文字，2 图片（content 为图片地址，带宽高）
 */
public class SaveReleaseParamBean {
    private String content;
    private int width;
    private int height;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }
}
