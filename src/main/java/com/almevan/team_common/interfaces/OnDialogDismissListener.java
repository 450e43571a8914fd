/*
 * Lets a caller react when a dialog goes away; no arguments are passed.
 */
package com.almevan.team_common.interfaces;

public interface OnDialogDismissListener {
    /**
     * dialog 消失
     */
    void onDismiss();
}
