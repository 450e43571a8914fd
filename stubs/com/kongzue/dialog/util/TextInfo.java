// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.util;

import android.util.TypedValue;
import android.widget.TextView;

/** Text style of a dialog part; what is not set keeps the dialog's own style. */
public class TextInfo {
    private int fontSize = -1;
    private int gravity = -1;
    private Integer fontColor;

    /** Size in sp. */
    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    void applyTo(TextView view) {
        if (fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        if (gravity != -1) {
            view.setGravity(gravity);
        }
        if (fontColor != null) {
            view.setTextColor(fontColor);
        }
    }
}
