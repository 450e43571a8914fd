package com.almevan.team_common.util;

import android.content.Context;
import android.text.SpannableString;

import java.io.IOException;

/**
 * 表情文字转图文
 */
public class SpanUtils {

    /**
     * 把文字中的表情代码（如 "[呲牙]"）替换为表情图片；null 视为空串
     *
     * @throws IOException 表情图片读取失败
     */
    public static SpannableString getExpressionSpan(Context context, String text) throws IOException {
        if (context == null) {
            throw new IOException("no context to load the emoji images");
        }
        try {
            return EmoJiUtils.parseEmoJi(0, context, text == null ? "" : text);
        } catch (RuntimeException e) {
            // A missing drawable resource surfaces as Resources.NotFoundException.
            throw new IOException(e);
        }
    }
}
