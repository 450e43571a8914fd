/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager system service.
 * Both methods do nothing on a null context or field.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class KeyBoardUtils {

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void toggleInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        // A view that is not focusable cannot take focus, so these two flags are set first to make
        // requestFocus work.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may
            // leave it hidden.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the field's window token, which is why the field
            // itself must be passed in.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
