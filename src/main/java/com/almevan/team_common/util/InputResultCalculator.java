/*
 * Watches a list of EditText fields and reports through OnResultListener whether every field holds
 * text. One TextWatcher is shared by all fields, and its afterTextChanged triggers a recheck of
 * the whole list, so any edit in any field re-evaluates all of them. The constructor also reports
 * once at the end, so the listener gets the initial state before any typing happens.
 */
package com.almevan.team_common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

/**
 * 监听一组输入框，全部有内容时回调 true，否则回调 false
 */
public class InputResultCalculator {

    private final List<EditText> mEditTexts;
    private final OnResultListener mListener;

    /**
     * The fields are stored before the null check, so with a null list nothing is registered and
     * the initial report is skipped as well.
     */
    public InputResultCalculator(List<EditText> editTexts, OnResultListener listener) {
        this.mEditTexts = editTexts;
        this.mListener = listener;
        if (editTexts == null) {
            return;
        }
        // A single watcher instance is enough because it ignores which field changed and rechecks
        // them all.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // Reports the state of the fields as they are now.
        calculate();
    }

    /**
     * With a null listener this does nothing; an empty list leaves allFilled true and reports
     * true.
     */
    private void calculate() {
        if (mListener == null) {
            return;
        }
        boolean allFilled = true;
        for (EditText editText : mEditTexts) {
            // Only emptiness is checked, so a field holding only spaces counts as filled.
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        // The listener is called on every text change, even when the result is the same as the
        // last report.
        mListener.onResult(allFilled);
    }

    public interface OnResultListener {
        /**
         * @param result 所有输入框都有内容时为 true
         */
        void onResult(boolean result);
    }
}
