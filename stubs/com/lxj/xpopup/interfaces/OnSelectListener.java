// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup.interfaces;

/** A row picked in a list popup: its index and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
