/*
 * Serializable payload describing a sent red envelope: id, content text, money as a string, and
 * count and type as ints. It only stores values through getters and setters and adds a toString;
 * nothing is validated or derived.
 */
package com.tordefen.team_chat.bean;

import java.io.Serializable;

/**
 * @ClassName RedEnvelopesSendEvent
 * @Desc 发送红包回调事件
 */
public class RedEnvelopesSendEvent implements Serializable {

    /**
     * 红包id
     */
    private String redEnvelopesId;
    /**
     * 红包内容
     */
    private String redEnvelopesContent;
    /**
     * 红包金额
     */
    private String redEnvelopesMoney;
    /**
     * 红包个数
     */
    private int redEnvelopesNumber;
    /**
     * 红包类型
     */
    private int redEnvelopesType;
    /**
     * 获取红包ID
     */
    public String getRedEnvelopesId() {
        return redEnvelopesId;
    }

    /**
     * 设置红包ID
     */
    public void setRedEnvelopesId(String redEnvelopesId) {
        this.redEnvelopesId = redEnvelopesId;
    }

    /**
     * 获取红包内容
     */
    public String getRedEnvelopesContent() {
        return redEnvelopesContent;
    }

    /**
     * 设置红包内容
     */
    public void setRedEnvelopesContent(String redEnvelopesContent) {
        this.redEnvelopesContent = redEnvelopesContent;
    }

    /**
     * 获取红包金额
     */
    public String getRedEnvelopesMoney() {
        return redEnvelopesMoney;
    }

    /**
     * 设置红包金额
     */
    public void setRedEnvelopesMoney(String redEnvelopesMoney) {
        this.redEnvelopesMoney = redEnvelopesMoney;
    }

    /**
     * 获取红包个数
     */
    public int getRedEnvelopesNumber() {
        return redEnvelopesNumber;
    }

    /**
     * 设置红包个数
     */
    public void setRedEnvelopesNumber(int redEnvelopesNumber) {
        this.redEnvelopesNumber = redEnvelopesNumber;
    }

    /**
     * 获取红包类型
     */
    public int getRedEnvelopesType() {
        // The type is a bare int; no constants or checks for its values exist in this class.
        return redEnvelopesType;
    }

    /**
     * 设置红包类型
     */
    public void setRedEnvelopesType(int redEnvelopesType) {
        this.redEnvelopesType = redEnvelopesType;
    }

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // Id and content are wrapped in single quotes but money is not, so a null id prints as
        // 'null' while a null money prints as null; the escaped quote is just a single quote.
        return "RedEnvelopesSendEvent{" +
                "redEnvelopesId='" + redEnvelopesId + "\'" +
                ", redEnvelopesContent='" + redEnvelopesContent + "\'" +
                ", redEnvelopesMoney=" + redEnvelopesMoney +
                ", redEnvelopesNumber=" + redEnvelopesNumber +
                ", redEnvelopesType=" + redEnvelopesType +
                '}';
    }
}
