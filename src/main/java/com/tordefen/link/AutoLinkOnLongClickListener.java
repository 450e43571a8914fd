package com.tordefen.link;

public interface AutoLinkOnLongClickListener {
    /**
     * 长按回调
     *
     * @param autoLinkMode    电话,网址,@信息
     * @param originalText    匹配的文字
     */
    void onAutoLinkOnLongClickListener(AutoLinkMode autoLinkMode, String originalText);
}
