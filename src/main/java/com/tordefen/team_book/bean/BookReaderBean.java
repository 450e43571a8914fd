/*
 * One chapter of reading content. Two beans are equal when the chapter id and chapterNum match, so
 * a refetched chapter with new content or a changed last-chapter flag still counts as the same
 * entry.
 */
package com.tordefen.team_book.bean;

import java.util.List;

/**
 * 章节阅读内容
 */
public class BookReaderBean {
    //章节 id
    private String chapterId;
    //目录序号 从 1 开始
    private int chapterNum;
    //章节名称（第N章）
    private String chapterName;
    //章节标题
    private String title;
    //章节内容
    private List<BookContentParamBean> contentParam;
    //是否最新章节 1 是
    private int isLastChapter;

    public int getChapterNum() {
        return chapterNum;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getTitle() {
        return title;
    }

    public List<BookContentParamBean> getContentParam() {
        return contentParam;
    }

    public int getIsLastChapter() {
        return isLastChapter;
    }

    public void setIsLastChapter(int isLastChapter) {
        this.isLastChapter = isLastChapter;
    }

    /**
     * 同一章节（章节 id 与序号相同）视为相同，阅读列表据此去重
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BookReaderBean that = (BookReaderBean) object;
        // Objects.equals lets two null chapter ids match, and the getClass test keeps a subclass
        // from equalling this class.
        return chapterNum == that.chapterNum && java.util.Objects.equals(chapterId, that.chapterId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so hash-based sets and maps stay consistent
        // with it.
        return java.util.Objects.hash(chapterId, chapterNum);
    }
}
