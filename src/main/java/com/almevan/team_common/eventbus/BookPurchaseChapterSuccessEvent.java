/*
 * Event carrying the chapter id and number of a purchased chapter; with no public setters, both
 * values stay as constructed.
 */
package com.almevan.team_common.eventbus;

/**
 * 购买章节成功事件
 *
 */
public class BookPurchaseChapterSuccessEvent {
    private String chapterId;

    private int chapterNum;

    /**
     * Takes the number before the id, the reverse of the field order.
     */
    public BookPurchaseChapterSuccessEvent(int chapterNum, String chapterId) {
        this.chapterId = chapterId;
        setChapterNum(chapterNum);
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    private void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

}
