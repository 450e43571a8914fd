// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup.core;

import android.view.View;

/** The builder's settings, copied onto a popup when the builder hands it out. */
public class PopupSettings {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean moveUpToKeyboard = true;
    public View atView;

    public void applyTo(BasePopupView popup) {
        popup.dismissOnBackPressed = dismissOnBackPressed;
        popup.dismissOnTouchOutside = dismissOnTouchOutside;
        popup.hasShadowBg = hasShadowBg;
        popup.isDestroyOnDismiss = isDestroyOnDismiss;
        popup.moveUpToKeyboard = moveUpToKeyboard;
        popup.atView = atView;
    }
}
