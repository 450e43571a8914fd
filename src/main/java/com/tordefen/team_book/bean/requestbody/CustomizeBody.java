/*
 * Carries the settings sent when customizing a book: who may see it, whether it charges and from
 * which chapter and for how much, and whether group members are invited to co-create and which
 * users. The public constants give the codes allowed for openState, chargeState and coCreation.
 * The int fields default to 0, which means open to the group only and free. coCreation and userIds
 * are references and stay null until they are set.
 */
package com.tordefen.team_book.bean.requestbody;

import java.io.Serializable;
import java.util.List;

/**
 * 定制请求参数
 */
public class CustomizeBody implements Serializable {
    //作品收费开启状态 0关闭 1开启
    public static final int CHARGE_STATE_FREE = 0;
    /**
     * Codes for chargeState; chargeAmount and chargeChapter are kept as separate fields and are
     * not cleared when chargeState is 0.
     */
    public static final int CHARGE_STATE_PAY = 1;

    //是否邀请组员协创 0：不邀请 1：邀请
    public static final int CO_CREATION_NOT_INVITATION = 0;
    /**
     * Codes for coCreation; because that field is an Integer, it can also be left null, which is
     * different from 0.
     */
    public static final int CO_CREATION_INVITATION = 1;

    //开放状态 0 本团开放 1 全网开放
    public static final int OPEN_STATE_GROUP = 0;
    /**
     * Codes for openState; 0 is also the default of the int field, so a body whose openState was
     * never set means open to the group only.
     */
    public static final int OPEN_STATE_WORLD = 1;

    //作品开放状态（全网公开、本团开放）
    private int openState;
    //作品收费开启状态 0关闭 1开启
    private int chargeState;
    //作品 id
    private String bookId;
    //收费需要多少U票
    private int chargeAmount;

    //是否邀请组员协创 0：不邀请 1：邀请
    private Integer coCreation;
    //被邀请用户 id 数组
    private List<String> userIds;
    //收费从第几章开始
    private int chargeChapter;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public int getChargeChapter() {
        return chargeChapter;
    }

    public void setChargeChapter(int chargeChapter) {
        this.chargeChapter = chargeChapter;
    }

    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public Integer getCoCreation() {
        return coCreation;
    }

    public void setCoCreation(Integer coCreation) {
        this.coCreation = coCreation;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String toString() {
        // Prints all seven fields with bookId in quotes; userIds uses the list's own toString, and
        // an unset list or coCreation prints as "null".
        return "参数{" +
                "bookId='" + bookId + '\'' +
                ", chargeAmount=" + chargeAmount +
                ", chargeChapter=" + chargeChapter +
                ", chargeState=" + chargeState +
                ", coCreation=" + coCreation +
                ", openState=" + openState +
                ", userIds=" + userIds +
                '}';
    }
}
