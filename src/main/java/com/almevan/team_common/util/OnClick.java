/*
 * Base class for dialog button callbacks: every method has an empty body, so a subclass overrides
 * only the clicks its dialog raises and any other call does nothing.
 */
package com.almevan.team_common.util;

/**
 * 弹窗按钮的点击回调，每个弹窗只调用其中几个，未重写的方法为空操作
 */
public abstract class OnClick {

    /**
     * 选择头像
     */
    public void onClickImage() {
    }

    /**
     * 确认，参数为输入的昵称
     */
    public void onClickSure(String name) {
    }

    public void onClickName() {
    }

    public void onClickLeftButton() {
    }

    /**
     * 保存图片/视频
     */
    public void onClickSave() {
    }

    /**
     * 举报
     */
    public void onClickReport() {
    }

    public void onClickReportGroupInfo() {
    }

    public void onClickShare() {
    }

    public void onClickDeleteDynamic() {
    }

    /**
     * 更换主页背景
     */
    public void onClickHomeBg() {
    }
}
