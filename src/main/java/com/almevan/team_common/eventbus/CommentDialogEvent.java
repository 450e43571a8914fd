/*
 * Tells the comment dialog with a matching tag to show or to close. Both values are fixed at
 * construction.
 */
package com.almevan.team_common.eventbus;

/**
 * 评论弹窗显示/关闭事件
 */
public class CommentDialogEvent {
    // true 显示，false 关闭
    private boolean show;
    // 弹窗的tag
    private String tag;

    public CommentDialogEvent(boolean show, String tag) {
        this.show = show;
        this.tag = tag;
    }

    public boolean isShow() {
        return show;
    }

    public String getTag() {
        return tag;
    }
}
