package com.tordefen.link;

/**
 * Receives the link mode and the exact matched text of a tapped link.
 */
public interface AutoLinkOnClickListener {
    /**
     * 点击回调
     *
     * @param autoLinkMode    电话,网址,@信息
     * @param originalText  匹配的文字
     */
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String originalText);
}
