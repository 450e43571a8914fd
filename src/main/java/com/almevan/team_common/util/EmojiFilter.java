/*
 * InputFilter that turns inserted text holding an emoji code into the span built by
 * SpanUtils.getExpressionSpan, so codes show as images. Text without a '[' is accepted as typed.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.IOException;

/**
 * 表情过滤器：输入或设置到 TextView 的文字里的表情代码显示为表情图片
 */
public class EmojiFilter implements InputFilter {

    private final Context mContext;

    public EmojiFilter(Context context) {
        this.mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range from start to end is examined, not the existing text in dest.
        CharSequence part = source.subSequence(start, end);
        // Returning null keeps the text unchanged; only text holding an emoji code is replaced.
        if (TextUtils.isEmpty(part) || part.toString().indexOf('[') < 0) {
            return null;
        }
        // If building the span throws IOException, the failure is logged and the text is kept as
        // typed.
        try {
            return SpanUtils.getExpressionSpan(mContext, part.toString());
        } catch (IOException e) {
            LogUtil.e("EmojiFilter", e.getMessage());
            return null;
        }
    }
}
