// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup.enums;

/** Accepted by XPopup.Builder.popupAnimation; this stand-in shows popups without animation. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
