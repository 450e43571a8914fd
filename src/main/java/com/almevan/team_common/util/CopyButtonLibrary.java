/*
 * Copies the tip text shown in a CommonItemView to the system clipboard as plain text labelled
 * "text" and shows a "已复制" toast, all as a side effect of construction.
 */
package com.almevan.team_common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.almevan.team_common.widget.CommonItemView;

/**
 * <pre>
 *     desc   : 将CommonItemView的提示文本复制到剪贴板
 * </pre>
 */
public class CopyButtonLibrary {
    private CommonItemView commonItemView;
    private Context context;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    /**
     * Building an instance copies at once; calling init() again re-reads the current tip text and
     * copies it again.
     */
    public CopyButtonLibrary(Context context, CommonItemView commonItemView) {
        this.context = context;
        this.commonItemView = commonItemView;
        init();
    }

    /**使剪贴板管理器可以使用该（已复制）文本*/
    public void init() {
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("text", commonItemView.getItemTipTxtView().getText().toString());
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showShort("已复制");
    }
}
