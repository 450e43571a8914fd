/*
 * Serializable data holder for the result of receiving a red envelope: avatar, nickname and note,
 * int state codes, amounts, and the list of individual claims as nested ContentParamBean entries.
 * Amounts are kept as strings and states as ints; the class neither parses nor checks them, so
 * callers must convert and interpret the values. Accessors only read and write fields, and the
 * claim list is kept as the same reference that was passed in.
 */
package com.tordefen.team_chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName RedEnvelopesReceiveBean
 * @Desc 领取红包
 */
public class RedEnvelopesReceiveBean implements Serializable {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 备注
     */
    private String content;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 接收状态
     */
    private int receiveState;
    /**
     * 红包金额
     */
    private String redEnvelopesAmount;
    /**
     * 红包状态
     */
    private int state;
    /**
     * 领取记录
     */
    private List<ContentParamBean> contentParam;
    /**
     * Plain int with no description, so it reads 0 when never set, like the state fields.
     */
    private int redEnvelopesNumber;
    /**
     * 红包总金额
     */
    private String redEnvelopesMoney;
    /**
     * 过期状态
     */
    private int beoverdueState;
    /**
     * 已领红包金额
     */
    private String receivedRedEnvelopesMoney;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public String getRedEnvelopesAmount() {
        return redEnvelopesAmount;
    }

    public void setRedEnvelopesAmount(String redEnvelopesAmount) {
        this.redEnvelopesAmount = redEnvelopesAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean; null when
     * never set.
     */
    public List<ContentParamBean> getContentParam() {
        return contentParam;
    }

    /**
     * Keeps the reference as passed, with no copy and no null check.
     */
    public void setContentParam(List<ContentParamBean> contentParam) {
        this.contentParam = contentParam;
    }

    public int getRedEnvelopesNumber() {
        return redEnvelopesNumber;
    }

    public void setRedEnvelopesNumber(int redEnvelopesNumber) {
        this.redEnvelopesNumber = redEnvelopesNumber;
    }

    public String getRedEnvelopesMoney() {
        return redEnvelopesMoney;
    }

    public void setRedEnvelopesMoney(String redEnvelopesMoney) {
        this.redEnvelopesMoney = redEnvelopesMoney;
    }

    public int getBeoverdueState() {
        return beoverdueState;
    }

    public void setBeoverdueState(int beoverdueState) {
        this.beoverdueState = beoverdueState;
    }

    public String getReceivedRedEnvelopesMoney() {
        return receivedRedEnvelopesMoney;
    }

    public void setReceivedRedEnvelopesMoney(String receivedRedEnvelopesMoney) {
        this.receivedRedEnvelopesMoney = receivedRedEnvelopesMoney;
    }

    /**
     * One claim record in contentParam: the receiver's avatar, nickname and user id, the received
     * money and update time as strings, and an int bestState flag.
     */
    public static class ContentParamBean implements Serializable {

        private String avatar;
        private int bestState;
        private String nickname;
        private String receiveMoney;
        private String receiveUserId;
        private String updateTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * No constants for bestState exist in this class, and its values are not interpreted here.
         */
        public int getBestState() {
            return bestState;
        }

        public void setBestState(int bestState) {
            this.bestState = bestState;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
