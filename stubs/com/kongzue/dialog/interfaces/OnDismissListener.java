// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
