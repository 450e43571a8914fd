package com.tordefen.link;

/**
 * 自动识别的链接类型
 */
public enum AutoLinkMode {
    /**
     * 网址
     */
    MODE_URL,
    /**
     * 电话
     */
    MODE_PHONE,
    /**
     * 邮箱
     */
    MODE_EMAIL
}
