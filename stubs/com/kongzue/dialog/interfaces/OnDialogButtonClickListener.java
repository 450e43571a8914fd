// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** Return true to keep the dialog open; false lets it close. */
    boolean onClick(BaseDialog baseDialog, View v);
}
